// Stand-in for GeckoLib 4's GeoEntityRenderer: loads the model's geo and animation JSON once, runs the entity's
// controllers, and records the chosen animation, render type, colour and pose; no pixels are drawn.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    private static final Map<ResourceLocation, JsonObject> LOADED = new HashMap<>();
    public record Frame(String animation, RenderType renderType, Color color, double[] translation) {}
    protected final GeoModel<T> model;
    public Frame lastFrame;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override public ResourceLocation m_5478_(T animatable) { return model.getTextureResource(animatable); }
    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) { return RenderType.m_234335_(texture, false); }
    public Color getRenderColor(T animatable, float partialTick, int packedLight) { return Color.ofRGBA(1, 1, 1, 1); }

    /**
     * Loaded lazily from the classpath and never reloaded; GeckoLib bakes them all on resource
     * reload.
     */
    private static JsonObject load(ResourceLocation id) { return LOADED.computeIfAbsent(id, GeoEntityRenderer::read); }

    private static JsonObject read(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
        try (InputStream in = GeoEntityRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing GeckoLib resource " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (!load(model.getModelResource(entity)).has("minecraft:geometry")) throw new IllegalStateException("No geometry in " + model.getModelResource(entity));
        JsonObject animations = load(model.getAnimationResource(entity)).getAsJsonObject("animations");
        // GeckoLib derives isMoving from the limb swing amount, not from a movement test like
        // this.
        boolean moving = entity.m_20184_().m_165924_() > 1.0E-4D;
        String chosen = null;
        // Always asks for manager id 0; GeckoLib uses the entity's id, which only matters for
        // per-id caches.
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(0).getControllers()) {
            controller.process(new AnimationState<>(entity, moving));
            RawAnimation raw = controller.getCurrentRawAnimation();
            if (raw == null) continue;
            for (RawAnimation.Stage stage : raw.getAnimationStages()) {
                if (!animations.has(stage.animationName())) throw new IllegalStateException("Unable to find animation: " + stage.animationName());
                chosen = stage.animationName();
            }
        }
        RenderType type = getRenderType(entity, m_5478_(entity), bufferSource, partialTick);
        bufferSource.m_6299_(type);
        lastFrame = new Frame(chosen, type, getRenderColor(entity, partialTick, packedLight), poseStack.translation());
    }
}
