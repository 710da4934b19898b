// Stand-in for Minecraft's MobEffect: only what this mod calls, with plain behaviour.
package net.minecraft.world.effect;

public class MobEffect {
}
