// Plays the host's part (NeoForge's loader and the game) on the stand-ins in stubs/.
// Arguments: BONUS_FILE PURITY [ITEM_ID ...]
import com.google.gson.JsonParser;
import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.socket.gem.*;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import dev.tormeren.aetherapotheosis.AetherApotheosis;
import io.wispforest.accessories.api.events.AdjustAttributeModifierCallback;
import java.nio.file.*;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Runs a gem bonus decoded from a JSON file through a melee hit, an arrow hit on an entity and an
 * arrow hit on a block, printing the level after each. It then checks each remaining argument as
 * an item id.
 */
public class ExampleHost {
	public static void main(String[] args) {
		start();
		GemBonus bonus;
		GemInstance gem;
		try {
			// Decoding picks the bonus class by the file's type field and throws on an unknown
			// type or a missing field; that, a bad purity or too few arguments all end in exit
			// status 1.
			bonus = GemBonus.CODEC.decode(JsonParser.parseString(Files.readString(Path.of(args[0]))));
			// valueOf matches the upper-cased name, so 'perfect' or 'Perfect' gives PERFECT.
			gem = new GemInstance(Purity.valueOf(args[1].toUpperCase()));
		} catch (Exception e) {
			System.err.println("error: " + e);
			System.exit(1);
			// Never reached, but it lets the compiler treat bonus and gem as assigned below.
			return;
		}
		System.out.println(args[0] + ": " + bonus.getClass().getSimpleName() + ", supports " + gem.purity() + ": " + bonus.supports(gem.purity()));
		if (bonus.supports(gem.purity())) {
			System.out.println("tooltip: " + bonus.getSocketBonusTooltip(gem, null).getString());
			ServerLevel level = new ServerLevel();
			ServerPlayer player = spawn(new ServerPlayer(level), 0);
			LivingEntity mob = spawn(new LivingEntity(level), 1), shot = spawn(new LivingEntity(level), 10);
			// A bystander two blocks past the arrow target, so the printouts show whether a bonus
			// reaches beyond the entity it hit.
			spawn(new LivingEntity(level), 12);
			// All three hits share one level, so effects, motion and bolts from earlier hits still
			// show in later printouts.
			bonus.doPostAttack(gem, player, mob);
			print(level, "a melee hit on x=1");
			// AbstractArrow is abstract, hence the empty subclass; the player is its owner.
			bonus.onProjectileImpact(gem, new AbstractArrow(level, player) {}, new EntityHitResult(shot));
			print(level, "an arrow on x=10");
			bonus.onProjectileImpact(gem, new AbstractArrow(level, player) {}, new HitResult(new Vec3(20, 0, 0), HitResult.Type.BLOCK));
			print(level, "an arrow on a block at x=20");
		}
		for (int i = 2; i < args.length; i++) {
			ItemStack stack = stack(args[i]);
			// The category lookup gives null, and this line throws, unless start has registered
			// gloves.
			System.out.println(args[i] + ": gloves category " + Apoth.BuiltInRegs.LOOT_CATEGORY.get(AetherApotheosis.id("gloves")).isValid(stack)
					+ ", worn adds " + worn(stack) + " of its apotheosis, aether_apotheosis and minecraft modifiers");
		}
	}

	/** As NeoForge's loader does. */
	static void start() {
		IEventBus modBus = BusBuilder.builder().build();
		new AetherApotheosis(modBus, new ModContainer());
		// Posted after the mod's constructor, so any listener the constructor put on the bus
		// receives it.
		modBus.post(new RegisterEvent(Apoth.BuiltInRegs.LOOT_CATEGORY));
	}

	static <T extends Entity> T spawn(T entity, double x) {
		entity.moveTo(x, 0, 0);
		entity.level().addFreshEntity(entity);
		return entity;
	}

	static ItemStack stack(String id) {
		ItemStack stack = new ItemStack(new Item(ResourceLocation.parse(id)));
		for (String ns : List.of("apotheosis", "aether_apotheosis", "minecraft")) {
			// One main-hand damage modifier per namespace, each with path bonus, so worn shows
			// which namespaces the listeners pass on.
			stack.addModifier(EquipmentSlot.MAINHAND, "damage", new AttributeModifier(ResourceLocation.fromNamespaceAndPath(ns, "bonus"), 1));
		}
		return stack;
	}

	/**
	 * Calls every registered listener in order on one fresh builder and returns the ids it
	 * collected; with no listeners it returns an empty list.
	 */
	static List<String> worn(ItemStack stack) {
		var builder = new AdjustAttributeModifierCallback.AttributeBuilder();
		var slot = new AdjustAttributeModifierCallback.SlotReference("hand", 0);
		AdjustAttributeModifierCallback.EVENT.listeners.forEach(l -> l.adjustAttributes(stack, slot, builder));
		return builder.stackable.keySet().stream().map(m -> m.id().toString()).toList();
	}

	private static void print(ServerLevel level, String what) {
		System.out.println("after " + what + ":");
		for (Entity e : level.entities) {
			System.out.print("  " + e.getClass().getSimpleName() + " " + e.position());
			if (e instanceof LivingEntity le) System.out.printf(": health %.1f, motion %s, effects %s%n", le.health, le.motion, le.effects.stream()
					.map(m -> m.effect().value().getDescriptionId() + " " + m.duration() + " ticks, amplifier " + m.amplifier()).toList());
			if (e instanceof LightningBolt bolt) System.out.println(", caused by " + (bolt.cause == null ? "nobody" : "the player"));
		}
	}
}
