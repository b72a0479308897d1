/*
 * Each test checks one part: the bonus types and gloves category that start registers, one bonus's
 * effects on entities, the gloves' worn modifiers, or refused data. JUnit makes a new instance per
 * test, so the level, the player at x=0, the mob at x=5 and the client-side entity are fresh each
 * time, while start runs once for all.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.socket.gem.*;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import dev.tormeren.aetherapotheosis.AetherApotheosis;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

/** What the mod does, with the mod started as ExampleHost starts it and bonuses decoded from gem data. */
class AetherApotheosisTest {
	static final GemInstance PERFECT = new GemInstance(Purity.PERFECT), FLAWED = new GemInstance(Purity.FLAWED);
	final ServerLevel level = new ServerLevel();
	final ServerPlayer player = ExampleHost.spawn(new ServerPlayer(level), 0);
	final LivingEntity mob = ExampleHost.spawn(new LivingEntity(level), 5);
	/**
	 * Sits in a client-side level, so it shows which bonuses act only on the server.
	 */
	final LivingEntity client = ExampleHost.spawn(new LivingEntity(new Level(true)), 5);

	@BeforeAll
	static void start() {
		ExampleHost.start();
	}

	/**
	 * Uses Gson's lenient syntax with unquoted keys and single quotes; the gem class names the
	 * gloves category, which start must have registered or decoding throws.
	 */
	static GemBonus bonus(String type, String values) {
		return GemBonus.CODEC.decode(JsonParser.parseString("{type: 'aether_apotheosis:" + type + "', gem_class: {key: g, types: ['aether_apotheosis:gloves']}, " + values + "}"));
	}

	static AbstractArrow arrow(Entity owner) {
		return new AbstractArrow(owner.level(), owner) {};
	}

	@Test
	void startRegistersTheBonusTypesAndTheGlovesCategory() {
		// Only the class is checked, so one values object serves all three types.
		assertEquals(List.of("ChanceEffectBonus", "WindBurstBonus", "LightningStrikeBonus"), List.of("chance_effect", "wind_burst", "lightning_strike").stream()
				.map(type -> bonus(type, "values: {}, mob_effect: poison").getClass().getSimpleName()).toList());
		assertNotNull(Apoth.BuiltInRegs.LOOT_CATEGORY.get(AetherApotheosis.id("gloves")));
	}

	@Test
	void chanceEffectAppliesOnMeleeAndArrowEntityHitsOnly() {
		GemBonus sure = bonus("chance_effect", "values: {perfect: {chance: 1, duration: 60, amplifier: 2}, flawed: {chance: 1, duration: 9}}, mob_effect: slowness");
		// 60 ticks at 20 per second shows as 3 seconds.
		assertEquals("100% chance on hit to inflict effect.minecraft.slowness for 3 seconds", sure.getSocketBonusTooltip(PERFECT, null).getString());
		sure.doPostAttack(PERFECT, player, mob);
		sure.doPostAttack(FLAWED, player, mob);
		sure.onProjectileImpact(PERFECT, arrow(player), new EntityHitResult(mob));
		sure.onProjectileImpact(PERFECT, arrow(player), new HitResult(mob.position(), HitResult.Type.BLOCK));
		sure.onProjectileImpact(PERFECT, new Projectile(level, player) {}, new EntityHitResult(mob));
		bonus("chance_effect", "values: {perfect: {chance: 0, duration: 60}}, mob_effect: poison").doPostAttack(PERFECT, player, mob);
		// The block hit, the plain Projectile and the zero-chance poison add nothing; flawed gives
		// no amplifier, so it is 0.
		assertEquals(List.of("effect.minecraft.slowness 60 2", "effect.minecraft.slowness 9 0", "effect.minecraft.slowness 60 2"),
				mob.effects.stream().map(e -> e.effect().value().getDescriptionId() + " " + e.duration() + " " + e.amplifier()).toList());
	}

