// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.loot;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public record LootCategory(Predicate<ItemStack> validator, Set<EquipmentSlot> slots) {
	public boolean isValid(ItemStack stack) { return validator.test(stack); }
}
