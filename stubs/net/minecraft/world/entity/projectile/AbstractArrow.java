// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

public abstract class AbstractArrow extends Projectile {
	protected AbstractArrow(net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity owner) { super(level, owner); }
}
