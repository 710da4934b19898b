// Stand-in for Minecraft's Bootstrap: only what this mod calls, with plain behaviour.
package net.minecraft.server;

public final class Bootstrap {
	private static final String[] VANILLA = {
		"net.minecraft.sounds.SoundEvents",
		"net.minecraft.core.particles.ParticleTypes",
		"net.minecraft.world.effect.MobEffects",
		"net.minecraft.world.entity.ai.attributes.Attributes",
		"net.minecraft.world.level.block.Blocks",
		"net.minecraft.world.item.Items",
		"net.minecraft.world.entity.EntityTypes",
	};

	private static boolean done;

	private Bootstrap() {
	}

	public static synchronized void bootStrap() {
		if (done) {
			return;
		}
		done = true;
		for (String name : VANILLA) {
			try {
				Class.forName(name, true, Bootstrap.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("Missing vanilla class " + name, e);
			}
		}
	}
}
