// Stand-in for Minecraft 1.20.1's Player: inventory, held item, open menu, drops.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    private int containerCounter;

    @SuppressWarnings("unchecked")
    protected Player(Level level) { super((EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }
    /**
     * The offhand always gives the empty stack here; the game returns the offhand slot's stack.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : ItemStack.f_41583_; }
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.5D, m_20189_(), stack);
        m_9236_().m_7967_(drop);
        return drop;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }

    /**
     * super.m_8119_() is never called here, so a player gets no movement, hurt timer or death
     * ticks, which the game's player tick runs before its menu checks.
     */
    @Override
    public void m_8119_() {
        if (m_9236_().f_46443_ || f_36096_ == null) return;
        f_36096_.m_38946_();
        if (!f_36096_.m_6875_(this)) m_6915_();
    }
}
