package com.alrinex.registry;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class ModContentTest {
    private static final List<String> GEAR = List.of("helmet", "chestplate", "leggings", "boots",
            "sword", "pickaxe", "axe", "shovel", "hoe", "shield", "bow");
    private final TestWorld w = new TestWorld();

    private static List<String> tabOrder() {
        List<String> n = new ArrayList<>(List.of("guia_del_destino"));
        for (DestinyMaterial m : DestinyMaterial.values()) {
            m.oreVariants().forEach(v -> n.add(v.blockName(m)));
            if (m.hasRawItem()) n.add("raw_" + m.id());
            n.add(m.mainItemName());
            GEAR.forEach(s -> n.add(m.id() + "_" + s));
            if (m == DestinyMaterial.INFERNALITA) n.add("infernalita_upgrade_smithing_template");
        }
        n.add("fusion_altar");
        for (FusionWeapon f : FusionWeapon.values()) n.add(f.id());
        for (FusionArmor a : FusionArmor.values()) GEAR.subList(0, 4).forEach(s -> n.add(a.id() + "_" + s));
        return n;
    }

    private static Set<String> ours(Registry<?> r) {
        return Set.copyOf(r.keySet().stream().filter(i -> i.getNamespace().equals(AlriNex.MOD_ID)).map(i -> i.getPath()).toList());
    }

    private static ItemStack stack(String name) {
        return new ItemStack(ITEM.getValue(AlriNex.id(name)));
    }

    private double held(String name, Holder<Attribute> a) {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, stack(name));
        return w.player.getAttribute(a).getValue() - w.player.getAttribute(a).getBaseValue();
    }

    @Test
    void registersAllContentWithItsProperties() {
        assertEquals(Set.copyOf(tabOrder()), ours(ITEM));
        // 17 ores and the altar.
        assertEquals(18, ours(BLOCK).size());
        for (String b : ours(BLOCK)) assertSame(BLOCK.getValue(AlriNex.id(b)), ((BlockItem) stack(b).getItem()).getBlock());
        assertTrue(BLOCK_ENTITY_TYPE.getValue(AlriNex.id("fusion_altar")).isValid(FusionItems.FUSION_ALTAR.defaultBlockState()));
        assertNotNull(MENU.getValue(AlriNex.id("fusion_altar")));
        assertEquals(11, ours(SOUND_EVENT).size());

        // 15% above Azuledra's 1741.
        assertEquals(2002, stack("azuledra_sword").getMaxDamage());
        assertEquals(1.5, held("astralia_sword", Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        assertEquals(3 + 7.55, held("astralia_sword", Attributes.ATTACK_DAMAGE), 1e-5);
        assertEquals(-2.4, held("astralia_sword", Attributes.ATTACK_SPEED), 1e-6);
        assertEquals(3.0, held("astralia_pickaxe", Attributes.BLOCK_INTERACTION_RANGE), 1e-6);
        assertEquals(0.237, stack("azuledra_shield").get(DataComponents.BLOCKS_ATTACKS).blockDelaySeconds(), 1e-6);
        assertEquals(0.055, stack("voidita_shield").get(DataComponents.BLOCKS_ATTACKS).blockDelaySeconds(), 1e-6);
        assertEquals(2136, stack("voidita_shield").getMaxDamage());
        var lava = w.level().damageSources().lava();
        assertTrue(stack("azuledra_ore").canBeHurtBy(lava));
        assertFalse(stack("end_voidita_ore").canBeHurtBy(lava));
        assertFalse(stack("cobaltita_infernal_sword").canBeHurtBy(lava));
    }

    @Test
    void creativeTabListsContentInCodeOrder() {
        var tab = CREATIVE_MODE_TAB.getValue(AlriNex.id("piedras_del_destino"));
        assertEquals(tabOrder(), tab.getDisplayItems().stream()
                .map(s -> ITEM.getKey(s.getItem()).getPath()).toList());
    }

    private Set<?> biomes(String feature) {
        var key = ResourceKey.create(Registries.PLACED_FEATURE, AlriNex.id(feature));
        return Set.copyOf(all().stream().filter(b -> w.server.biomeFeatures(b).contains(key)).toList());
    }

    @Test
    void oreFeaturesReachTheBiomesTheirSelectorsName() {
        assertEquals(List.of(), w.server.worldgenErrors());
        assertEquals(Set.of(END_HIGHLANDS), biomes("ore_resonita"));
        assertEquals(Set.of(DESERT, BADLANDS, ERODED_BADLANDS, WOODED_BADLANDS), biomes("ore_pirita_solar"));
        var nether = Set.copyOf(all().stream().filter(b -> dimensionOf(b) == Level.NETHER).toList());
        assertEquals(nether, biomes("ore_magmatita_void_lower"));
        assertEquals(nether, biomes("ore_magmatita_void_upper"));
    }

    @Test
    void grantAwardsLoadedAdvancementsAndSkipsMissingOnes() {
        var adv = w.server.getAdvancements();
        ModAdvancements.grant(w.player, ModAdvancements.FIRST_FUSION);
        ModAdvancements.ability(w.player, DestinyMaterial.VOIDITA, ModAdvancements.Kind.PICKAXE);
        ModAdvancements.grant(w.player, "no_such_advancement");
        for (var h : adv.getAllAdvancements()) {
            String p = h.id().getPath();
            assertEquals(p.equals("destino/primera_fusion") || p.equals("destino/habilidad_voidita_pico"),
                    w.player.getAdvancements().getOrStartProgress(h).isDone(), p);
            assertEquals(List.of("trigger"), h.value().criteria(), p);
            assertEquals(p.equals("destino/root"), h.value().parent().isEmpty(), p);
            h.value().parent().ifPresent(i -> assertNotNull(adv.get(i), p));
        }
    }

    private boolean drops(Item tool, Block block) {
        BlockPos pos = new BlockPos(3, 70, 3);
        w.level().setBlock(pos, block.defaultBlockState(), 3);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(tool));
        w.player.gameMode.destroyBlock(pos);
        var items = w.level().getEntitiesOfClass(ItemEntity.class, new AABB(pos));
        items.forEach(ItemEntity::discard);
        return !items.isEmpty();
    }

    @Test
    void eachOreNeedsThePreviousTiersPickaxe() {
        for (DestinyMaterial ore : DestinyMaterial.values()) {
            for (Block b : ModBlocks.ores(ore).values()) {
                assertTrue(b.defaultBlockState().is(ConventionalBlockTags.ORES));
                assertEquals(ore.tier() == 1, drops(Items.DIAMOND_PICKAXE, b));
                assertEquals(ore.tier() <= 4, drops(Items.NETHERITE_PICKAXE, b));
                for (DestinyMaterial m : DestinyMaterial.values()) {
                    assertEquals(ore.tier() <= m.tier() + 1, drops(ModItems.set(m).pickaxe(), b), b + " " + m);
                }
            }
            assertTrue(new ItemStack(ModItems.set(ore).mainItem()).is(ore.repairTag()));
        }
        assertTrue(drops(Items.DIAMOND_PICKAXE, FusionItems.FUSION_ALTAR));
    }
}
