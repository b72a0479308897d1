// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String GUST_EMITTER_SMALL = "gust_emitter_small";
}
