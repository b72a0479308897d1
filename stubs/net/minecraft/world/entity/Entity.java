// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private final Random random = new Random();
	private Vec3 position = new Vec3(0, 0, 0);

	public Entity(Level level) { this.level = level; }

	public Level level() { return level; }

	public Vec3 position() { return position; }

	public double getX() { return position.x; }

	public double getZ() { return position.z; }

	public Random getRandom() { return random; }

	public void moveTo(double x, double y, double z) { position = new Vec3(x, y, z); }

	/**
	 * Always true; in Minecraft a removed entity is not alive.
	 */
	public boolean isAlive() { return true; }
}
