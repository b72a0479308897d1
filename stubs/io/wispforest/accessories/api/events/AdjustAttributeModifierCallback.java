// Stand-in for Accessories.
package io.wispforest.accessories.api.events;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public interface AdjustAttributeModifierCallback {
	Event<AdjustAttributeModifierCallback> EVENT = new Event<>();

	void adjustAttributes(ItemStack stack, SlotReference reference, AttributeBuilder builder);

	class Event<T> {
		public final List<T> listeners = new ArrayList<>();

		public void register(T listener) { listeners.add(listener); }
	}

	record SlotReference(String slotName, int index) {}

	class AttributeBuilder {
		public final Map<AttributeModifier, String> stackable = new LinkedHashMap<>();

		public void addStackable(String attribute, AttributeModifier modifier) { stackable.put(modifier, attribute); }
	}
}
