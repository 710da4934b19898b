// Stand-in for Minecraft's SpecialModelRenderers: only what this mod calls, the id -> codec map of special item models.
package net.minecraft.client.renderer.special;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class SpecialModelRenderers {
	public static final IdMapper ID_MAPPER = new IdMapper();

	public static final class IdMapper {
		private final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked>> codecs = new HashMap<>();

		public void put(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked> codec) {
			if (codecs.putIfAbsent(id, codec) != null) {
				throw new IllegalStateException("Duplicate special model type " + id);
			}
		}

		public @Nullable MapCodec<? extends SpecialModelRenderer.Unbaked> get(Identifier id) {
			return codecs.get(id);
		}
	}
}
