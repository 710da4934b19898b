// Stand-in for Minecraft's KeyMapping: only what this mod calls, a named key whose held state the host sets.
package net.minecraft.client;

public class KeyMapping {
	private boolean down;

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}
}
