// Stand-in for Minecraft 1.20.1's SignBlockEntity: front and back text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public SignText m_277159_() { return backText; }

    /**
     * Always true here, with no block update, unlike the game's.
     */
    public boolean m_276956_(SignText text, boolean isFront) {
        if (isFront) frontText = text;
        else backText = text;
        return true;
    }
}
