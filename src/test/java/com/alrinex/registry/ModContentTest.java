/*
 * Checks the mod's registered content against one expected list of item paths, which tabOrder
 * builds from the material and fusion enums in creative-tab order. The registry test compares that
 * list as a set, while the tab test compares it in order. Other tests read gear attributes by
 * equipping items on the test world's player, check which biomes receive each ore feature, grant
 * advancements, and mine placed blocks with given pickaxes to see whether they drop.
 */
package com.alrinex.registry;

import static com.alrinex.TestWorld.ore;
import static com.alrinex.material.DestinyMaterial.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.world.level.biome.Biomes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.AlriNex;
import com.alrinex.TestWorld;
import com.alrinex.fusion.FusionArmor;
import com.alrinex.fusion.FusionItems;
import com.alrinex.fusion.FusionWeapon;
import com.alrinex.material.DestinyMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ModContentTest {
    /**
     * Eleven suffixes per material; the first four are the armor pieces that fusion armor sets
     * reuse.
     */
    private static final List<String> GEAR = List.of("helmet", "chestplate", "leggings", "boots",
            "sword", "pickaxe", "axe", "shovel", "hoe", "shield", "bow");
    private final TestWorld world = new TestWorld();

    /**
     * Per material: ore block variants, the raw item if any, the main item, the eleven gear items,
     * and after Infernalita its upgrade template; then the altar, each fusion weapon and four
     * pieces of each fusion armor.
     */
    private static List<String> tabOrder() {
        List<String> n = new ArrayList<>(List.of("guia_del_destino"));
        for (DestinyMaterial m : DestinyMaterial.values()) {
            m.oreVariants().forEach(v -> n.add(v.blockName(m)));
            if (m.hasRawItem()) n.add("raw_" + m.id());
            n.add(m.mainItemName());
            GEAR.forEach(s -> n.add(m.id() + "_" + s));
            if (m == INFERNALITA) n.add("infernalita_upgrade_smithing_template");
        }
        n.add("fusion_altar");
        for (FusionWeapon f : FusionWeapon.values()) n.add(f.id());
        for (FusionArmor a : FusionArmor.values()) GEAR.subList(0, 4).forEach(s -> n.add(a.id() + "_" + s));
        return n;
    }

    private static Set<String> modPaths(Registry<?> r) {
        // Keeps only paths in the mod's namespace so vanilla entries stay out of the comparison.
        return Set.copyOf(r.keySet().stream().filter(i -> i.getNamespace().equals(AlriNex.MOD_ID)).map(i -> i.getPath()).toList());
    }

    private static ItemStack stack(String name) {
        return new ItemStack(ITEM.getValue(AlriNex.id(name)));
    }

    private double held(String name, Holder<Attribute> a) {
        world.player.setItemSlot(EquipmentSlot.MAINHAND, stack(name));
        // Value minus base is what the held item's modifiers add; e.g. astralia_sword adds 3 +
        // 7.55 attack damage.
        return world.player.getAttribute(a).getValue() - world.player.getAttribute(a).getBaseValue();
    }

    @Test
    void registersAllContentWithItsProperties() {
        // Equal sets: every registered item is expected and every expected item is registered.
        assertEquals(Set.copyOf(tabOrder()), modPaths(ITEM));
        // 17 ores and the altar.
        assertEquals(18, modPaths(BLOCK).size());
        // Each block has an item of the same path whose block is that very instance; an item that
        // is not a BlockItem fails the cast.
        for (String b : modPaths(BLOCK)) assertSame(BLOCK.getValue(AlriNex.id(b)), ((BlockItem) stack(b).getItem()).getBlock());
        assertTrue(BLOCK_ENTITY_TYPE.getValue(AlriNex.id("fusion_altar")).isValid(FusionItems.FUSION_ALTAR.defaultBlockState()));
        assertNotNull(MENU.getValue(AlriNex.id("fusion_altar")));
        assertEquals(11, modPaths(SOUND_EVENT).size());

        // 15% above Azuledra's 1741.
        assertEquals(2002, stack("azuledra_sword").getMaxDamage());
        assertEquals(1.5, held("astralia_sword", Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        assertEquals(3 + 7.55, held("astralia_sword", Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(-2.4, held("astralia_sword", Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(3.0, held("astralia_pickaxe", Attributes.BLOCK_INTERACTION_RANGE), 1e-6);
        assertEquals(0.055, stack("voidita_shield").get(DataComponents.BLOCKS_ATTACKS).blockDelaySeconds(), 1e-6);
        assertEquals(2136, stack("voidita_shield").getMaxDamage());
        var lava = world.level().damageSources().lava();
        // Azuledra ore burns in lava; end voidita ore and the cobaltita infernal sword do not.
        assertTrue(stack("azuledra_ore").canBeHurtBy(lava));
        assertFalse(stack("end_voidita_ore").canBeHurtBy(lava));
        assertFalse(stack("cobaltita_infernal_sword").canBeHurtBy(lava));
    }

    @Test
    void creativeTabListsContentInCodeOrder() {
        var tab = CREATIVE_MODE_TAB.getValue(AlriNex.id("piedras_del_destino"));
        // Must match tabOrder item for item, order included.
        assertEquals(tabOrder(), tab.getDisplayItems().stream()
                .map(s -> ITEM.getKey(s.getItem()).getPath()).toList());
    }

    private Set<?> biomes(String feature) {
        var key = ResourceKey.create(Registries.PLACED_FEATURE, AlriNex.id(feature));
        // A biome counts when the placed feature's key is among its features.
        return Set.copyOf(all().stream().filter(b -> world.server.biomeFeatures(b).contains(key)).toList());
    }

    @Test
    void oreFeaturesReachTheBiomesTheirSelectorsName() {
        // Worldgen must load without errors before the biome sets mean anything.
        assertEquals(List.of(), world.server.worldgenErrors());
        assertEquals(Set.of(END_HIGHLANDS), biomes("ore_resonita"));
        var pirita = biomes("ore_pirita_solar");
        // Pirita Solar reaches desert and badlands but not dark forest.
        assertTrue(pirita.contains(DESERT) && pirita.contains(BADLANDS) && !pirita.contains(DARK_FOREST));
        assertTrue(biomes("ore_magmatita_void_lower").contains(CRIMSON_FOREST));
        assertTrue(biomes("ore_magmatita_void_upper").contains(CRIMSON_FOREST));
    }

    @Test
    void grantAwardsLoadedAdvancementsAndSkipsMissingOnes() {
        ModAdvancements.grant(world.player, ModAdvancements.FIRST_FUSION);
        ModAdvancements.ability(world.player, VOIDITA, ModAdvancements.Kind.PICKAXE);
        // An unknown advancement name must be skipped without throwing.
        ModAdvancements.grant(world.player, "no_such_advancement");
        for (var h : world.server.getAdvancements().getAllAdvancements()) {
            String p = h.id().getPath();
            // Only the two granted ids, under the destino folder, are done; every other loaded
            // advancement stays open.
            assertEquals(p.equals("destino/primera_fusion") || p.equals("destino/habilidad_voidita_pico"),
                    world.player.getAdvancements().getOrStartProgress(h).isDone(), p);
        }
    }

    private boolean drops(Item tool, Block block) {
        BlockPos spot = new BlockPos(3, 70, 3);
        // Flag 3 notifies neighbours and clients, as a normal placement does.
        world.level().setBlock(spot, block.defaultBlockState(), 3);
        world.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(tool));
        world.player.gameMode.destroyBlock(spot);
        var items = world.level().getEntitiesOfClass(ItemEntity.class, new AABB(spot));
        // Drops are discarded so the next call at the same spot starts with none.
        items.forEach(ItemEntity::discard);
        return !items.isEmpty();
    }

    @Test
    void eachOreNeedsThePreviousTiersPickaxe() {
        // Diamond mines the first tier, netherite up to the fourth, each material's pickaxe the next tier.
        assertTrue(drops(Items.DIAMOND_PICKAXE, ore(AZULEDRA)));
        assertFalse(drops(Items.DIAMOND_PICKAXE, ore(CELESTITA)));
        assertTrue(drops(Items.NETHERITE_PICKAXE, ore(CUARZO_ROSA)));
        assertFalse(drops(Items.NETHERITE_PICKAXE, ore(JADEITITA)));
        // Cuarzo Rosa's pickaxe mines Jadeitita, while Pirita Solar's does not.
        assertTrue(drops(ModItems.set(CUARZO_ROSA).pickaxe(), ore(JADEITITA)));
        assertFalse(drops(ModItems.set(PIRITA_SOLAR).pickaxe(), ore(JADEITITA)));
        assertTrue(ore(VOIDITA).defaultBlockState().is(ConventionalBlockTags.ORES));
        assertTrue(new ItemStack(ModItems.set(VOIDITA).mainItem()).is(VOIDITA.repairTag()));
        // The altar drops when mined with a diamond pickaxe.
        assertTrue(drops(Items.DIAMOND_PICKAXE, FusionItems.FUSION_ALTAR));
    }
}
