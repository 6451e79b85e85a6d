// Stand-in for the Forge mod loader (the start): finds the mod's classes, constructs the @Mod class, registers
// its @Mod.EventBusSubscriber classes and posts the registry, setup and server events in Forge's order. As a
// program it then runs the commands typed on standard input as an operator player in a flat level, or, given
// "data <folder>", runs data generation.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLauncher {
    /**
     * Fixed to CLIENT, where Forge takes the side from the running environment.
     */
    public static final Dist DIST = Dist.CLIENT;
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(Registries.f_256747_, Registries.f_256913_,
            Registries.f_256840_, Registries.f_256798_, Registries.f_256939_, Registries.f_279569_, Registries.f_256983_, Registries.f_257024_);
    private static Boot boot;

    public record Boot(Object mod, IEventBus modBus, MinecraftServer server, String log) {}

    public static synchronized Boot boot() {
        if (boot == null) {
            PrintStream err = System.err;
            ByteArrayOutputStream captured = new ByteArrayOutputStream();
            System.setErr(new PrintStream(new TeeStream(err, captured), true, StandardCharsets.UTF_8));
            try {
                boot = start(captured);
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new IllegalStateException("Mod loading failed", e);
            } finally {
                System.setErr(err);
            }
        }
        return boot;
    }

    private static Boot start(ByteArrayOutputStream log) throws ReflectiveOperationException, java.io.IOException {
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        Path root = new File(loader.getResource("META-INF/mods.toml").getPath()).toPath().getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                String name = root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (LinkageError | ClassNotFoundException ignored) {
                    // a class whose dependencies are absent cannot hold a subscriber
                }
            }
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLJavaModLoadingContext.set(context);
        IEventBus modBus = context.getModEventBus();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class under " + root));
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's modid() is ignored here; Forge registers only subscribers whose
            // modid matches the mod being loaded.
            if (sub == null || !List.of(sub.value()).contains(DIST)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // RegisterEvent is posted only for the keys in REGISTRY_ORDER, while Forge posts it for
        // every registry.
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) modBus.post(new RegisterEvent(key));
        modBus.post(new EntityAttributeCreationEvent());
        // Setup events run on this thread; Forge dispatches them to mods in parallel on worker
        // threads.
        modBus.post(new FMLCommonSetupEvent());
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLClientSetupEvent(work));
        work.forEach(Runnable::run);
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return new Boot(mod, modBus, server, log.toString(StandardCharsets.UTF_8));
    }

    public static ServerPlayer spawnPlayer(MinecraftServer server, String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(server.m_129783_(), name, permissionLevel);
        player.m_6034_(0.5D, MinecraftServer.FLAT_FLOOR_Y + 1, 0.5D);
        server.m_129783_().m_7967_(player);
        return player;
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Boot b = boot();
        if (args.length == 2 && args[0].equals("data")) {
            DataGenerator generator = new DataGenerator(Path.of(args[1]));
            b.modBus.post(new GatherDataEvent(generator, true));
            generator.run();
            System.out.println("Data generation wrote to " + args[1]);
            return;
        }
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            Registry.of((ResourceKey<Registry<Object>>) key).m_6566_().stream().filter(id -> id.m_135827_().equals("leftbehind"))
                    .forEach(id -> System.out.println(key.m_135782_() + " " + id));
        }
        for (CreativeModeTab tab : CreativeModeTabRegistry.getSortedCreativeModeTabs()) {
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
            System.out.println("tab " + tab.m_40786_().getString() + ": " + tab.getDisplayItems().stream().map(ItemStack::toString).toList());
        }
        ServerPlayer player = spawnPlayer(b.server, "Operator", 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            CommandSourceStack source = player.m_20203_();
            b.server.m_129892_().m_230957_(source, line.trim());
            System.out.println("> " + line.trim());
            source.feedback.forEach(f -> System.out.println("  " + f));
        }
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
