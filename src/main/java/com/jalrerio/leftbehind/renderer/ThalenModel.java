/*
 * Points GeckoLib at the Thalen geometry, texture and animation files under the leftbehind
 * namespace, building a new ResourceLocation on each call and ignoring the entity argument. The
 * texture path must stay equal to TEXTURE in ThalenEntityRenderer, which keeps its own copy.
 */
package com.jalrerio.leftbehind.renderer;

import com.jalrerio.leftbehind.entities.ThalenEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ThalenModel extends GeoModel<ThalenEntity> {

    @Override
    public ResourceLocation getModelResource(ThalenEntity entity) {
        return new ResourceLocation("leftbehind", "geo/thalen.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ThalenEntity entity) {
        return new ResourceLocation("leftbehind", "textures/entity/thalen.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ThalenEntity entity) {
        return new ResourceLocation("leftbehind", "animations/thalen.animation.json");
    }
}
