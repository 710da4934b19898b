// Stand-in for Minecraft's DamageSource: only what this mod calls, with plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	private final @Nullable Entity directEntity;
	private final @Nullable Entity causingEntity;

	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public @Nullable Entity getEntity() {
		return causingEntity;
	}

	public @Nullable Entity getDirectEntity() {
		return directEntity;
	}

	public boolean is(TagKey<DamageType> tag) {
		return tag.contains(type.identifier());
	}
}
