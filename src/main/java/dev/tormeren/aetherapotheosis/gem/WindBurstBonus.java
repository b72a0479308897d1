/*
 * Gem bonus that, when an arrow lands on the server, rolls a per-purity chance for a wind burst at
 * the hit point. On success it picks a damage source from the arrow's owner and collects living
 * entities in a box around the point. It damages and knocks back each one, then plays the burst
 * sound and spawns one gust particle. BurstData holds the chance, damage and radius for each
 * purity.
 */
package dev.tormeren.aetherapotheosis.gem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.shadowsoffire.apotheosis.socket.gem.GemClass;
import dev.shadowsoffire.apotheosis.socket.gem.GemInstance;
import dev.shadowsoffire.apotheosis.socket.gem.GemView;
import dev.shadowsoffire.apotheosis.socket.gem.Purity;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

/**
 * On-hit (arrows): a chance to unleash a wind burst at the impact point — shoves every
 * living entity in radius (except the shooter) away from it and plays wind-charge feedback.
 * Deals a flat {@code damage} to them; set it to 0 (data) for a damage-free shove.
 */
public class WindBurstBonus extends GemBonus {

    public static final Codec<WindBurstBonus> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            gemClass(),
            Purity.mapCodec(BurstData.CODEC).fieldOf("values").forGetter(a -> a.values)
    ).apply(inst, WindBurstBonus::new));

    private final Map<Purity, BurstData> values;

    public WindBurstBonus(final GemClass gemClass, final Map<Purity, BurstData> values) {
        super(gemClass);
        this.values = values;
    }

    @Override
    public boolean supports(final Purity purity) {
        return this.values.containsKey(purity);
    }

    @Override
    public Component getSocketBonusTooltip(final GemView gem, final AttributeTooltipContext ctx) {
        final BurstData d = this.values.get(gem.purity());
        // Both values are truncated to ints, so chance 0.375 and damage 2.5 show as 37 and 2.
        return Component.translatable("bonus.aether_apotheosis.wind_burst", (int) (d.chance * 100), (int) d.damage)
                .withStyle(ChatFormatting.YELLOW);
    }

    @Override
    public void onProjectileImpact(final GemInstance inst, final Projectile proj, final HitResult res) {
        if (!(proj instanceof AbstractArrow) || proj.level().isClientSide()) return;
        final BurstData d = this.values.get(inst.purity());
        // A missing purity or a roll at or above the chance skips the burst; chance 1 always fires
        // because nextFloat stays below 1.
        if (d == null || proj.getRandom().nextFloat() >= d.chance) return;

        final Level level = proj.level();
        final Vec3 center = res.getLocation();
        // A non-living or absent shooter leaves owner null; then no entity is excluded from the
        // targets and the generic damage source is used.
        final LivingEntity owner = proj.getOwner() instanceof LivingEntity le ? le : null;
        final DamageSource source = owner instanceof Player p
                ? level.damageSources().playerAttack(p)
                : owner != null ? level.damageSources().mobAttack(owner) : level.damageSources().generic();

        // The area is an axis-aligned cube reaching radius on each side, not a sphere: with the
        // default 3 it spans 6 blocks per axis, so entities in the corners more than 3 away still
        // count.
        final AABB area = new AABB(center, center).inflate(d.radius);
        final List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, area,
                e -> e.isAlive() && e != owner);
        // Each target is damaged before it is moved; knockback pushes opposite to the vector it is
        // given, so passing centre minus position sends targets outward, and push then adds 0.35
        // of upward velocity.
        for (final LivingEntity target : targets) {
            // Zero or negative damage skips hurt, which gives a pure shove.
            if (d.damage > 0) target.hurt(source, d.damage);
            // Horizontal shove away from the centre, plus a small upward bump.
            target.knockback(0.9, center.x - target.getX(), center.z - target.getZ());
            target.push(0, 0.35, 0);
        }

        // Wind-charge burst sound + the gust puff.
        level.playSound(null, center.x, center.y, center.z, SoundEvents.WIND_CHARGE_BURST, SoundSource.PLAYERS, 1.0F, 1.0F);
        // The particle is sent with a count of 1 and zero spread, giving a single gust emitter at
        // the centre.
        if (level instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.GUST_EMITTER_SMALL, center.x, center.y, center.z, 1, 0, 0, 0, 0);
        }
    }

    @Override
    public Codec<? extends GemBonus> getCodec() {
        return CODEC;
    }

    /**
     * Damage defaults to 0 and radius to 3.0 when omitted; the codec holds chance to the range 0
     * to 1.
     */
    public record BurstData(float chance, float damage, double radius) {
        public static final Codec<BurstData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.floatRange(0, 1).fieldOf("chance").forGetter(BurstData::chance),
                Codec.FLOAT.optionalFieldOf("damage", 0F).forGetter(BurstData::damage),
                Codec.DOUBLE.optionalFieldOf("radius", 3.0).forGetter(BurstData::radius)
        ).apply(inst, BurstData::new));
    }
}
