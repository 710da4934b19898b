/*
 * Checks the guide book given on first join. The book lands in slot 0, and a rejoin gives no
 * second copy while the received tag stays. With the tag removed and every slot full, the book is
 * dropped as a single item entity at the player's position.
 */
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
        TestWorld world = new TestWorld();
        var player = world.player;
        assertTrue(player.getInventory().getItem(0).is(ModItems.GUIDE_BOOK));
        world.server.disconnect(player);
        world.server.join(player.getScoreboardName());
        assertTrue(player.getInventory().getItem(1).isEmpty());
        // 36 stacks of 64 sticks fill slots 0 to 35, leaving no room for the book.
        for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.STICK, 64));
        // As the /tag remove command does.
        player.removeTag("alrinex.guide_received");
        world.server.disconnect(player);
        world.server.join(player.getScoreboardName());
        var dropped = world.level().getEntitiesOfClass(ItemEntity.class, player.getBoundingBox());
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(ModItems.GUIDE_BOOK));
        assertEquals(player.position(), dropped.get(0).position());
    }
}
