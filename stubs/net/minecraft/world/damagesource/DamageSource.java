// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(String kind, Entity attacker) {
	public static class Sources {
		public DamageSource playerAttack(net.minecraft.world.entity.player.Player player) { return new DamageSource("player", player); }

		public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }

		public DamageSource generic() { return new DamageSource("generic", null); }
	}
}
