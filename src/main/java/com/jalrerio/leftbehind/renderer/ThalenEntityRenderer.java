/*
 * Draws the Thalen entity through GeckoLib with a ThalenModel, choosing a render type and a tint
 * each frame from the entity's fade progress. getRenderType and getRenderColor both read
 * getFadeProgress, so the render type and the colour alpha change together. m_7392_ applies a 0.15
 * offset around the parent's draw.
 */
package com.jalrerio.leftbehind.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.jalrerio.leftbehind.entities.ThalenEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ThalenEntityRenderer extends GeoEntityRenderer<ThalenEntity> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("leftbehind", "textures/entity/thalen.png");

    public ThalenEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ThalenModel());
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(ThalenEntity entity) {
        return TEXTURE;
    }

    @Override
    public RenderType getRenderType(ThalenEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Während des Fade-Outs transluzent rendern, sonst normal
        float fade = animatable.getFadeProgress();
        // Any fade above zero switches to m_234335_(texture, true); this matches getRenderColor,
        // whose alpha only drops below 1 once fade is above zero. A fade of exactly 0 uses
        // m_110470_.
        return (fade > 0.0f)
                ? RenderType.m_234335_(texture, true)
                : RenderType.m_110470_(texture);
    }

    @Override
    public Color getRenderColor(ThalenEntity animatable, float partialTick, int packedLight) {
        // Example: fade 0.4 gives alpha 0.6 and shade 0.8, while fade 0 gives full alpha and no
        // darkening.
        float fade = animatable.getFadeProgress();
        // alpha 1 -> 0 waehrend fade
        float alpha = 1.0f - fade;
        // dezentes Abdunkeln
        float shade = 1.0f - 0.5f * fade;

        // rot blinken bei Schaden, sonst je nach Fade abgedunkelt
        if (animatable.f_20916_ > 0 || animatable.f_20919_ > 0) {
            // The red tint ignores shade but keeps the fade alpha, so an entity in this state
            // still turns transparent while fading.
            return Color.ofRGBA(1.0f, 0.35f, 0.35f, alpha);
        }
        return Color.ofRGBA(shade, shade, shade, alpha);
    }

    @Override
    public void m_7392_(ThalenEntity entityIn, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Modell leicht nach oben versetzt rendern
        poseStack.m_85836_();
        poseStack.m_85837_(0, 0.15, 0);
        // The m_85837_ offset is applied before the parent draw and m_85849_ follows it, so keep
        // the parent call inside that pair.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    /**
     * Casts without a check, so any GeoAnimatable that is not a ThalenEntity throws
     * ClassCastException. The result is the same path that ThalenModel's getTextureResource
     * builds.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // leitet an m_5478_(...) weiter
        return this.m_5478_((ThalenEntity) animatable);
    }
}
