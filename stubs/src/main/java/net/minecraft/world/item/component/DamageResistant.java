// Stand-in for Minecraft's DamageResistant: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public record DamageResistant(TagKey<DamageType> types) {
	public boolean isResistantTo(DamageSource source) {
		return source.is(this.types);
	}
}
