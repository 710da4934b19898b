package com.alrinex;

import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.registry.ModItems;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class GuideBookJoinTest {
    @Test
    void firstJoinGivesTheGuideOnceAndDropsItWhenTheInventoryIsFull() {
        TestWorld w = new TestWorld();
        var p = w.player;
        assertTrue(p.getInventory().getItem(0).is(ModItems.GUIDE_BOOK));
        w.server.disconnect(p);
        assertSame(p, w.server.join(p.getScoreboardName()));
        assertTrue(p.getInventory().getItem(1).isEmpty());
        for (int i = 0; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Items.STICK, 64));
        // As the /tag remove command does.
        p.removeTag("alrinex.guide_received");
        w.server.disconnect(p);
        w.server.join(p.getScoreboardName());
        var dropped = w.level().getEntitiesOfClass(ItemEntity.class, p.getBoundingBox());
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.GUIDE_BOOK));
        assertEquals(p.position(), dropped.get(0).position());
    }
}
