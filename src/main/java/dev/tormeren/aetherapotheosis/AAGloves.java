package dev.tormeren.aetherapotheosis;

import com.mojang.logging.LogUtils;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.loot.LootCategory;
import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import io.wispforest.accessories.api.events.AdjustAttributeModifierCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * Makes Gloves-tagged items behave like Apotheosis gear: a LootCategory for them, and a
 * bridge into Accessories so their Apotheosis modifiers apply while worn.
 */
public class AAGloves {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Items must carry this tag both to fall into the gloves loot category and to pass the
     * Accessories bridge; the tag id lives in this mod's namespace.
     */
    public static final TagKey<Item> GLOVES_TAG = TagKey.create(Registries.ITEM, AetherApotheosis.id("gloves"));

    public static final DeferredRegister<LootCategory> LOOT_CATEGORIES =
            DeferredRegister.create(Apoth.BuiltInRegs.LOOT_CATEGORY.key(), AetherApotheosis.MODID);

    /**
     * The category matches purely on the tag, and with the ANY slot group its affixes are not tied
     * to one equipment slot.
     */
    public static final DeferredHolder<LootCategory, LootCategory> GLOVES = LOOT_CATEGORIES.register(
            "gloves", () -> new LootCategory(
                    stack -> stack.is(GLOVES_TAG),
                    ALObjects.EquipmentSlotGroups.ANY));

    public static void init(final IEventBus modBus) {
        // The deferred register must be attached to the mod bus during construction, or the gloves
        // category never enters the loot category registry.
        LOOT_CATEGORIES.register(modBus);
    }

    /**
     * Reflectively registers an AdjustAttributeModifierCallback so Apotheosis's affix/gem stats
     * on Gloves-tagged stacks reach the worn item. Only modifiers in the Apotheosis namespaces
     * are re-added. Reflection keeps it optional: on failure it only logs an error.
     */
	public static void registerAccessoriesBridge() {
		try {
			AdjustAttributeModifierCallback callback = (stack, slotRef, builder) -> {
				if (!stack.is(GLOVES_TAG)) return;
				// Modifiers are read as if the stack were held in the main hand, because that is
				// the slot the affix and gem modifiers are gathered from here.
				stack.forEachModifier(EquipmentSlot.MAINHAND, (attribute, modifier) -> {
					// Match on the modifier-ID namespace, not the attribute key.
					var ns = modifier.id().getNamespace();
					// Only these two namespaces are copied, so modifiers from other sources on the
					// stack are not added a second time while the item is worn.
					if (ns.equals("apotheosis") || ns.equals("aether_apotheosis")) {
						builder.addStackable(attribute, modifier);
					}
				});
			};
			// The EVENT field and its register method are looked up by name, so a change in either
			// surfaces as the caught error below instead of a crash.
			Field eventField = AdjustAttributeModifierCallback.class.getField("EVENT");
			Object event = eventField.get(null);
			Method register = eventField.getType().getMethod("register", Object.class);
			register.invoke(event, callback);
			LOGGER.info("[Aether x Apotheosis] Registered Accessories gloves bridge.");
		} catch (final Throwable t) {
			LOGGER.error("[Aether x Apotheosis] Failed to register the Accessories gloves bridge;"
					+ " affix/gem stats will not apply to worn gloves.", t);
		}
	}

    private AAGloves() {}
}
