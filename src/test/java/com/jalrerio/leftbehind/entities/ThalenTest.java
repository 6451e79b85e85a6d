/*
 * Tests the Thalen entity in fresh levels taken from the booted server. The spawn point is
 * recorded once in persistent data. A nearby player makes the entity fade tick by tick while it
 * refuses damage, until it is removed on tick 34. Arrows with two potions kill it and drop a disc
 * each, while a plain arrow's impact is cancelled. With no player it wanders within a bound of its
 * spawn. The tests also check the renderer's animation, render type, colour and raise, a goal that
 * leads it back toward spawn, and water movement.
 */
package com.jalrerio.leftbehind.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerio.leftbehind.LeftBehindEntities;
import com.jalrerio.leftbehind.items.LeftBehindItems;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ThalenTest {
    /**
     * Creates a new level on each call, so players and entities from one check never meet
     * another's.
     */
    private static ServerLevel level() {
        return new ServerLevel(StandInLauncher.boot().server(), MinecraftServer.FLAT_FLOOR_Y);
    }

    private static ThalenEntity spawn(ServerLevel level, double x, double z) {
        ThalenEntity t = LeftBehindEntities.THALEN.get().m_20615_(level);
        t.m_7678_(x, -60, z, 0, 0);
        level.m_7967_(t);
        return t;
    }

    private static ServerPlayer player(ServerLevel level) {
        ServerPlayer p = new ServerPlayer(level, "near", 0);
        level.m_7967_(p);
        return p;
    }

    /**
     * Spawn X and Z are stored as block integers, so an entity at its spawn block centre measures
     * sqrt(0.5), about 0.71, rather than 0.
     */
    private static double fromSpawn(ThalenEntity t) {
        CompoundTag d = t.getPersistentData();
        return Math.hypot(t.m_20185_() - d.m_128451_("LB_SpawnX"), t.m_20189_() - d.m_128451_("LB_SpawnZ"));
    }

    /**
     * Places the arrow 2 blocks toward negative x at y -59, moving +x. It then calls impact
     * directly with the entity as the hit, so no flight or collision is involved.
     */
    private static Arrow shoot(ThalenEntity t, Potion potion) {
        Arrow a = new Arrow(t.m_9236_(), t.m_20185_() - 2, -59, t.m_20189_());
        a.setPotion(potion);
        a.m_20334_(1, 0, 0);
        a.impact(new EntityHitResult(t));
        return a;
    }

    @Test
    void spawnsFadesDiesToPotionArrowsAndWandersNearSpawn() {
        ServerLevel level = level();
        ThalenEntity t = spawn(level, -3.4, 7.6);
        // Moving the entity and calling onAddedToWorld again must not change the spawn stored at
        // first add. The coordinates -3.4 and 7.6 floor to -4 and 7.
        t.m_6034_(1.5, -60, 2.5);
        t.onAddedToWorld();
        CompoundTag d = t.getPersistentData();
        assertTrue(d.m_128471_("LB_SpawnSet"));
        assertEquals(List.of(-4, -60, 7), List.of(d.m_128451_("LB_SpawnX"), d.m_128451_("LB_SpawnY"), d.m_128451_("LB_SpawnZ")));

        ServerPlayer p = player(level);
        float fade = 0;
        // A player kept 3 blocks east of the entity makes fade progress rise strictly every tick.
        // Damage of 5 is refused throughout, and m_213877_ turns true on tick 34 and not before.
        for (int i = 1; i <= 34; i++) {
            p.m_6034_(t.m_20185_() + 3, -60, t.m_20189_());
            level.tick();
            assertTrue(t.getFadeProgress() > fade);
            fade = t.getFadeProgress();
            assertFalse(t.m_6469_(new DamageSource(null), 5));
            assertEquals(i == 34, t.m_213877_(), "tick " + i);
        }
        assertEquals(20, t.m_21223_());
        assertFalse(level.entities().contains(t));

        ServerLevel far = level();
        // Each potion arrow kills a fresh entity at (0.5, 0.5) in the far level. The level must
        // end with exactly two disc item entities, one per kill.
        for (Potion potion : List.of(Potions.f_43623_, Potions.f_43581_)) {
            ThalenEntity k = spawn(far, 0.5, 0.5);
            shoot(k, potion);
            assertTrue(k.m_21224_(), potion.toString());
        }
        assertEquals(2, far.entities().stream().filter(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == LeftBehindItems.SOLITARY_PATH_DISC.get()).count());

        ThalenEntity w = spawn(far, 0.5, 0.5);
        Arrow plain = shoot(w, Potions.f_43598_);
        // Posting the impact event for the plain arrow must report it cancelled. The arrow stays,
        // and the entity keeps the value 20.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(plain, new EntityHitResult(w))));
        assertFalse(plain.m_213877_());
        assertEquals(20, w.m_21223_());

        double furthest = 0;
        // Over 200 ticks with no player, the entity must get more than 1 from its spawn corner but
        // stay within the bound checked below.
        for (int i = 0; i < 200; i++) {
            far.tick();
            furthest = Math.max(furthest, fromSpawn(w));
        }
        // targets are block centres of points at most 10 from the spawn corner
        assertTrue(furthest > 1 && furthest <= 10 + Math.sqrt(0.5), "furthest " + furthest);
        // With no player in this level, fade progress stays at 0.
        assertEquals(0, w.getFadeProgress());
    }

    @Test
    void rendersAnimationFadeHitTintAndRaise() {
        ServerLevel level = level();
        ThalenEntity t = spawn(level, 100.5, 0.5);
        @SuppressWarnings("unchecked")
        GeoEntityRenderer<ThalenEntity> r = (GeoEntityRenderer<ThalenEntity>) EntityRenderers.PROVIDERS.get(t.m_6095_())
                .m_174009_(new EntityRendererProvider.Context());
        PoseStack pose = new PoseStack();
        // Renders with partial tick 0 and a buffer source that returns null. The renderer keeps
        // its last frame, which the checks below read.
        r.m_7392_(t, 0, 0, pose, type -> null, 0);
        GeoEntityRenderer.Frame f = r.lastFrame;
        assertEquals("idle", f.animation());
        assertEquals("entity_translucent_cull", f.renderType().name());
        // At rest the entity uses the idle animation and a cull render type with opaque white
        // colour. A 0.15 raise is recorded in the frame's translation, while the caller's pose
        // stack is left at 0.
        assertEquals(0.15, f.translation()[1], 1e-9);
        assertEquals(0, pose.translation()[1]);
        assertColor(f.color(), 1, 1, 1);

        t.m_20334_(0.1, 0, 0);
        r.m_7392_(t, 0, 0, new PoseStack(), type -> null, 0);
        assertEquals("move", r.lastFrame.animation());

        player(level).m_6034_(103.5, -60, 0.5);
        for (int i = 0; i < 17; i++) level.tick();
        // After 17 ticks the value is 0.51, which fits 0.03 per tick; at that rate progress first
        // passes 1 on tick 34, the tick the fade test sees the removal.
        assertEquals(0.51F, t.getFadeProgress(), 1e-4);
        r.m_7392_(t, 0, 0, new PoseStack(), type -> null, 0);
        assertEquals("entity_translucent_emissive", r.lastFrame.renderType().name());
        // At fade 0.51 the alpha is 1 - 0.51 = 0.49, and red, green and blue are 0.745, which is 1
        // - 0.51/2. With f_20916_ set to 10, red goes to 1 and green and blue fall to 0.35.
        assertColor(r.lastFrame.color(), 0.49F, 0.745F, 0.745F);

        t.f_20916_ = 10;
        r.m_7392_(t, 0, 0, new PoseStack(), type -> null, 0);
        assertColor(r.lastFrame.color(), 0.49F, 1, 0.35F);
    }

    /**
     * The 0.004 tolerance is about one step of an 8-bit channel (1/255). Blue is always expected
     * to equal green.
     */
    private static void assertColor(Color c, float alpha, float red, float green) {
        assertEquals(alpha, c.getAlphaFloat(), 0.004F);
        assertEquals(red, c.getRedFloat(), 0.004F);
        assertEquals(green, c.getGreenFloat(), 0.004F);
        assertEquals(green, c.getBlueFloat(), 0.004F);
    }

    @Test
    void stayNearSpawnGoalLeadsAStrayBack() {
        ServerLevel level = level();
        ThalenEntity t = spawn(level, 0.5, 200.5);
        // The spawn is stored as block (0, 200), and the move 20 blocks east puts the entity about
        // 20.5 away. Being under 18 after 20 ticks means it came back at least about 2.5 blocks.
        t.m_6034_(20.5, -60, 200.5);
        for (int i = 0; i < 20; i++) level.tick();
        assertTrue(fromSpawn(t) < 18, "now " + fromSpawn(t));
    }

    @Test
    void waterTravelKeepsAQuarterOfTheVelocity() {
        ServerLevel level = level();
        ThalenEntity t = spawn(level, 0.5, -200.5);
        // Sets the water block at the entity's position and gives it an x velocity of 0.4 before
        // calling m_7023_ with a zero vector. The x velocity must end at 0.1, a quarter, while x
        // goes from 0.5 to 0.9, so the move uses the full 0.4 before the scaling.
        level.m_7731_(t.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        t.m_20334_(0.4, 0, 0);
        t.m_7023_(Vec3.f_82478_);
        assertEquals(0.1, t.m_20184_().f_82479_, 1e-9);
        assertEquals(0.9, t.m_20185_(), 1e-9);
    }
}
