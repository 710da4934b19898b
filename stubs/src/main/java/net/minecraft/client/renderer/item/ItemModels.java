// Host helper of the client stand-in: loads assets/*/items/*.json and bakes the special item models they name.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ClasspathResources;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemModels {
	private static final Logger LOGGER = LoggerFactory.getLogger(ItemModels.class);
	private static final Identifier SPECIAL = Identifier.withDefaultNamespace("special");

	public final Map<Identifier, Identifier> modelTypes = new LinkedHashMap<>();
	public final Map<Identifier, SpecialModelRenderer<?>> specialRenderers = new LinkedHashMap<>();
	public final List<String> errors = new ArrayList<>();

	public ItemModels(SpecialModelRenderer.BakingContext context) {
		for (Map.Entry<Identifier, JsonElement> file : ClasspathResources.listJson("assets", "items").entrySet()) {
			Identifier itemId = file.getKey();
			try {
				JsonObject model = file.getValue().getAsJsonObject().getAsJsonObject("model");
				Identifier type = Identifier.parse(model.get("type").getAsString());
				modelTypes.put(itemId, type);
				if (type.equals(SPECIAL)) {
					SpecialModelRenderer<?> renderer = bakeSpecial(model.getAsJsonObject("model"), context);
					if (renderer != null) {
						specialRenderers.put(itemId, renderer);
					}
				}
			} catch (RuntimeException e) {
				error("Failed to load item model " + itemId + ": " + e.getMessage());
			}
		}
	}

	private @Nullable SpecialModelRenderer<?> bakeSpecial(JsonObject inner, SpecialModelRenderer.BakingContext context) {
		Identifier type = Identifier.parse(inner.get("type").getAsString());
		MapCodec<? extends SpecialModelRenderer.Unbaked> codec = SpecialModelRenderers.ID_MAPPER.get(type);
		if (codec == null) {
			throw new IllegalArgumentException("Unknown special model type " + type);
		}
		return codec.decode(inner).bake(context);
	}

	private void error(String message) {
		LOGGER.error(message);
		errors.add(message);
	}

	public @Nullable SpecialModelRenderer<?> special(Identifier itemId) {
		return specialRenderers.get(itemId);
	}

	public boolean submit(ItemStack stack, PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay) {
		if (stack.isEmpty()) {
			return false;
		}
		SpecialModelRenderer<?> renderer = special(BuiltInRegistries.ITEM.getKey(stack.getItem()));
		if (renderer == null) {
			return false;
		}
		submitWith(renderer, stack, poseStack, collector, light, overlay);
		return true;
	}

	private static <T> void submitWith(SpecialModelRenderer<T> renderer, ItemStack stack, PoseStack poseStack,
									   SubmitNodeCollector collector, int light, int overlay) {
		renderer.submit(renderer.extractArgument(stack), poseStack, collector, light, overlay, stack.hasFoil(), 0);
	}
}
