/*
 * Places a fusion altar and submits its block entity renderer twice, twenty ticks apart, checking
 * for four enchanting-table book sprites: one floating over the block's centre and three circling
 * it, all of whose poses change with game time.
 */
package com.alrinex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.fusion.FusionItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class FusionAltarRendererTest {
    @Test
    void altarDrawsFloatingAndOrbitingBooksMovingWithGameTime() {
        var world = new TestWorld();
        var ctx = new Minecraft(world.server).blockEntityRenderContext();
        var pos = new BlockPos(2, 65, 0);
        world.level().setBlock(pos, FusionItems.FUSION_ALTAR.defaultBlockState(), 3);
        var be = world.level().getBlockEntity(pos);
        var a = new SubmitNodeCollector();
        var b = new SubmitNodeCollector();
        // Only the first submit's result is checked; true means the renderer drew.
        assertTrue(BlockEntityRenderers.submit(be, ctx, 0, new CameraRenderState(), a));
        world.tick(20);
        BlockEntityRenderers.submit(be, ctx, 0, new CameraRenderState(), b);
        var s = a.submissions;
        assertEquals(4, s.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(EnchantTableRenderer.BOOK_TEXTURE, s.get(i).sprite());
            // i % 3 + 1 pairs book 1 with 2, 2 with 3 and 3 with 1, so each orbiting book is
            // measured against the next.
            Matrix4f p = s.get(i).pose(), q = s.get(i % 3 + 1).pose();
            // x 2.5, z 0.5 is the block's horizontal centre; book 0 sits on it, books 1 to 3 lie
            // 0.85 from it.
            assertEquals(i < 1 ? 0 : 0.85, Math.hypot(p.m30() - 2.5, p.m32() - 0.5), 1e-3);
            assertEquals(i < 1 ? 66.25 : 66.05, p.m31(), i < 1 ? 0.061 : 0.121);
            // 1.4722 is 0.85 × √3, the chord between points 120° apart on a 0.85 circle, so the
            // three books are evenly spaced.
            if (i > 0) assertEquals(1.4722, Math.hypot(p.m30() - q.m30(), p.m32() - q.m32()), 1e-3);
            assertNotEquals(p, b.submissions.get(i).pose());
        }
    }
}
