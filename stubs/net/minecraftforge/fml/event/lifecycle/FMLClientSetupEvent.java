// Stand-in for Forge's FMLClientSetupEvent: enqueued work runs on the loader's main thread after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work;

    public FMLClientSetupEvent(List<Runnable> work) { this.work = work; }

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }
}
