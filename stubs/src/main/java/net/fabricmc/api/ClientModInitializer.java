// Stand-in for Fabric Loader's ClientModInitializer: only what this mod calls, with plain behaviour.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
