// Stand-in for Minecraft 1.20.1's Level: blocks in a map (absent = air, or stone at and below a flat floor),
// block entities, entities, scheduled ticks, game time and recorded sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final int MIN_Y = -64;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final int floorY;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private long gameTime;

    public record PlayedSound(SoundEvent event, BlockPos pos, SoundSource source, float volume, float pitch) {}
    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected Level(boolean clientSide, int floorY) {
        this.f_46443_ = clientSide;
        this.floorY = floorY;
    }

    @Nullable public MinecraftServer m_7654_() { return null; }
    public abstract RegistryAccess m_9598_();
    public long m_46467_() { return gameTime; }
    public void m_46746_(long time) { gameTime = time; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return pos.m_123342_() <= floorY && pos.m_123342_() >= MIN_Y ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    @Override public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /**
     * This is reduced from the game: the old state's onRemove, neighbour shape updates, lighting
     * and client sync never run, and only flag 1, which sends neighbour change notices, is
     * honoured.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) blockEntities.put(pos, eb.m_142194_(pos, state));
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState ns = m_8055_(n);
                ns.m_60734_().m_6861_(ns, this, n, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    /**
     * The game keeps the block's fluid and passes isMoving on, while this always writes air.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /**
     * Unlike the game, no break effects play, the fluid is not kept, and the loot gets no block
     * entity.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel server) {
            LootParams.Builder builder = new LootParams.Builder(server).m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                    .m_287286_(LootContextParams.f_81463_, ItemStack.f_41583_);
            for (ItemStack stack : state.m_287290_(builder)) Block.m_49840_(this, pos, stack);
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Duplicates pile up here, while the game drops a second tick for the same position and block.
     */
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, gameTime + delay)); }

    /**
     * This always succeeds, unlike the game, which can refuse an entity.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public List<Entity> entities() { return entities; }

    /**
     * Unlike the game, spectators are not skipped.
     */
    @Nullable
    public Player m_45930_(Entity from, double distance) {
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_())
                .filter(e -> distance < 0 || e.m_20280_(from) < distance * distance)
                .min(Comparator.comparingDouble(e -> e.m_20280_(from))).map(e -> (Player) e).orElse(null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)).toList();
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos, source, volume, pitch));
    }

    /**
     * The heightmap type is ignored, so any non-air block ends the scan and water counts even for
     * OCEAN_FLOOR.
     */
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(floorY, blocks.keySet().stream().mapToInt(BlockPos::m_123342_).max().orElse(MIN_Y));
        for (int y = top; y >= MIN_Y; y--) if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        return MIN_Y;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); }

    public void tick() {
        gameTime++;
        for (ScheduledTick t : List.copyOf(scheduled)) {
            if (t.due > gameTime) continue;
            scheduled.remove(t);
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block) && this instanceof ServerLevel server) t.block.m_213897_(state, server, t.pos, f_46441_);
        }
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }
}
