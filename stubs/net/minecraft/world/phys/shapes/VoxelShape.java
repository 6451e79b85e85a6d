// Stand-in for Minecraft 1.20.1's VoxelShape: a list of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }


    public void m_83286_(Shapes.DoubleLineConsumer consumer) {
        // Hands over each box's two corners once, not its twelve edges as Minecraft's forAllEdges
        // does.
        for (AABB b : boxes) consumer.m_83161_(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
    }

    public double m_83288_(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.f_82288_ : axis == Direction.Axis.Y ? b.f_82289_ : b.f_82290_)
                .min().orElse(Double.POSITIVE_INFINITY);
    }

    public double m_83297_(Direction.Axis axis) {
        return boxes.stream().mapToDouble(b -> axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_)
                .max().orElse(Double.NEGATIVE_INFINITY);
    }
}
