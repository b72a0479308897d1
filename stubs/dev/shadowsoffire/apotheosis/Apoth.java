// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis;

import dev.shadowsoffire.apotheosis.loot.LootCategory;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class Apoth {
	public static class BuiltInRegs {
		public static final Registry<LootCategory> LOOT_CATEGORY = new Registry<>(ResourceLocation.parse("apotheosis:loot_category"));
	}
}
