// Stand-in for Minecraft's KeyMapping: only what this mod calls, a named key whose held state the host sets.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int defaultKey;
	private boolean down;

	public KeyMapping(String name, int defaultKey) {
		this.name = name;
		this.defaultKey = defaultKey;
	}

	public String getName() {
		return name;
	}

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}
}
