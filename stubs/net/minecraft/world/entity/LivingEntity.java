// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
	public float health = 20;
	public Vec3 motion = new Vec3(0, 0, 0);
	public DamageSource lastDamage;
	public final List<MobEffectInstance> effects = new ArrayList<>();

	public LivingEntity(Level level) { super(level); }

	public boolean hurt(DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		lastDamage = source;
		return true;
	}

	/**
	 * Adds only a horizontal push; Minecraft's knockback also halves existing motion and lifts a
	 * grounded entity.
	 */
	public void knockback(double strength, double dx, double dz) {
		double length = Math.sqrt(dx * dx + dz * dz);
		if (length > 0) push(-dx / length * strength, 0, -dz / length * strength);
	}

	public void push(double x, double y, double z) { motion = new Vec3(motion.x + x, motion.y + y, motion.z + z); }

	public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }
}
