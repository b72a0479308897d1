// Stand-in for Minecraft: tags are read from the classpath.
package net.minecraft.world.item;

import com.google.gson.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ItemStack {
	private final Item item;
	private final List<Modifier> modifiers = new ArrayList<>();

	public ItemStack(Item item) { this.item = item; }

	public boolean is(TagKey<Item> tag) {
		JsonObject file = tag.location().readJson("data", "tags/item");
		// Reads only the listed values, so nested #tag entries never match, unlike Minecraft's
		// resolved tags.
		return file != null && file.getAsJsonArray("values").contains(new JsonPrimitive(item.id().toString()));
	}

	public void addModifier(EquipmentSlot slot, String attribute, AttributeModifier modifier) { modifiers.add(new Modifier(slot, attribute, modifier)); }

	public void forEachModifier(EquipmentSlot slot, BiConsumer<String, AttributeModifier> action) {
		for (Modifier m : modifiers) if (m.slot == slot) action.accept(m.attribute, m.modifier);
	}

	private record Modifier(EquipmentSlot slot, String attribute, AttributeModifier modifier) {}
}
