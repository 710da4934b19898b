// Stand-in for Fabric API's PacketSender: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.networking.v1;

/**
 * Has no methods, unlike Fabric's, which sends packets.
 */
public interface PacketSender {
}
