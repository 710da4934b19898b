// Stand-in for Fabric API's ClientTickEvents: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
	public static final Event<StartTick> START_CLIENT_TICK = EventFactory.createArrayBacked(StartTick.class,
			listeners -> client -> {
				for (StartTick listener : listeners) {
					listener.onStartTick(client);
				}
			});

	public static final Event<EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class,
			listeners -> client -> {
				for (EndTick listener : listeners) {
					listener.onEndTick(client);
				}
			});

	public interface StartTick {
		void onStartTick(Minecraft client);
	}

	public interface EndTick {
		void onEndTick(Minecraft client);
	}
}
