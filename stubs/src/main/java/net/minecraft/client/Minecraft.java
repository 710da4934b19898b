// Stand-in for Minecraft's Minecraft (the client): only what this mod calls, plus the host side of a client joined to a local server.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModels;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class Minecraft {
	private static @Nullable Minecraft instance;

	public @Nullable LocalPlayer player;
	public @Nullable ClientLevel level;
	public final Options options = new Options();
	public @Nullable Screen screen;
	public final Font font = new Font();

	private final MinecraftServer server;
	private final SoundManager soundManager = new SoundManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private @Nullable ItemModels itemModels;

	public Minecraft(MinecraftServer server) {
		this.server = server;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public MinecraftServer getSingleplayerServer() {
		return server;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public BlockEntityRendererProvider.Context blockEntityRenderContext() {
		return new BlockEntityRendererProvider.Context(entityModels, SpriteGetter.FILES);
	}

	public ItemModels getItemModels() {
		if (itemModels == null) {
			itemModels = new ItemModels(new SpecialModelRenderer.BakingContext(entityModels));
		}
		return itemModels;
	}

	public LocalPlayer joinLocalPlayer(String name) {
		level = new ClientLevel(Level.OVERWORLD);
		LocalPlayer local = new LocalPlayer(level, name);
		ServerPlayer remote = server.getPlayerList().getPlayer(local.getUUID());
		local.snapTo(remote.getX(), remote.getY(), remote.getZ(), remote.getYRot(), remote.getXRot());
		local.setOnGround(remote.onGround());
		level.addFreshEntity(local);
		player = local;
		return local;
	}

	public @Nullable ServerPlayer getServerPlayer() {
		return player == null ? null : server.getPlayerList().getPlayer(player.getUUID());
	}

	/**
	 * Only the tick events, the client level and the open screen tick here; Minecraft's client
	 * tick does far more.
	 */
	public void tick() {
		ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
		if (level != null) {
			level.tick();
		}
		if (screen != null) {
			screen.tick();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void setScreen(@Nullable Screen newScreen) {
		if (screen != null) {
			screen.removed();
		}
		screen = newScreen;
		if (newScreen != null) {
			// Every screen gets a fixed 427 by 240 here, not the window's scaled size as in
			// Minecraft.
			newScreen.init(this, 427, 240);
		}
	}

	public void setScreenAndShow(@Nullable Screen newScreen) {
		setScreen(newScreen);
	}

	public InteractionResult useItem(InteractionHand hand) {
		if (player == null || level == null || player.isSpectator()
				|| player.getCooldowns().isOnCooldown(player.getItemInHand(hand))) {
			return InteractionResult.PASS;
		}
		InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, level, hand);
		if (result == InteractionResult.PASS) {
			result = player.getItemInHand(hand).use(level, player, hand);
		}
		ServerPlayer remote = getServerPlayer();
		if (remote != null) {
			remote.gameMode.useItem(remote, remote.level(), remote.getItemInHand(hand), hand);
		}
		return result;
	}
}
