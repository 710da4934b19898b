/*
 * Drives the guide book screen on a client joined to a test world, reading page counters from
 * drawn text and using the played-sound count to tell whether a key, click or scroll did anything.
 * Every draw also rejects text shaped like an unresolved key, lowercase letters joined by a dot.
 * The tests cover opening by right-click, stepping through pages and their sub-views, the book
 * tooltip, recipe cycling over real time and the dimmed background drawn only without a level.
 */
package com.alrinex.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.alrinex.TestWorld;
import com.alrinex.registry.ModItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class GuideBookScreenTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final Minecraft mc;
    private final Screen screen;

    GuideBookScreenTest() {
        var world = new TestWorld();
        mc = new Minecraft(world.server);
        mc.joinLocalPlayer(world.player.getScoreboardName());
        screen = new GuideBookScreen();
    }

    private GuiGraphicsExtractor draw(int x, int y) {
        var g = new GuiGraphicsExtractor();
        screen.render(g, x, y, 0);
        g.textStrings().forEach(t -> assertFalse(t.matches(".*[a-z]\\.[a-z].*"), t));
        return g;
    }

    private List<Integer> page() {
        // Keeps only the digits of the "Page" and "Details" lines, giving two numbers, or four
        // when both counters are drawn.
        var t = String.join(" ", draw(0, 0).textStrings().stream().filter(x -> x.matches("(Page|Details) .*")).toList());
        return Arrays.stream(t.replaceAll("\\D+", " ").trim().split(" ")).map(Integer::valueOf).toList();
    }

    private List<List<Integer>> walk(Runnable turn, int d) {
        var l = new ArrayList<>(List.of(page()));
        // n is the sound count before each turn; a turn that plays no new sound has hit the end,
        // and the views seen so far are returned.
        for (int n = sounds(); ; n++) {
            turn.run();
            if (sounds() == n) {
                return l;
            }
            var x = l.get(l.size() - 1);
            var y = page();
            // If the first number holds, the third must move by d; otherwise the first moves by d,
            // the new view has no second pair or starts at 1, and a forward step may only leave a
            // view with no second pair or one whose third equals its fourth.
            assertTrue(x.get(0) - y.get(0) == 0 ? y.get(2) - x.get(2) == d : y.get(0) - x.get(0) == d
                    && (y.size() == 2 || y.get(2) == 1) && (d < 0 || x.size() == 2 || x.get(2) - x.get(3) == 0));
            l.add(y);
        }
    }

    private int sounds() {
        return mc.getSoundManager().played.size();
    }

    private boolean click(int x, int b) {
        // Every click lands at y 215; x picks the control and b the mouse button.
        return screen.mouseClicked(new MouseButtonEvent(x, 215, new MouseButtonInfo(b, 0)), false);
    }

    private boolean press(int k) {
        return screen.keyPressed(new KeyEvent(k, 0, 0));
    }

    @Test
    void rightClickOpensGuideOnClientOnly() {
        var book = new ItemStack(ModItems.GUIDE_BOOK);
        var pages = book.get(DataComponents.WRITTEN_BOOK_CONTENT).pages();
        assertEquals(27, pages.size());
        pages.forEach(p -> assertFalse(p.raw().getString().startsWith("book.")));
        var sp = mc.getServerPlayer();
        sp.setItemInHand(HAND, book.copy());
        // The server accepts the use, but on the client only the book, not a stick, opens the
        // screen.
        assertEquals(InteractionResult.SUCCESS, sp.gameMode.useItem(sp, sp.level(), book, HAND));
        mc.player.setItemInHand(HAND, new ItemStack(Items.STICK));
        mc.useItem(HAND);
        assertNull(mc.screen);
        mc.player.setItemInHand(HAND, book);
        mc.useItem(HAND);
        assertInstanceOf(GuideBookScreen.class, mc.screen);
    }

    @Test
    void keysScrollAndButtonsTurnSheetsThenPages() {
        mc.setScreen(screen);
        // K is reported as handled yet plays no sound, and neither a left click at x 130 on the
        // first view nor a right click at x 290 does anything.
        assertTrue(press(GLFW_KEY_K));
        assertFalse(click(130, 0));
        assertFalse(click(290, 1));
        assertEquals(0, sounds());
        var f = walk(() -> screen.mouseScrolled(0, 0, 0, -1), 1);
        assertEquals(List.of(33, 33), page().subList(0, 2));
        // More than 33 steps means sub-views were walked between the 33 pages.
        assertTrue(f.size() > 33);
        walk(() -> press(GLFW_KEY_P), -1);
        assertEquals(f.get(0), page());
        int n = sounds();
        press(GLFW_KEY_N);
        assertTrue(click(130, 0));
        assertEquals(f.get(0), page());
        press(GLFW_KEY_O);
        press(GLFW_KEY_O);
        assertTrue(click(290, 0));
        assertEquals(f.get(3), page());
        screen.mouseScrolled(0, 0, 0, 1);
        assertEquals(f.get(0), page());
        // Exactly six sounds came from the presses, clicks and scroll since n was read.
        assertEquals(n + 6, sounds());
    }

    @Test
    void drawsTooltipCyclesRecipesNoBackground() throws Exception {
        mc.setScreen(screen);
        var g = draw(0, 0);
        // 0xC0101010 is the dimmed background fill; it is absent while a level is loaded and
        // appears once mc.level is null.
        assertTrue(g.fills.stream().noneMatch(f -> f.colorTop() == 0xC0101010));
        assertTrue(g.tooltips.isEmpty());
        var it = g.items.stream().filter(i -> i.stack().is(ModItems.GUIDE_BOOK)).findFirst().get();
        // Adding 8 points the mouse at the middle of the 16-pixel item icon.
        g = draw(it.x() + 8, it.y() + 8);
        assertEquals(List.of("Guia del Destino", "by Piedras del Destino"), g.tooltips.get(0).strings());
        while (page().get(0) < 17) {
            screen.mouseScrolled(0, 0, 0, -1);
        }
        var before = draw(0, 0).items.toString();
        Thread.sleep(1600);
        // The drawn items change after a 1.6 second sleep with no ticks, so recipe cycling follows
        // real time.
        assertNotEquals(before, draw(0, 0).items.toString());
        mc.level = null;
        assertTrue(draw(0, 0).fills.stream().anyMatch(f -> f.colorTop() == 0xC0101010));
    }
}
