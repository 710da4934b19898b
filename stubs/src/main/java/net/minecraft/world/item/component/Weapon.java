// Stand-in for Minecraft's Weapon: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
}
