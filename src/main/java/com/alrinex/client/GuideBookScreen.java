/*
 * Draws a two-page guide book screen and turns its leaves from buttons, the scroll wheel and keys.
 * buildPages assembles an unmodifiable list of topic entries and recipe pages for each screen
 * instance, and page and detail together form the reading position. The detail field indexes the
 * text sheets that details packs from an entry's sections and caches by page index. Each frame
 * extractRenderState draws the book, dispatches to drawEntry or drawRecipePage, and records the
 * hovered item stack from item so its tooltip can be queued at the end. Icons and recipe variants
 * rotate on a shared clock split into 1500 ms steps.
 */
package com.alrinex.client;

import com.alrinex.fusion.FusionArmor;
import com.alrinex.fusion.FusionItems;
import com.alrinex.fusion.FusionWeapon;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.MaterialSet;
import com.alrinex.registry.ModBlocks;
import com.alrinex.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * The Guide of Destiny rendered as an open book with two pages per spread.
 *
 * <p>Topic entries show their item and icons on the left page and their text on the
 * right page, split into as many detail sheets as needed. Recipe pages show one recipe
 * per side, cycling through its variants.</p>
 */
public class GuideBookScreen extends Screen {

    /**
     * Book and page geometry in GUI pixels: 12 of margin, two 126-pixel pages and the 4-pixel
     * spine, then 12 more, add up to the 280-pixel book width.
     */
    private static final int BOOK_W = 280;
    private static final int BOOK_H = 186;
    private static final int PAGE_W = 126;
    private static final int PAGE_H = 168;
    private static final int PAGE_X = 12;
    private static final int PAGE_Y = 9;
    private static final int SPINE = 4;

    /**
     * Navigation buttons sit 10 pixels under the book. LINE is the advance per wrapped line, and
     * CONTENT_TOP and CONTENT_BOTTOM bound the text area of a page: 151 − 19 = 132 pixels, which
     * holds 14 full lines of 9.
     */
    private static final int BUTTON_W = 58;
    private static final int BUTTON_H = 15;
    private static final int LINE = 9;
    private static final int CONTENT_TOP = 19;
    private static final int CONTENT_BOTTOM = PAGE_H - 17;

    /**
     * CELL is one crafting slot with its border, and GRID is three cells plus a 1-pixel edge: 3 ×
     * 19 + 1 = 58. CYCLE_MS is how long each cycling icon or recipe variant stays on screen.
     */
    private static final int CELL = 19;
    private static final int GRID = 58;
    private static final long CYCLE_MS = 1500L;

    /**
     * ARGB colors with alpha in the high byte; SHADOW is partly transparent and every other color
     * here is opaque.
     */
    private static final int SHADOW = 0xB0120A1C;
    private static final int COVER = 0xFF3A1E5C;
    private static final int COVER_DARK = 0xFF1E0E30;
    private static final int COVER_LIGHT = 0xFF5D3888;
    private static final int PAPER = 0xFFF4ECF8;
    private static final int PAPER_SHADE = 0xFFE2D3EE;
    private static final int TEXT = 0xFF2E2240;
    private static final int MUTED = 0xFF6E5E84;
    private static final int ACCENT = 0xFF8A3FD1;
    private static final int FRAME_DARK = 0xFF2C1744;
    private static final int FRAME_LIGHT = 0xFFD8C4EC;
    private static final int SLOT = 0xFFE9DCF4;
    private static final int SLOT_BORDER = 0xFF9C7FBE;
    private static final int BUTTON = 0xFFA77BD8;
    private static final int BUTTON_HOVER = 0xFFBE98E8;
    private static final int BUTTON_BORDER = 0xFF4A2872;
    private static final int BUTTON_TEXT = 0xFFFBF6FF;

    /**
     * Built when the screen is created; page and detailCache both index into this list, so its
     * order is the reading order.
     */
    private final List<Page> pages = buildPages();
    /**
     * Detail sheets per page index, filled lazily by details and emptied in init so wrapping is
     * recomputed whenever the screen is initialised again.
     */
    private final Map<Integer, List<List<Line>>> detailCache = new HashMap<>();

    /** Index of the current page. */
    private int page;
    /** Which detail sheet of a topic leaf is showing on the right. */
    private int detail;

    /**
     * Top-left corner of the book, recomputed in init from the screen size; every drawing and
     * hit-test position is offset from these.
     */
    private int left;
    private int top;
    /**
     * Stack under the mouse in the current frame; reset at the start of each render and set by
     * item, so the last matching stack drawn wins.
     */
    private @Nullable ItemStack hovered;

    public GuideBookScreen() {
        super(Component.translatable("item.alrinex.guia_del_destino"));
    }

    @Override
    protected void init() {
        // Centers the book horizontally, and vertically centers the book plus the button row (15
        // pixels and a 14-pixel gap), but never above y = 10. For a 427×240 screen: left = (427 −
        // 280) / 2 = 73 and top = max(10, (240 − 186 − 15 − 14) / 2) = 12. A screen 200 pixels
        // tall gives (−15) / 2 = −7, so top becomes 10.
        this.left = (this.width - BOOK_W) / 2;
        this.top = Math.max(10, (this.height - BOOK_H - BUTTON_H - 14) / 2);
        this.detailCache.clear();
    }

    /**
     * Number of sheets the current page can step through: the packed detail count for an entry and
     * 1 for a recipe page, so detail only rises above zero on entries.
     */
    private int detailPages() {
        return pages.get(page) instanceof Entry entry ? details(entry).size() : 1;
    }

    /**
     * True unless the reading position is the first sheet of the first page; an open later sheet
     * keeps the previous button visible even on page 0.
     */
    private boolean hasPrevious() {
        return page > 0 || detail > 0;
    }

    /**
     * Mirrors hasPrevious: either more pages remain, or the current entry has sheets past detail.
     */
    private boolean hasNext() {
        return page < pages.size() - 1 || detail < detailPages() - 1;
    }

    /**
     * Steps back one sheet first, then one page. Moving to an earlier page resets detail to 0, so
     * the reader lands on that page's first sheet rather than its last. The sound plays only when
     * the position changed, because the final branch returns early.
     */
    private void previous() {
        if (detail > 0) {
            detail--;
        } else if (page > 0) {
            page--;
            detail = 0;
        } else {
            return;
        }
        turnSound();
    }

