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
        var graphics = new GuiGraphicsExtractor();
        screen.render(graphics, x, y, 0);
        graphics.textStrings().forEach(t -> assertFalse(t.matches(".*[a-z]\\.[a-z].*"), t));
        return graphics;
    }

    private List<Integer> page() {
        var text = String.join(" ", draw(0, 0).textStrings().stream().filter(x -> x.matches("(Page|Details) .*")).toList());
        return Arrays.stream(text.replaceAll("\\D+", " ").trim().split(" ")).map(Integer::valueOf).toList();
    }

    private List<List<Integer>> walk(Runnable turn, int step) {
        var visited = new ArrayList<>(List.of(page()));
        for (int n = sounds(); ; n++) {
            turn.run();
            if (sounds() == n) {
                return visited;
            }
            var last = visited.get(visited.size() - 1);
            var next = page();
            assertTrue(last.get(0) - next.get(0) == 0 ? next.get(2) - last.get(2) == step : next.get(0) - last.get(0) == step
                    && (next.size() == 2 || next.get(2) == 1) && (step < 0 || last.size() == 2 || last.get(2) - last.get(3) == 0));
            visited.add(next);
        }
    }

    private int sounds() {
        return mc.getSoundManager().played.size();
    }

    private boolean click(int x, int button) {
        return screen.mouseClicked(new MouseButtonEvent(x, 215, new MouseButtonInfo(button, 0)), false);
    }

    private boolean press(int keyCode) {
        return screen.keyPressed(new KeyEvent(keyCode, 0, 0));
    }

    @Test
    void rightClickOpensGuideOnClientOnly() {
        var book = new ItemStack(ModItems.GUIDE_BOOK);
        var pages = book.get(DataComponents.WRITTEN_BOOK_CONTENT).pages();
        assertEquals(27, pages.size());
        pages.forEach(p -> assertFalse(p.raw().getString().startsWith("book.")));
        var serverPlayer = mc.getServerPlayer();
        serverPlayer.setItemInHand(HAND, book.copy());
        assertEquals(InteractionResult.SUCCESS, serverPlayer.gameMode.useItem(serverPlayer, serverPlayer.level(), book, HAND));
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
        assertTrue(press(GLFW_KEY_K));
        assertFalse(click(130, 0));
        assertFalse(click(290, 1));
        assertEquals(0, sounds());
        var forward = walk(() -> screen.mouseScrolled(0, 0, 0, -1), 1);
        assertEquals(List.of(33, 33), page().subList(0, 2));
        assertTrue(forward.size() > 33);
        walk(() -> press(GLFW_KEY_P), -1);
        assertEquals(forward.get(0), page());
        int played = sounds();
        press(GLFW_KEY_N);
        assertTrue(click(130, 0));
        assertEquals(forward.get(0), page());
        press(GLFW_KEY_O);
        press(GLFW_KEY_O);
        assertTrue(click(290, 0));
        assertEquals(forward.get(3), page());
        screen.mouseScrolled(0, 0, 0, 1);
        assertEquals(forward.get(0), page());
        assertEquals(played + 6, sounds());
    }

    @Test
    void drawsTooltipCyclesRecipesNoBackground() throws Exception {
        mc.setScreen(screen);
        var graphics = draw(0, 0);
        assertTrue(graphics.fills.stream().noneMatch(f -> f.colorTop() == 0xC0101010));
        assertTrue(graphics.tooltips.isEmpty());
        var icon = graphics.items.stream().filter(i -> i.stack().is(ModItems.GUIDE_BOOK)).findFirst().get();
        graphics = draw(icon.x() + 8, icon.y() + 8);
        assertEquals(List.of("Guia del Destino", "by Piedras del Destino"), graphics.tooltips.get(0).strings());
        while (page().get(0) < 17) {
            screen.mouseScrolled(0, 0, 0, -1);
        }
        var before = draw(0, 0).items.toString();
        Thread.sleep(1600);
        assertNotEquals(before, draw(0, 0).items.toString());
        mc.level = null;
        assertTrue(draw(0, 0).fills.stream().anyMatch(f -> f.colorTop() == 0xC0101010));
    }
}
