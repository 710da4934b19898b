/*
 * Registers eleven mod sound events and keeps their registry holders in static fields so other
 * code can play them. The no-argument register() must run once before any field is read, since
 * each field stays null until then. The equip and hit lookups then map a Dimension value to its
 * matching holder.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.material.Dimension;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class ModSounds {
    /**
     * Holders point at the registered entry. Each field is null until register() assigns it.
     */
    public static Holder<SoundEvent> EQUIP_OVERWORLD,
            EQUIP_NETHER,
            EQUIP_END,
            SET_COMPLETE,
            ORE_BREAK,
            HIT_OVERWORLD,
            HIT_NETHER,
            HIT_END,
            DOUBLE_JUMP,
            VOID_TELEPORT,
            RESONANCE_SCAN;

    private ModSounds() {
    }

    public static void register() {
        EQUIP_OVERWORLD = register("armor.equip_overworld");
        EQUIP_NETHER = register("armor.equip_nether");
        EQUIP_END = register("armor.equip_end");
        SET_COMPLETE = register("armor.set_complete");
        ORE_BREAK = register("tool.ore_break");
        HIT_OVERWORLD = register("weapon.hit_overworld");
        HIT_NETHER = register("weapon.hit_nether");
        HIT_END = register("weapon.hit_end");
        DOUBLE_JUMP = register("ability.double_jump");
        VOID_TELEPORT = register("ability.void_teleport");
        RESONANCE_SCAN = register("ability.resonance_scan");
    }

    /**
     * Turns the short name into a mod-namespaced id, e.g. "tool.ore_break", and uses that id both
     * as the registry key and as the sound's own location.
     */
    private static Holder<SoundEvent> register(String name) {
        Identifier id = AlriNex.id(name);
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * The switch covers all three Dimension cases. A null dimension throws NullPointerException,
     * and calling this before register() returns null.
     */
    public static Holder<SoundEvent> equip(Dimension dimension) {
        return switch (dimension) {
            case OVERWORLD -> EQUIP_OVERWORLD;
            case NETHER -> EQUIP_NETHER;
            case END -> EQUIP_END;
        };
    }

    public static Holder<SoundEvent> hit(Dimension dimension) {
        return switch (dimension) {
            case OVERWORLD -> HIT_OVERWORLD;
            case NETHER -> HIT_NETHER;
            case END -> HIT_END;
        };
    }
}
