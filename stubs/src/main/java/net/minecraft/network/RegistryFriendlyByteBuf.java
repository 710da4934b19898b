// Stand-in for Minecraft's RegistryFriendlyByteBuf: only what this mod calls, a growable byte buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf() {}

	public RegistryFriendlyByteBuf(byte[] content) {
		super(content);
	}
}
