package com.alrinex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.fusion.FusionItems;
import java.util.List;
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
        var context = new Minecraft(world.server).blockEntityRenderContext();
        var position = new BlockPos(2, 65, 0);
        world.level().setBlock(position, FusionItems.FUSION_ALTAR.defaultBlockState(), 3);
        var altar = world.level().getBlockEntity(position);
        var first = new SubmitNodeCollector();
        var later = new SubmitNodeCollector();
        assertTrue(BlockEntityRenderers.submit(altar, context, 0, new CameraRenderState(), first));
        world.tick(20);
        BlockEntityRenderers.submit(altar, context, 0, new CameraRenderState(), later);
        for (var books : List.of(first.submissions, later.submissions)) {
            assertEquals(4, books.size());
            for (int i = 0; i < 4; i++) {
                assertEquals(EnchantTableRenderer.BOOK_TEXTURE, books.get(i).sprite());
                Matrix4f book = books.get(i).pose(), next = books.get(i % 3 + 1).pose();
                assertEquals(i < 1 ? 0 : 0.85, Math.hypot(book.m30() - 2.5, book.m32() - 0.5), 1e-3);
                assertEquals(i < 1 ? 66.25 : 66.05, book.m31(), i < 1 ? 0.061 : 0.121);
                if (i > 0) assertEquals(1.4722, Math.hypot(book.m30() - next.m30(), book.m32() - next.m32()), 1e-3);
            }
        }
        for (int i = 0; i < 4; i++) assertNotEquals(first.submissions.get(i).pose(), later.submissions.get(i).pose());
    }
}