    /**
     * Advances through the current entry's sheets before leaving the page, and a new page starts
     * at sheet 0. At the very end nothing changes and no sound plays.
     */
    private void next() {
        if (detail < detailPages() - 1) {
            detail++;
        } else if (page < pages.size() - 1) {
            page++;
            detail = 0;
        } else {
            return;
        }
        turnSound();
    }

    private void turnSound() {
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
    }

    /**
     * Hit areas match the rectangles drawButton paints. A hidden button cannot be clicked because
     * hasPrevious or hasNext is checked first.
     */
    private boolean overPrevious(double mouseX, double mouseY) {
        return hasPrevious() && inside(mouseX, mouseY, left + 30, top + BOOK_H + 10, BUTTON_W, BUTTON_H);
    }

    private boolean overNext(double mouseX, double mouseY) {
        return hasNext() && inside(mouseX, mouseY, left + BOOK_W - 30 - BUTTON_W, top + BOOK_H + 10, BUTTON_W, BUTTON_H);
    }

    /**
     * Half-open test: the left and top edges count as inside, the right and bottom edges do not,
     * so a 58-wide button starting at x = 100 covers 100 through 157.
     */
    private static boolean inside(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only a left click on a visible button is consumed; every other click goes to the default
        // screen handling.
        if (event.button() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            if (overPrevious(event.x(), event.y())) {
                previous();
                return true;
            }
            if (overNext(event.x(), event.y())) {
                next();
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling up goes back and scrolling down goes forward. The event is reported as handled
        // even when scrollY is zero or no page turn is possible.
        if (scrollY > 0) {
            previous();
        } else if (scrollY < 0) {
            next();
        }
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // K and P step back, N and O step forward; every other key falls through to the default
        // handler.
        switch (event.key()) {
            case GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_P -> {
                previous();
                return true;
            }
            case GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_O -> {
                next();
                return true;
            }
            default -> {
                return super.keyPressed(event);
            }
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The default background is only drawn when no world is loaded.
        if (minecraft.level == null) {
            super.extractBackground(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Cleared before drawing so a stack hovered in the previous frame leaves no tooltip after
        // the mouse moves away.
        this.hovered = null;
        drawBook(graphics);

        Page current = pages.get(page);
        // Recomputes the paper positions used in drawBook; the right page starts after the left
        // page and the spine.
        int leftPage = left + PAGE_X;
        int rightPage = leftPage + PAGE_W + SPINE;
        // Page is sealed to these two records, so exactly one branch runs.
        if (current instanceof Entry entry) {
            drawEntry(graphics, entry, leftPage, rightPage, mouseX, mouseY);
        } else if (current instanceof RecipePage recipes) {
            drawRecipePage(graphics, recipes, leftPage, rightPage, mouseX, mouseY);
        }

        // Buttons draw only when a move in their direction is possible, which matches the hit
        // tests in overPrevious and overNext.
        drawButton(graphics, left + 30, Component.translatable("guide.alrinex.previous"),
                hasPrevious(), mouseX, mouseY);
        drawButton(graphics, left + BOOK_W - 30 - BUTTON_W, Component.translatable("guide.alrinex.next"),
                hasNext(), mouseX, mouseY);

        // The tooltip is queued after the default rendering, using the stack found while the pages
        // were drawn.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        if (this.hovered != null) {
            graphics.setTooltipForNextFrame(this.font, this.hovered, mouseX, mouseY);
        }
    }

    private void drawBook(GuiGraphicsExtractor graphics) {
        int x = this.left;
        int y = this.top;
        // Layers are painted back to front: a translucent shadow 8 pixels beyond the book, the
        // dark cover edge, the cover face inset by 2, then a light outline inset further.
        graphics.fill(x - 8, y - 8, x + BOOK_W + 8, y + BOOK_H + 8, SHADOW);
        graphics.fill(x, y, x + BOOK_W, y + BOOK_H, COVER_DARK);
        graphics.fill(x + 2, y + 2, x + BOOK_W - 2, y + BOOK_H - 2, COVER);
        graphics.outline(x + 5, y + 4, BOOK_W - 10, BOOK_H - 8, COVER_LIGHT);

        // The board behind the two paper pages.
        graphics.fill(x + PAGE_X - 1, y + PAGE_Y - 1,
                x + BOOK_W - PAGE_X + 1, y + PAGE_Y + PAGE_H + 2, COVER_DARK);

        int leftPage = x + PAGE_X;
        int rightPage = leftPage + PAGE_W + SPINE;
        drawPaper(graphics, leftPage, y + PAGE_Y, true);
        drawPaper(graphics, rightPage, y + PAGE_Y, false);

        // The spine between the leaves.
        int spine = leftPage + PAGE_W;
        // Drawn after both papers so the dark strip and its light center overlap the inner page
        // edges by one pixel on each side.
        graphics.fill(spine - 1, y + PAGE_Y - 1, spine + SPINE + 1, y + PAGE_Y + PAGE_H + 2, COVER_DARK);
        graphics.fill(spine + 1, y + PAGE_Y, spine + SPINE - 1, y + PAGE_Y + PAGE_H + 1, COVER_LIGHT);
    }

    /**
     * leftSide picks the shaded edge. The left page darkens toward its right edge with a 4-pixel
     * gradient and a solid 2-pixel strip, and the right page gets a 2-pixel strip on its left
     * edge; both edges face the spine.
     */
    private void drawPaper(GuiGraphicsExtractor graphics, int x, int y, boolean leftSide) {
        graphics.fill(x, y, x + PAGE_W, y + PAGE_H, PAPER);
        if (leftSide) {
            // Leaf folded toward the spine: shadow along its inner edge.
            graphics.fillGradient(x + PAGE_W - 4, y, x + PAGE_W, y + PAGE_H, PAPER, PAPER_SHADE);
            graphics.fill(x + PAGE_W - 2, y, x + PAGE_W, y + PAGE_H, PAPER_SHADE);
        } else {
            graphics.fill(x, y, x + 2, y + PAGE_H, PAPER_SHADE);
        }
    }

    private void drawPageDecor(GuiGraphicsExtractor graphics, int x, int y, int accent,
                               @Nullable Component header, boolean bottomLine) {
        // Rules use the accent mixed 55 percent toward the paper color, a faded form of the page's
        // accent. The four 3×3 squares that follow mark the page corners.
        int muted = blend(accent, PAPER, 0.55f);
        graphics.fill(x + 5, y + 5, x + 8, y + 8, accent);
        graphics.fill(x + PAGE_W - 8, y + 5, x + PAGE_W - 5, y + 8, accent);
        graphics.fill(x + 5, y + PAGE_H - 9, x + 8, y + PAGE_H - 6, accent);
        graphics.fill(x + PAGE_W - 8, y + PAGE_H - 9, x + PAGE_W - 5, y + PAGE_H - 6, accent);

        // The header is optional: the right page of a recipe spread passes null and gets neither
        // header text nor the rule under it.
        if (header != null) {
            centered(graphics, header, x + PAGE_W / 2, y + 5, MUTED, PAGE_W - 24);
            graphics.fill(x + 4, y + 15, x + PAGE_W - 4, y + 16, muted);
        }
        // Entries ask for the bottom rule and recipe pages do not.
        if (bottomLine) {
            graphics.fill(x + 4, y + PAGE_H - 14, x + PAGE_W - 4, y + PAGE_H - 13, muted);
        }
    }

    /**
     * page is zero-based, so the first leaf of a 20-page book reads as 1 of 20 in the translated
     * pattern.
     */
    private Component pageHeader() {
        return Component.translatable("guide.alrinex.page", page + 1, pages.size());
    }

    private void drawEntry(GuiGraphicsExtractor graphics, Entry entry, int lx, int rx, int mouseX, int mouseY) {
        int y = this.top + PAGE_Y;
        // Whole 1500 ms steps of the millisecond clock; every cycling icon on the spread uses this
        // value, so they all switch together.
        long tick = Util.getMillis() / CYCLE_MS;

        drawPageDecor(graphics, lx, y, entry.accent(), pageHeader(), true);
        centered(graphics, entry.title(), lx + PAGE_W / 2, y + CONTENT_TOP, entry.accent(), PAGE_W - 12);

        // paragraph returns the y just below its last line, which positions the item frame.
        int descriptionEnd = paragraph(graphics, entry.description(), lx + 9, y + CONTENT_TOP + 12,
                PAGE_W - 18, TEXT, true);

        // The topic item, framed below the description.
        int fx = lx + PAGE_W / 2 - 23;
        // The frame sits at least 62 pixels below the page top and moves down only for long
        // descriptions. The description starts at offset 31, so n lines end at 31 + 9n, and the
        // frame drops once 34 + 9n > 62, that is from 4 lines on.
        int fy = Math.max(y + 62, descriptionEnd + 3);
        // Nested 46-pixel squares form a dark border, a light ring and a dark well, with two
        // accent rules. The 16-pixel item sits at offset 15, centered because 15 + 16 + 15 = 46.
        graphics.fill(fx, fy, fx + 46, fy + 46, FRAME_DARK);
        graphics.fill(fx + 2, fy + 2, fx + 44, fy + 44, FRAME_LIGHT);
        graphics.fill(fx + 4, fy + 4, fx + 42, fy + 42, FRAME_DARK);
        graphics.fill(fx + 8, fy + 8, fx + 38, fy + 9, entry.accent());
        graphics.fill(fx + 8, fy + 37, fx + 38, fy + 38, entry.accent());
        item(graphics, cycle(entry.icon(), tick), fx + 15, fy + 15, mouseX, mouseY);

        // Labelled icons under the topic item, each cycling through its stacks.
        int count = entry.icons().size();
        int sy = fy + 52;
        for (int i = 0; i < count; i++) {
            Icon icon = entry.icons().get(i);
            // Three icons get fixed centers 43 pixels apart around the page middle: lx + 20, lx +
            // 63 and lx + 106. Other counts divide the page into equal columns; with two icons the
            // centers are 126 × 1 / 4 = 31 and 126 × 3 / 4 = 94 after integer division.
            int cx = count == 3 ? lx + PAGE_W / 2 + (i - 1) * 43 : lx + PAGE_W * (2 * i + 1) / (2 * count);
            // Label width is the limit at which centered starts shrinking the caption: 36, 52 and
            // 36 pixels for three icons, and 126 / count − 4 otherwise, for example 59 with two.
            int labelWidth = count == 3 ? (i == 1 ? 52 : 36) : PAGE_W / count - 4;

            // Each icon gets a 22-pixel frame that starts 52 pixels below the item frame, 6 pixels
            // under its 46-pixel square. The label goes 25 pixels down, just under the icon frame.
            graphics.fill(cx - 11, sy, cx + 11, sy + 22, FRAME_DARK);
            graphics.fill(cx - 9, sy + 2, cx + 9, sy + 20, FRAME_LIGHT);
            item(graphics, cycle(icon.stacks(), tick), cx - 8, sy + 3, mouseX, mouseY);
            centered(graphics, icon.label(), cx, sy + 25, entry.accent(), labelWidth);
        }

        // Detail sheets of this topic.
        List<List<Line>> details = details(entry);
        // Clamped to the last sheet so a detail value beyond this entry's sheet count still
        // selects a valid sheet.
        int shown = Math.min(detail, details.size() - 1);
        drawPageDecor(graphics, rx, y, entry.accent(),
                Component.translatable("guide.alrinex.details", shown + 1, details.size()), true);
        int ly = y + CONTENT_TOP;
        for (Line line : details.get(shown)) {
            // A null text is a spacer: it draws nothing and advances a third of a line, 3 pixels,
            // the same gap details reserved when packing.
            if (line.text() != null) {
                graphics.text(this.font, line.text(), rx + 7, ly,
                        line.heading() ? entry.accent() : TEXT, false);
            }
            ly += line.text() == null ? LINE / 3 : LINE;
        }
    }

    /** Packs an entry's sections into as many sheets as its content requires. */
    private List<List<Line>> details(Entry entry) {
        // Cached per page index, so the packing runs only the first time an entry is shown after
        // init.
        return detailCache.computeIfAbsent(pages.indexOf(entry), index -> {
            // Available height is 151 − 19 = 132 pixels, so one sheet holds at most 14 text lines
            // of 9 pixels.
            int height = CONTENT_BOTTOM - CONTENT_TOP;
            List<List<Line>> result = new ArrayList<>();
            List<Line> current = new ArrayList<>();
            int used = 0;
            for (Section section : entry.sections()) {
                // Each section becomes one block: its heading lines flagged as headings, then its
                // body lines, both wrapped to the page width minus 14 pixels of margin.
                List<Line> block = new ArrayList<>();
                this.font.split(section.heading(), PAGE_W - 14)
                        .forEach(text -> block.add(new Line(text, true)));
                this.font.split(section.body(), PAGE_W - 14)
                        .forEach(text -> block.add(new Line(text, false)));

                // A 3-pixel spacer separates a section from the one before it on the same sheet,
                // but no sheet begins with a spacer.
                int gap = current.isEmpty() ? 0 : LINE / 3;
                // If the spacer plus the whole block would overflow, the block starts a fresh
                // sheet, which keeps short sections in one piece. Example: with 120 pixels used, a
                // 2-line block needs 120 + 3 + 18 = 141 > 132, so it moves on. A block that is
                // first on its sheet is never moved this way.
                if (gap > 0 && used + gap + block.size() * LINE > height) {
                    result.add(current);
                    current = new ArrayList<>();
                    used = 0;
                    gap = 0;
                }
                if (gap > 0) {
                    current.add(new Line(null, false));
                    used += gap;
                }
                // Blocks taller than the space left are still split line by line: with 126 pixels
                // used, another line would reach 135, so it opens a new sheet. This can separate a
                // heading from its body.
                for (Line line : block) {
                    if (used + LINE > height) {
                        result.add(current);
                        current = new ArrayList<>();
                        used = 0;
                    }
                    current.add(line);
                    used += LINE;
                }
            }
            // The last partial sheet is kept, and an entry whose sections produced no lines still
            // gets one empty sheet, so index 0 is always readable.
            if (!current.isEmpty() || result.isEmpty()) {
                result.add(current);
            }
            return result;
        });
    }

    /**
     * Stacks the left page as header, title, description, the left recipe's name and its diagram,
     * each helper returning the next free y. The right page shows the right recipe's name, its
     * diagram unless the kind is NONE, and then the note.
     */
    private void drawRecipePage(GuiGraphicsExtractor graphics, RecipePage recipes, int lx, int rx, int mouseX, int mouseY) {
        int y = this.top + PAGE_Y;
        long tick = Util.getMillis() / CYCLE_MS;

        drawPageDecor(graphics, lx, y, recipes.accent(), pageHeader(), false);
        centered(graphics, recipes.title(), lx + PAGE_W / 2, y + CONTENT_TOP, recipes.accent(), PAGE_W - 12);
        int ly = paragraph(graphics, recipes.description(), lx + 9, y + CONTENT_TOP + 12,
                PAGE_W - 18, TEXT, true);
        ly = centeredLines(graphics, recipes.left().name(), lx + PAGE_W / 2, ly + 5, recipes.accent(), PAGE_W - 12);
        drawRecipe(graphics, recipes.left(), lx, ly + 4, tick, mouseX, mouseY);

        drawPageDecor(graphics, rx, y, recipes.accent(), null, false);
        int ry = centeredLines(graphics, recipes.right().name(), rx + PAGE_W / 2, y + CONTENT_TOP, recipes.accent(), PAGE_W - 12);
        // A NONE recipe has no diagram, so drawRecipe is skipped and the note starts just 4 pixels
        // below the name.
        if (recipes.right().kind() != Kind.NONE) {
            drawRecipe(graphics, recipes.right(), rx, ry + 5, tick, mouseX, mouseY);
            // The diagram is drawn 5 pixels below the name and is 58 tall, ending at ry + 63;
            // advancing by DIAGRAM_H (69) leaves 6 pixels before the note.
            ry += DIAGRAM_H;
        } else {
            ry += 4;
        }
        paragraph(graphics, recipes.note(), rx + 7, ry, PAGE_W - 14, TEXT, false);
    }

    /** Vertical space taken by a recipe diagram and the gap below it. */
    private static final int DIAGRAM_H = GRID + 11;

    /** Draws a recipe diagram, cycling through the recipe's variants over time. */
    private void drawRecipe(GuiGraphicsExtractor graphics, Recipe recipe, int pageX, int y, long tick, int mouseX, int mouseY) {
        // Picks the variant for the current step; tick % size is below size, so the int cast loses
        // nothing. variants must not be empty, since a zero size makes the remainder throw. NONE
        // recipes are built with an empty list, and drawRecipePage never passes a NONE right
        // recipe here.
        Variant variant = recipe.variants().get((int) (tick % recipe.variants().size()));
        // Horizontal layout: the grid starts 15 pixels into the page, the arrow 4 pixels after the
        // 58-pixel grid, and the result frame 12 pixels after the arrow. The 22-pixel frame ends
        // at 15 + 58 + 4 + 12 + 22 = 111, inside the 126-pixel page.
        int gx = pageX + 15;
        int arrowX = gx + GRID + 4;
        int rx = arrowX + 12;
        switch (recipe.kind()) {
            case CRAFTING -> {
                graphics.fill(gx, y, gx + GRID, y + GRID, SLOT_BORDER);
                // Inputs are read in row-major order, so a crafting variant needs 9 stacks, which
                // shaped supplies; empty stacks leave their cell blank. Cell 4, the center, lands
                // at gx + 20, y + 20.
                for (int i = 0; i < 9; i++) {
                    int sx = gx + 1 + (i % 3) * CELL;
                    int sy = y + 1 + (i / 3) * CELL;
                    graphics.fill(sx, sy, sx + CELL - 1, sy + CELL - 1, SLOT);
                    item(graphics, variant.inputs().get(i), sx + 1, sy + 1, mouseX, mouseY);
                }
            }
            case SMELTING -> {
                // Smelting shows the single input in the middle column, a furnace icon below it
                // and coal in the bottom slot as fixed fuel, one cell apart to fill the grid
                // height.
                int sx = gx + CELL;
                slot(graphics, variant.inputs().get(0), sx, y, mouseX, mouseY);
                item(graphics, new ItemStack(Items.FURNACE), sx + 2, y + CELL + 2, mouseX, mouseY);
                slot(graphics, new ItemStack(Items.COAL), sx, y + 2 * CELL, mouseX, mouseY);
            }
            case SMITHING -> {
                // Smithing reads three inputs left to right across the middle row, in the order
                // the smithing helper builds them: template, base item, addition.
                for (int i = 0; i < 3; i++) {
                    slot(graphics, variant.inputs().get(i), gx + i * CELL, y + CELL, mouseX, mouseY);
                }
                item(graphics, new ItemStack(Items.SMITHING_TABLE), gx + CELL + 2, y + 2 * CELL + 4, mouseX, mouseY);
            }
            case NONE -> {
                return;
            }
        }
        // The arrow and result frame are centered on the grid's vertical midpoint, 29 pixels down,
        // for every drawn kind.
        int cy = y + GRID / 2;
        graphics.text(this.font, "\u2192", arrowX, cy - 4, TEXT, false);
        graphics.fill(rx, cy - 11, rx + 22, cy + 11, FRAME_DARK);
        graphics.fill(rx + 2, cy - 9, rx + 20, cy + 9, FRAME_LIGHT);
        item(graphics, variant.result(), rx + 3, cy - 8, mouseX, mouseY);
    }

    /**
     * A slot is a 20-pixel bordered square with the item inset by 2.
     */
    private void slot(GuiGraphicsExtractor graphics, ItemStack stack, int x, int y, int mouseX, int mouseY) {
        graphics.fill(x, y, x + CELL + 1, y + CELL + 1, SLOT_BORDER);
        graphics.fill(x + 1, y + 1, x + CELL, y + CELL, SLOT);
        item(graphics, stack, x + 2, y + 2, mouseX, mouseY);
    }

    /**
     * Empty stacks draw nothing and never become the hovered stack; the hover box is the 16×16
     * item area at x, y.
     */
    private void item(GuiGraphicsExtractor graphics, ItemStack stack, int x, int y, int mouseX, int mouseY) {
        if (stack.isEmpty()) {
            return;
        }
        graphics.item(stack, x, y);
        graphics.itemDecorations(this.font, stack, x, y);
        if (inside(mouseX, mouseY, x, y, 16, 16)) {
            this.hovered = stack;
        }
    }

    private void centered(GuiGraphicsExtractor graphics, Component text, int cx, int y, int color, int maxWidth) {
        int width = this.font.width(text);
        if (width <= maxWidth) {
            graphics.text(this.font, text, cx - width / 2, y, color, false);
            return;
        }
        // Shrink text that is wider than maxWidth instead of clipping or wrapping it.
        float scale = (float) maxWidth / width;
        // The pose is pushed and popped around the scaled draw so later text is unaffected;
        // drawing at −width / 2 in scaled space keeps the text's center on cx.
        graphics.pose().pushMatrix();
        graphics.pose().translate(cx, y + (1 - scale) * 4.0f);
        graphics.pose().scale(scale, scale);
        graphics.text(this.font, text, -width / 2, 0, color, false);
        graphics.pose().popMatrix();
    }

    /**
     * Wraps text to maxWidth, centers each line on cx and returns the y under the last line, so
     * whatever follows can go below a name of any length.
     */
    private int centeredLines(GuiGraphicsExtractor graphics, Component text, int cx, int y, int color, int maxWidth) {
        int ly = y;
        for (FormattedCharSequence line : this.font.split(text, maxWidth)) {
            graphics.text(this.font, line, cx - this.font.width(line) / 2, ly, color, false);
            ly += LINE;
        }
        return ly;
    }

    /**
     * Left-aligned wrapped text that returns the y after its last line; with centerSingle set,
     * text that fits on one line is centered within width instead.
     */
    private int paragraph(GuiGraphicsExtractor graphics, Component text, int x, int y, int width, int color, boolean centerSingle) {
        List<FormattedCharSequence> lines = this.font.split(text, width);
        int ly = y;
        for (FormattedCharSequence line : lines) {
            int lineX = centerSingle && lines.size() == 1 ? x + (width - this.font.width(line)) / 2 : x;
            graphics.text(this.font, line, lineX, ly, color, false);
            ly += LINE;
        }
        return ly;
    }

    /**
     * Draws nothing when there is nowhere to go in that direction. The button covers the rectangle
     * overPrevious and overNext test, and its face changes color while hovered.
     */
    private void drawButton(GuiGraphicsExtractor graphics, int x, Component label, boolean visible, int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        int y = this.top + BOOK_H + 10;
        boolean hover = inside(mouseX, mouseY, x, y, BUTTON_W, BUTTON_H);
        graphics.fill(x, y, x + BUTTON_W, y + BUTTON_H, BUTTON_BORDER);
        graphics.fill(x + 1, y + 1, x + BUTTON_W - 1, y + BUTTON_H - 1, hover ? BUTTON_HOVER : BUTTON);
        centered(graphics, label, x + BUTTON_W / 2, y + 4, BUTTON_TEXT, BUTTON_W - 4);
    }

    /**
     * Wraps tick around the list to pick the current stack: with three stacks and tick 10 it
     * returns index 1. An empty list yields the empty stack, which item then skips.
     */
    private static ItemStack cycle(List<ItemStack> stacks, long tick) {
        return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get((int) (tick % stacks.size()));
    }

    /**
     * Linear mix per RGB channel, where amount is the share of other; the alpha of both inputs is
     * dropped and the result is opaque. Mixing 0x8A with 0xF4 at 0.55 gives 138 × 0.45 + 244 ×
     * 0.55 = 196.3, truncated to 196.
     */
    private static int blend(int color, int other, float amount) {
        int r = (int) (((color >> 16) & 0xFF) * (1 - amount) + ((other >> 16) & 0xFF) * amount);
        int g = (int) (((color >> 8) & 0xFF) * (1 - amount) + ((other >> 8) & 0xFF) * amount);
        int b = (int) ((color & 0xFF) * (1 - amount) + (other & 0xFF) * amount);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Darkens a color until its weighted brightness (0.299 R + 0.587 G + 0.114 B, over 255) is at
     * most one half, scaling all three channels by 0.85 per step so their ratio holds. Pure white
     * takes five steps, 1.0 to 0.85, 0.72, 0.61, 0.52 and then 0.44, ending at 113 per channel.
     * Dark colors pass through unchanged, and the output is opaque.
     */
    private static int readable(int rgb) {
        float r = (rgb >> 16) & 0xFF;
        float g = (rgb >> 8) & 0xFF;
        float b = rgb & 0xFF;
        while ((0.299f * r + 0.587f * g + 0.114f * b) / 255f > 0.5f) {
            r *= 0.85f;
            g *= 0.85f;
            b *= 0.85f;
        }
        return 0xFF000000 | ((int) r << 16) | ((int) g << 8) | (int) b;
    }

    /** A leaf of the book: either a topic or a pair of recipes. */
    private sealed interface Page permits Entry, RecipePage {}

    /** A text line of a detail sheet. {@code text} is {@code null} for spacing. */
    private record Line(@Nullable FormattedCharSequence text, boolean heading) {}

    /**
     * NONE marks a recipe with no diagram; the other kinds choose how drawRecipe lays out a
     * variant's inputs.
     */
    private enum Kind { CRAFTING, SMELTING, SMITHING, NONE }

    /**
     * inputs holds 9 row-major stacks for crafting, one for smelting and three for smithing; the
     * result stack can carry a count above one.
     */
    private record Variant(List<ItemStack> inputs, ItemStack result) {}

    /**
     * Only one variant is shown at a time, chosen by the current step.
     */
    private record Recipe(Component name, Kind kind, List<Variant> variants) {}

    /**
     * left and right are drawn on the two pages of the spread, and note is the text under the
     * right recipe.
     */
    private record RecipePage(int accent, Component title, Component description, Recipe left, Recipe right,
                              Component note) implements Page {}

    /**
     * details wraps a heading and body together as one block.
     */
    private record Section(Component heading, Component body) {}

    /**
     * The stacks cycle under a fixed label.
     */
    private record Icon(List<ItemStack> stacks, Component label) {}

    /**
     * icon is cycled in the framed topic item, icons form the row beneath it, and sections feed
     * the right-page sheets.
     */
    private record Entry(int accent, Component title, Component description, List<ItemStack> icon,
                         List<Icon> icons, List<Section> sections) implements Page {}

    // --- Content ---

    private static Component tr(String key, Object... args) {
        // Every guide text key shares the guide.alrinex. prefix; args fill the placeholders in the
        // translated string.
        return Component.translatable("guide.alrinex." + key, args);
    }

    private static Section section(String heading, Component body) {
        // Section headings come from keys under h., so section("lore", …) reads
        // guide.alrinex.h.lore.
        return new Section(tr("h." + heading), body);
    }

    private static Component name(Item item) {
        // Uses the display name of a fresh single stack, so names follow the item's own
        // translation.
        return new ItemStack(item).getHoverName();
    }

    private static List<ItemStack> stacks(List<Item> items) {
        // One single stack per item, in order, as an unmodifiable list.
        return items.stream().map(ItemStack::new).toList();
    }

    /** A crafting variant laid out on the 3x3 grid from a shaped pattern. */
    private static Variant shaped(Map<Character, Item> key, Item result, int count, String... pattern) {
        // The grid starts as 9 empty stacks, so cells with no pattern character, or with a
        // character missing from the key such as a space, stay blank.
        List<ItemStack> grid = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            grid.add(ItemStack.EMPTY);
        }
        int width = 0;
        for (String row : pattern) {
            width = Math.max(width, row.length());
        }
        // Narrow patterns are centered horizontally in the grid.
        int offset = (3 - width) / 2;
        for (int row = 0; row < pattern.length; row++) {
            for (int col = 0; col < pattern[row].length(); col++) {
                Item item = key.get(pattern[row].charAt(col));
                if (item != null) {
                    grid.set(row * 3 + col + offset, new ItemStack(item));
                }
            }
        }
        // count stays on the result stack, whose item decorations show it as a number on the
        // diagram.
        return new Variant(grid, new ItemStack(result, count));
    }

    /** A crafting recipe with one variant per material. */
    private static Recipe gear(String name, Function<MaterialSet, Item> result, @Nullable Item extra, String... pattern) {
        // Makes one variant per material in enum order, mapping X to the material's main item, #
        // to sticks and, when extra is given, S to that item.
        List<Variant> variants = new ArrayList<>();
        for (DestinyMaterial material : DestinyMaterial.values()) {
            // Only recipes that pass an extra item, the bow and the shield here, include
            // INFERNALITA.
            if (material == DestinyMaterial.INFERNALITA && extra == null) {
                continue; // Its tools and armor are made by smithing instead.
            }
            MaterialSet set = ModItems.set(material);
            // Copied into a HashMap so S can be added, because Map.of returns an unmodifiable map.
            Map<Character, Item> key = new HashMap<>(Map.of('X', set.mainItem(), '#', Items.STICK));
            if (extra != null) {
                key.put('S', extra);
            }
            variants.add(shaped(key, result.apply(set), 1, pattern));
        }
        return new Recipe(tr("name." + name), Kind.CRAFTING, variants);
    }

    private static RecipePage recipePage(String id, int accent, Recipe left, Recipe right) {
        return new RecipePage(accent, tr(id + ".title"), tr(id + ".desc"),
                left, right, tr(id + ".note"));
    }

    /**
     * Page order: introduction, one entry per material, the smelting page, five tool and armor
     * pages, the extra page, two infernal upgrade pages, the altar page, one entry per fusion
     * weapon, one per fusion armor, and the tips entry.
     */
    private static List<Page> buildPages() {
        List<Page> pages = new ArrayList<>();

        // Main items in enum order, cycled by the introduction's minerals icon.
        List<Item> mainItems = new ArrayList<>();
        for (DestinyMaterial material : DestinyMaterial.values()) {
            mainItems.add(ModItems.set(material).mainItem());
        }

        pages.add(new Entry(
                ACCENT,
                Component.translatable("item.alrinex.guia_del_destino"),
                tr("intro.desc"),
                List.of(new ItemStack(ModItems.GUIDE_BOOK)),
                List.of(
                        new Icon(List.of(new ItemStack(FusionItems.FUSION_ALTAR_ITEM)), tr("label.altar")),
                        new Icon(stacks(mainItems), tr("label.minerals"))),
                List.of(
                        new Section(tr("intro.minerals.h"), tr("intro.minerals")),
                        new Section(tr("intro.gear.h"), tr("intro.gear")),
                        new Section(tr("intro.powers.h"), tr("intro.powers")),
                        new Section(tr("intro.fusion.h"), tr("intro.fusion")),
                        new Section(tr("intro.nav.h"), tr("intro.nav")))));

        DestinyMaterial[] materials = DestinyMaterial.values();
        for (int i = 0; i < materials.length; i++) {
            // Each mineral entry receives the material before it in enum order, which decides the
            // pickaxe it names; the first one receives null.
            pages.add(mineralEntry(materials[i], i > 0 ? materials[i - 1] : null));
        }

        // Smelting recipes: one variant per gem ore, and one per ingot from its raw item
        // or, lacking one, its first ore block.
        List<Variant> gems = new ArrayList<>();
        List<Variant> ingots = new ArrayList<>();
        for (DestinyMaterial material : materials) {
            MaterialSet set = ModItems.set(material);
            if (material.isGem()) {
                for (Block ore : ModBlocks.ores(material).values()) {
                    gems.add(new Variant(List.of(new ItemStack(ore)), new ItemStack(set.mainItem())));
                }
            } else {
                // A metal without a raw item uses its first ore block as the smelting input, so
                // such a material needs at least one ore, or next() throws.
                Item input = set.rawItem() != null
                        ? set.rawItem()
                        : ModBlocks.ores(material).values().iterator().next().asItem();
                ingots.add(new Variant(List.of(new ItemStack(input)), new ItemStack(set.mainItem())));
            }
        }
        // Gem ores fill the left recipe with one variant per ore block, and metals fill the right
        // one.
        pages.add(recipePage("smelting", ACCENT,
                new Recipe(tr("smelting.left"), Kind.SMELTING, gems),
                new Recipe(tr("smelting.right"), Kind.SMELTING, ingots)));

        // Each gear call yields one crafting recipe that cycles through the materials' versions of
        // that item.
        pages.add(recipePage("tools1", ACCENT,
                gear("sword", MaterialSet::sword, null, "X", "X", "#"),
                gear("pickaxe", MaterialSet::pickaxe, null, "XXX", " # ", " # ")));
        pages.add(recipePage("tools2", ACCENT,
                gear("axe", MaterialSet::axe, null, "XX", "X#", " #"),
                gear("shovel", MaterialSet::shovel, null, "X", "#", "#")));
        pages.add(recipePage("tools3", ACCENT,
                gear("hoe", MaterialSet::hoe, null, "XX", " #", " #"),
                gear("bow", MaterialSet::bow, Items.STRING, " XS", "X S", " XS")));
        pages.add(recipePage("armor1", ACCENT,
                gear("helmet", MaterialSet::helmet, null, "XXX", "X X"),
                gear("chestplate", MaterialSet::chestplate, null, "X X", "XXX", "XXX")));
        pages.add(recipePage("armor2", ACCENT,
                gear("leggings", MaterialSet::leggings, null, "XXX", "X X", "X X"),
                gear("boots", MaterialSet::boots, null, "X X", "X X")));

        // The shield and the guide book itself.
        Recipe guide = new Recipe(name(ModItems.GUIDE_BOOK), Kind.CRAFTING, List.of(
                shaped(Map.of('B', Items.BOOK, 'L', Items.LAPIS_LAZULI), ModItems.GUIDE_BOOK, 1, "BL ")));
        // The guide recipe is a single variant with the book and lapis side by side in the top
        // row; the shield recipe passes the standard shield as its S ingredient.
        pages.add(recipePage("extra", ACCENT,
                gear("shield", MaterialSet::shield, Items.SHIELD, "XSX", "XXX", " X "),
                guide));

        // Infernal upgrade chain.
        int infernal = readable(DestinyMaterial.INFERNALITA.color());
        MaterialSet ignicita = ModItems.set(DestinyMaterial.IGNICITA);
        MaterialSet infernalita = ModItems.set(DestinyMaterial.INFERNALITA);
        Item template = ModItems.INFERNALITA_UPGRADE_SMITHING_TEMPLATE;
        // The template recipe consumes one infernal main item; the copy recipe turns one template,
        // diamonds and netherrack into two templates, shown by the count on its result.
        Recipe templateRecipe = new Recipe(name(template), Kind.CRAFTING, List.of(
                shaped(Map.of('M', Items.MAGMA_BLOCK, 'I', infernalita.mainItem(), 'N', Items.NETHERRACK),
                        template, 1, "MIM", "MNM", "MMM")));
        Recipe copyRecipe = new Recipe(tr("infernal1.right"), Kind.CRAFTING, List.of(
                shaped(Map.of('D', Items.DIAMOND, 'T', template, 'N', Items.NETHERRACK),
                        template, 2, "DTD", "DND", "DDD")));
        pages.add(recipePage("infernal1", infernal, templateRecipe, copyRecipe));
        // Each ignicita tool or armor piece is paired with the infernalita item at the same
        // position in its list.
        pages.add(recipePage("infernal2", infernal,
                new Recipe(tr("infernal2.left"), Kind.SMITHING,
                        smithing(template, infernalita.mainItem(), ignicita.tools(), infernalita.tools())),
                new Recipe(tr("infernal2.right"), Kind.SMITHING,
                        smithing(template, infernalita.mainItem(), ignicita.armorPieces(), infernalita.armorPieces()))));

        // Fusion altar.
        Recipe altar = new Recipe(name(FusionItems.FUSION_ALTAR_ITEM), Kind.CRAFTING, List.of(
                shaped(Map.of('A', Items.AMETHYST_SHARD, 'D', Items.DIAMOND,
                                'C', Items.CRYING_OBSIDIAN, 'O', Items.OBSIDIAN),
                        FusionItems.FUSION_ALTAR_ITEM, 1, "ADA", "OCO", "OOO")));
        // The right side is a NONE recipe with no variants, so only its name and the note appear.
        pages.add(recipePage("altar", ACCENT, altar,
                new Recipe(tr("altar.right"), Kind.NONE, List.of())));

        // Each fusion weapon gets an entry that frames the weapon itself, with icons for the two
        // source swords around the catalyst.
        for (FusionWeapon weapon : FusionWeapon.values()) {
            Item first = ModItems.set(weapon.firstSword()).sword();
            Item second = ModItems.set(weapon.secondSword()).sword();
            Item catalyst = ModItems.set(weapon.catalyst()).mainItem();
            pages.add(new Entry(
                    readable(weapon.color()),
                    name(FusionItems.weapon(weapon)),
                    tr("fusion." + weapon.id() + ".desc"),
                    List.of(new ItemStack(FusionItems.weapon(weapon))),
                    fusionIcons(List.of(first), List.of(second), catalyst),
                    List.of(
                            section("power", Component.translatable("tooltip.alrinex." + weapon.id())),
                            section("fusion", tr("fusion_recipe", name(first), name(second), name(catalyst))),
                            section("lore", tr("fusion." + weapon.id() + ".lore")))));
        }

        // Armor fusion entries cycle through the fused armor pieces in the frame, and each side
        // icon cycles through one source material's armor pieces.
        for (FusionArmor armor : FusionArmor.values()) {
            Item catalyst = ModItems.set(armor.catalyst()).mainItem();
            pages.add(new Entry(
                    readable(armor.color()),
                    Component.translatable("advancements.alrinex.fusion_" + armor.id() + ".title"),
                    tr("fusion." + armor.id() + ".desc"),
                    stacks(FusionItems.armor(armor)),
                    fusionIcons(ModItems.set(armor.first()).armorPieces(),
                            ModItems.set(armor.second()).armorPieces(), catalyst),
                    List.of(
                            section("set", Component.translatable("tooltip.alrinex." + armor.id())),
                            section("fusion", tr("fusion_armor_recipe",
                                    mineralName(armor.first()), mineralName(armor.second()), name(catalyst))),
                            section("lore", tr("fusion." + armor.id() + ".lore")))));
        }

        // The closing tips entry is illustrated with three fixed gear items.
        pages.add(new Entry(
                ACCENT,
                tr("tips.title"),
                tr("tips.desc"),
                List.of(new ItemStack(ModItems.set(DestinyMaterial.RESONITA).pickaxe())),
                List.of(
                        new Icon(List.of(new ItemStack(ModItems.set(DestinyMaterial.ASTRALIA).boots())),
                                tr("label.double_jump")),
                        new Icon(List.of(new ItemStack(ModItems.set(DestinyMaterial.VOIDITA).pickaxe())),
                                tr("label.area"))),
                List.of(
                        new Section(tr("tips.scanner.h"), tr("tips.scanner")),
                        new Section(tr("tips.area.h"), tr("tips.area")),
                        new Section(tr("tips.jump.h"), tr("tips.jump")),
                        new Section(tr("tips.tooltips.h"), tr("tips.tooltips")),
                        new Section(tr("tips.advancements.h"), tr("tips.advancements")))));

        // The copy is unmodifiable, so the order that page and detailCache index into cannot
        // change after construction.
        return List.copyOf(pages);
    }

    private static Component mineralName(DestinyMaterial material) {
        // Mineral titles reuse the matching obtain-advancement title instead of a guide key.
        return Component.translatable("advancements.alrinex.obtain_" + material.id() + ".title");
    }

    /**
     * Returns three icons, so drawEntry uses its fixed three-column layout and puts the catalyst
     * in the wider middle slot.
     */
    private static List<Icon> fusionIcons(List<Item> first, List<Item> second, Item catalyst) {
        return List.of(
                new Icon(stacks(first), tr("label.piece")),
                new Icon(List.of(new ItemStack(catalyst)), tr("label.catalyst")),
                new Icon(stacks(second), tr("label.piece")));
    }

    /**
     * Pairs bases and results by index, so results needs at least as many elements as bases.
     * Inputs are ordered template, base, addition, matching the diagram's left-to-right slots.
     */
    private static List<Variant> smithing(Item template, Item addition, List<Item> bases, List<Item> results) {
        List<Variant> variants = new ArrayList<>();
        for (int i = 0; i < bases.size(); i++) {
            variants.add(new Variant(
                    List.of(new ItemStack(template), new ItemStack(bases.get(i)), new ItemStack(addition)),
                    new ItemStack(results.get(i))));
        }
        return variants;
    }

    /**
     * Builds one mineral's topic: a readable form of its color as the accent, the main item
     * framed, its ore blocks and gear as cycling icons, and eight sections from per-material
     * translation keys.
     */
    private static Entry mineralEntry(DestinyMaterial material, @Nullable DestinyMaterial previous) {
        String id = material.id();
        MaterialSet set = ModItems.set(material);

        // The lower-case enum name of the dimension selects both this key and the key of the
        // shield section.
        Component dimension = tr("dim." + material.dimension().name().toLowerCase());
        Component description = tr("tier_line", material.tier(), dimension);

        Component drop;
        // Gems drop the main item directly, metals with a raw item name both the raw and main
        // items, and any other material uses the debris text.
        if (material.isGem()) {
            drop = tr("drop.gem", name(set.mainItem()));
        } else if (set.rawItem() != null) {
            drop = tr("drop.raw", name(set.rawItem()), name(set.mainItem()));
        } else {
            drop = tr("drop.debris", name(set.mainItem()));
        }

        Component minePick;
        // The first material needs a diamond pickaxe, tiers up to 4 accept a netherite pickaxe or
        // the previous material's, and higher tiers name only the previous material's pickaxe.
        if (previous == null) {
            minePick = tr("mine_with", name(Items.DIAMOND_PICKAXE));
        } else if (material.tier() <= 4) {
            minePick = tr("mine_with_or", name(Items.NETHERITE_PICKAXE), name(ModItems.set(previous).pickaxe()));
        } else {
            minePick = tr("mine_with", name(ModItems.set(previous).pickaxe()));
        }

        List<ItemStack> ores = new ArrayList<>();
        for (Block ore : ModBlocks.ores(material).values()) {
            ores.add(new ItemStack(ore));
        }
        // Gear icon order: armor pieces, tools, bow, shield.
        List<Item> gear = new ArrayList<>(set.armorPieces());
        gear.addAll(set.tools());
        gear.add(set.bow());
        gear.add(set.shield());

        String tooltip = "tooltip.alrinex." + id;
        return new Entry(
                readable(material.color()),
                mineralName(material),
                description,
                List.of(new ItemStack(set.mainItem())),
                List.of(
                        new Icon(ores, tr("label.ore")),
                        new Icon(stacks(gear), tr("label.gear"))),
                List.of(
                        section("location", tr("loc." + id)),
                        section("mining", drop.copy().append(" ").append(minePick)),
                        section("armor", Component.translatable(tooltip + ".armor")),
                        section("weapon", Component.translatable(tooltip + ".weapon")),
                        section("pickaxe", Component.translatable(tooltip + ".pickaxe")),
                        section("bow", Component.translatable(tooltip + ".bow")),
                        section("shield", Component.translatable("tooltip.alrinex.shield." + material.dimension().name().toLowerCase())),
                        section("lore", tr("lore." + id))));
    }
}
