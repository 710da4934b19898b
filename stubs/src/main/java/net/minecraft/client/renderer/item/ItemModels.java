// Host helper of the client stand-in: loads assets/*/items/*.json and bakes the special item models they name.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ClasspathResources;
import net.minecraft.world.item.ItemStack;

public class ItemModels {
	private final Map<Identifier, SpecialModelRenderer<?>> specialRenderers = new HashMap<>();

	public ItemModels(SpecialModelRenderer.BakingContext context) {
		ClasspathResources.listJson("assets", "items").forEach((itemId, file) -> {
			JsonObject model = file.getAsJsonObject().getAsJsonObject("model");
			// Only a special model at the top level is baked; unlike Minecraft, a special model
			// nested inside a condition, select or composite model is not found.
			if (Identifier.parse(model.get("type").getAsString()).equals(Identifier.withDefaultNamespace("special"))) {
				JsonObject inner = model.getAsJsonObject("model");
				Identifier type = Identifier.parse(inner.get("type").getAsString());
				MapCodec<? extends SpecialModelRenderer.Unbaked> codec = SpecialModelRenderers.ID_MAPPER.get(type);
				// An unknown type throws and stops all loading, whereas Minecraft logs the failed
				// item model and carries on.
				if (codec == null) {
					throw new IllegalArgumentException("Unknown special model type " + type + " in item model " + itemId);
				}
				specialRenderers.put(itemId, codec.decode(inner).bake(context));
			}
		});
	}

	@SuppressWarnings("unchecked")
	public boolean submit(ItemStack stack, PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay) {
		var renderer = (SpecialModelRenderer<Object>) specialRenderers.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
		if (stack.isEmpty() || renderer == null) {
			return false;
		}
		renderer.submit(renderer.extractArgument(stack), poseStack, collector, light, overlay, stack.hasFoil(), 0);
		return true;
	}
}
