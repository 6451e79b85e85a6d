// Stand-in for Minecraft 1.20.1's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override public <T> Optional<T> m_6157_(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            // A null result gives an empty Optional here, unlike Minecraft, where Optional.of
            // throws on null.
            @Override public <T> Optional<T> m_6157_(BiFunction<Level, BlockPos, T> f) { return Optional.ofNullable(f.apply(level, pos)); }
        };
    }

    <T> Optional<T> m_6157_(BiFunction<Level, BlockPos, T> function);

    default <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return m_6157_(function).orElse(fallback); }
}
