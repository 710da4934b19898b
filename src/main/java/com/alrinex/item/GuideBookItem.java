package com.alrinex.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;

/**
 * El libro guia dentro del juego: 27 paginas escritas como libro firmado.
 */
public class GuideBookItem extends Item {
    /** Cantidad de paginas del libro guia (book.alrinex.page_1..page_27). */
    public static final int PAGES = 27;

    public GuideBookItem(Properties props) {
        super(props);
    }

    /**
     * Contenido del libro: cada pagina es una entrada de traduccion, sin
     * version filtrada.
     */
    public static WrittenBookContent content() {
        List<Filterable<Component>> pages = new ArrayList<>();
        // Pages are numbered 1 to PAGES, so every translation key from page_1 to page_27 must
        // exist.
        for (int i = 1; i <= PAGES; i++) {
            pages.add(Filterable.passThrough(
                    Component.translatable("book.alrinex.page_" + i)));
        }
        // Empty title and author with generation 0; the final true marks the page components to be
        // resolved.
        return new WrittenBookContent(Filterable.passThrough(""), "", 0, pages, true);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Always succeeds without opening anything here.
        return InteractionResult.SUCCESS;
    }
}
