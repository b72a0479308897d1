// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
	private final Entity owner;

	protected Projectile(Level level, Entity owner) {
		super(level);
		this.owner = owner;
	}

	public Entity getOwner() { return owner; }
}
