// Stand-in for Minecraft's DamageSource: only what this mod calls, with plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class DamageSource {
	private final Holder<DamageType> type;
	private final @Nullable Entity directEntity;
	private final @Nullable Entity causingEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public DamageType type() {
		return type.value();
	}

	public String getMsgId() {
		return type.value().msgId();
	}

	public @Nullable Entity getEntity() {
		return causingEntity;
	}

	public @Nullable Entity getDirectEntity() {
		return directEntity;
	}

	public boolean isDirect() {
		return causingEntity == directEntity;
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.unwrapKey().map(key -> tag.contains(key.identifier())).orElse(false);
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
