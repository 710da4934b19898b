package com.alrinex.client;

import com.alrinex.AlriNex;
import com.alrinex.fusion.FusionMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * The fusion altar's screen, built on the item-combiner layout with its own
 * texture. It never shows the vanilla error icon.
 */
public class FusionAltarScreen extends ItemCombinerScreen<FusionMenu> {

    private static final Identifier TEXTURE = AlriNex.id("textures/gui/container/fusion_altar.png");

    public FusionAltarScreen(FusionMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, TEXTURE);
        // The title is positioned for this texture's layout rather than the vanilla combiner's.
        this.titleLabelX = 52;
        this.titleLabelY = 6;
    }

    @Override
    protected void extractErrorIcon(GuiGraphicsExtractor gui, int xo, int yo) {
        // Intentionally empty: no error icon is drawn.
    }
}
