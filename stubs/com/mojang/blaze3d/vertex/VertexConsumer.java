// Stand-in for Blaze3D's VertexConsumer: no pixels are drawn here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
