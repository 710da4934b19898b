// Stand-in for Minecraft's RegistryFriendlyByteBuf: only what this mod calls, the buffer payload codecs are handed (this mod's one payload carries no data).
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
