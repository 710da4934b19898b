// Stand-in for Fabric API's ServerLifecycleEvents: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	public static final Event<ServerStopping> SERVER_STOPPING = EventFactory.createArrayBacked(ServerStopping.class,
			listeners -> server -> {
				for (ServerStopping listener : listeners) {
					listener.onServerStopping(server);
				}
			});

	public interface ServerStopping {
		void onServerStopping(MinecraftServer server);
	}
}
