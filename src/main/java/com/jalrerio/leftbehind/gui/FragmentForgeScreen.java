/*
 * Draws the Fragment Forge container screen: a 176x166 background picked from the menu's hinted
 * tool type, the parent's slots and tooltips, and two grey labels. With no hinted type, the
 * background steps through the five textures as world time passes.
 */
package com.jalrerio.leftbehind.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FragmentForgeScreen extends AbstractContainerScreen<FragmentForgeMenu> {

    private static final ResourceLocation[] TEXTURES = new ResourceLocation[]{
            new ResourceLocation("leftbehind", "textures/gui/fragment_forge_axe.png"),
            new ResourceLocation("leftbehind", "textures/gui/fragment_forge_hoe.png"),
            new ResourceLocation("leftbehind", "textures/gui/fragment_forge_pickaxe.png"),
            new ResourceLocation("leftbehind", "textures/gui/fragment_forge_shovel.png"),
            new ResourceLocation("leftbehind", "textures/gui/fragment_forge_sword.png")
    };

    public FragmentForgeScreen(FragmentForgeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Panel width and height, also used as the blit size below; the next four lines set the
        // title and inventory label offsets.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 72;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Use the hinted type; if NONE, cycle through textures.
        FragmentForgeRng.ToolType hinted = this.f_97732_.getHintedToolType();
        ResourceLocation texture;

        if (hinted == FragmentForgeRng.ToolType.NONE) {
            // cycle textures for visuals; index changes every 20 ticks of world time
            long t = Minecraft.m_91087_().f_91073_.m_46467_();
            int idx = (int) ((t / 20L) % TEXTURES.length);
            texture = TEXTURES[idx];
        } else {
            // Builds the same paths as the array entries; the default case falls back to the axe
            // texture.
            switch (hinted) {
                case SWORD -> texture = new ResourceLocation("leftbehind", "textures/gui/fragment_forge_sword.png");
                case AXE -> texture = new ResourceLocation("leftbehind", "textures/gui/fragment_forge_axe.png");
                case PICKAXE -> texture = new ResourceLocation("leftbehind", "textures/gui/fragment_forge_pickaxe.png");
                case SHOVEL -> texture = new ResourceLocation("leftbehind", "textures/gui/fragment_forge_shovel.png");
                case HOE -> texture = new ResourceLocation("leftbehind", "textures/gui/fragment_forge_hoe.png");
                default -> texture = TEXTURES[0];
            }
        }

        // Copies the texture from its top-left corner, placed at the panel's screen position.
        graphics.m_280218_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background first, then the parent's slots and items, then the hover tooltip, so each
        // layer draws over the one before.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Title and player inventory name at the offsets set in the constructor, in dark grey
        // without shadow.
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }
}