	@Test
	void windBurstHurtsAndShovesTheMobsInTheBoxButTheShooter() {
		LivingEntity far = ExampleHost.spawn(new LivingEntity(level), 9);
		GemBonus burst = bonus("wind_burst", "values: {perfect: {chance: 1, damage: 4}, flawed: {chance: 1}}");
		// A block hit at x=2 reaches the mob 3 away but not far, which is 7 away, and skips the
		// shooter; the mob drops from 20 to 16 health.
		burst.onProjectileImpact(PERFECT, arrow(player), new HitResult(new Vec3(2, 0, 0), HitResult.Type.BLOCK));
		assertEquals(List.of(16f, 0.9, 0.35, player), List.of(mob.health, mob.motion.x, mob.motion.y, mob.lastDamage.attacker()));
		assertEquals(List.of(20f, 20f, 0.0, 0.0), List.of(player.health, far.health, player.motion.y, far.motion.y));
		burst.onProjectileImpact(FLAWED, arrow(player), new HitResult(new Vec3(2, 0, 0), HitResult.Type.BLOCK));
		// Flawed has no damage, so health stays 16, while a second shove doubles motion x from 0.9
		// to 1.8.
		assertEquals(List.of(16f, 1.8), List.of(mob.health, mob.motion.x));
		burst.onProjectileImpact(PERFECT, arrow(new LivingEntity(client.level())), new EntityHitResult(client));
		assertEquals(List.of(20f, 0.0), List.of(client.health, client.motion.y));
	}

	@Test
	void lightningStrikesOnTheServerCausedByAPlayerShooter() {
		GemBonus strike = bonus("lightning_strike", "values: {perfect: 1, flawed: 0.125}");
		// 0.125 shows as 12.50%.
		assertEquals("12.50% chance on hit to call down lightning", strike.getSocketBonusTooltip(FLAWED, null).getString());
		strike.doPostAttack(PERFECT, client, client);
		// A client-side attack adds no bolt, so the client level still holds only its one entity.
		assertEquals(1, client.level().entities.size());
		strike.doPostAttack(PERFECT, player, mob);
		strike.onProjectileImpact(PERFECT, arrow(player), new HitResult(new Vec3(7, 1, 0), HitResult.Type.BLOCK));
		strike.onProjectileImpact(PERFECT, arrow(mob), new EntityHitResult(player));
		// Indexes 0 and 1 are the player and the mob, so the three bolts follow: at the mob, at
		// the block hit and at the player.
		List<Entity> bolts = level.entities.subList(2, 5);
		assertEquals("[(5.00, 0.00, 0.00), (7.00, 1.00, 0.00), (0.00, 0.00, 0.00)]", bolts.stream().map(Entity::position).toList().toString());
		// The last bolt was shot by the mob, not a player, so it has no cause.
		assertEquals(Arrays.asList(player, player, null), bolts.stream().map(b -> ((LightningBolt) b).cause).toList());
	}

	@Test
	void glovesFallIntoTheirCategoryAndAddTheirApotheosisModifiersWhenWorn() {
		var gloves = Apoth.BuiltInRegs.LOOT_CATEGORY.get(AetherApotheosis.id("gloves"));
		assertEquals(List.of(true, false), List.of(gloves.isValid(ExampleHost.stack("aether:zanite_gloves")), gloves.isValid(ExampleHost.stack("diamond_sword"))));
		// The minecraft modifier is left out; the diamond sword below gets none.
		assertEquals(List.of("apotheosis:bonus", "aether_apotheosis:bonus"), ExampleHost.worn(ExampleHost.stack("aether:zanite_gloves")));
		assertEquals(List.of(), ExampleHost.worn(ExampleHost.stack("diamond_sword")));
	}

	@Test
	void badBonusDataIsRefused() {
		// An out-of-range chance, an unknown purity and a missing values key.
		for (String bad : List.of("values: {perfect: 1.5}", "values: {shiny: 1}", "value: {}")) {
			assertThrows(JsonParseException.class, () -> bonus("lightning_strike", bad));
		}
		assertThrows(JsonParseException.class, () -> bonus("thunder", "values: {}"));
	}
}
