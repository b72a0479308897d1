// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
	public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(ResourceLocation.parse("mob_effect"));

	static {
		// Five effects only; Minecraft registers every vanilla effect.
		for (String name : new String[] {"slowness", "poison", "weakness", "levitation", "glowing"}) {
			MOB_EFFECT.register(ResourceLocation.parse(name), new MobEffect("effect.minecraft." + name));
		}
	}
}
