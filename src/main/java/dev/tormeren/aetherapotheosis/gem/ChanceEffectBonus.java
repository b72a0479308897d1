/*
 * Gem bonus that rolls a per-purity chance to give a living target a mob effect, either on a melee
 * hit or when an arrow hits an entity. The codec reads the effect and a map from purity to
 * EffectData out of data. The support check, the tooltip and both hit hooks all look up that same
 * map by the gem's purity. tryApply is the shared roll behind both hooks.
 */
package dev.tormeren.aetherapotheosis.gem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.shadowsoffire.apotheosis.socket.gem.GemClass;
import dev.shadowsoffire.apotheosis.socket.gem.GemInstance;
import dev.shadowsoffire.apotheosis.socket.gem.GemView;
import dev.shadowsoffire.apotheosis.socket.gem.Purity;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

/** On-hit: chance to apply a mob effect (data drives the per-purity chance/duration/level). */
public class ChanceEffectBonus extends GemBonus {

    public static final Codec<ChanceEffectBonus> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            gemClass(),
            BuiltInRegistries.MOB_EFFECT.holderByNameCodec().fieldOf("mob_effect").forGetter(a -> a.effect),
            Purity.mapCodec(EffectData.CODEC).fieldOf("values").forGetter(a -> a.values)
    ).apply(inst, ChanceEffectBonus::new));

    private final Holder<MobEffect> effect;
    /**
     * Purities absent from this map are unsupported, and tryApply does nothing for them.
     */
    private final Map<Purity, EffectData> values;

    public ChanceEffectBonus(final GemClass gemClass, final Holder<MobEffect> effect, final Map<Purity, EffectData> values) {
        super(gemClass);
        this.effect = effect;
        this.values = values;
    }

    @Override
    public boolean supports(final Purity purity) {
        return this.values.containsKey(purity);
    }

    @Override
    public Component getSocketBonusTooltip(final GemView gem, final AttributeTooltipContext ctx) {
        final EffectData d = this.values.get(gem.purity());
        // Chance is shown as a truncated percent and duration is converted from ticks to whole
        // seconds, so chance 0.255 with duration 130 shows as 25 and 6.
        return Component.translatable("bonus.aether_apotheosis.chance_effect",
                        (int) (d.chance * 100), Component.translatable(this.effect.value().getDescriptionId()), d.duration / 20)
                .withStyle(ChatFormatting.YELLOW);
    }

    private void tryApply(final GemInstance inst, final LivingEntity target) {
        final EffectData d = this.values.get(inst.purity());
        // nextFloat returns a value in [0,1), so chance 0 never applies the effect and chance 1
        // always does; the roll uses the target's random source.
        if (d != null && target.getRandom().nextFloat() < d.chance) {
            target.addEffect(new MobEffectInstance(this.effect, d.duration, d.amplifier));
        }
    }

    @Override
    public void doPostAttack(final GemInstance inst, final LivingEntity user, final Entity target) {
        // Non-living entities that are hit get nothing.
        if (target instanceof LivingEntity le) this.tryApply(inst, le);
    }

    @Override
    public void onProjectileImpact(final GemInstance inst, final Projectile proj, final HitResult res) {
        // Only arrows that hit an entity count; the ENTITY type check is what the cast below
        // relies on, and block hits are ignored.
        if (proj instanceof AbstractArrow && res.getType() == HitResult.Type.ENTITY) {
            final var e = ((EntityHitResult) res).getEntity();
            if (e instanceof LivingEntity le) this.tryApply(inst, le);
        }
    }

    @Override
    public Codec<? extends GemBonus> getCodec() {
        return CODEC;
    }

    /**
     * Duration is in ticks, and amplifier is zero-based and defaults to 0 (level I) when omitted;
     * the codec holds chance to the range 0 to 1.
     */
    public record EffectData(float chance, int duration, int amplifier) {
        public static final Codec<EffectData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.floatRange(0, 1).fieldOf("chance").forGetter(EffectData::chance),
                Codec.INT.fieldOf("duration").forGetter(EffectData::duration),
                Codec.INT.optionalFieldOf("amplifier", 0).forGetter(EffectData::amplifier)
        ).apply(inst, EffectData::new));
    }
}
