/*
 * Gem bonus that rolls a per-purity chance to summon a lightning bolt, either at the target after
 * a melee hit or at the hit location where an arrow lands. Both hooks look up the chance by purity
 * and return early when not on the server. They then hand the position and an optional owner to
 * strike, which spawns the bolt.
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

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

/**
 * On-hit: chance to spawn a vanilla lightning bolt at the target, or at the impact point
 * of an arrow.
 */
public class LightningStrikeBonus extends GemBonus {

    public static final Codec<LightningStrikeBonus> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            gemClass(),
            Purity.mapCodec(Codec.floatRange(0, 1)).fieldOf("values").forGetter(a -> a.chances)
    ).apply(inst, LightningStrikeBonus::new));

    /**
     * Maps purity to a chance from 0 to 1, checked by the codec; purities missing here are
     * unsupported and never strike.
     */
    private final Map<Purity, Float> chances;

    public LightningStrikeBonus(final GemClass gemClass, final Map<Purity, Float> chances) {
        super(gemClass);
        this.chances = chances;
    }

    @Override
    public boolean supports(final Purity purity) {
        return this.chances.containsKey(purity);
    }

    @Override
    public Component getSocketBonusTooltip(final GemView gem, final AttributeTooltipContext ctx) {
        final float chance = this.chances.get(gem.purity());
        // Shows the percent with two decimals, so 0.125 becomes "12.50".
        return Component.translatable("bonus.aether_apotheosis.lightning_strike",
                String.format("%.2f", chance * 100)).withStyle(ChatFormatting.YELLOW);
    }

    @Override
    public void doPostAttack(final GemInstance inst, final LivingEntity user, @Nullable final Entity target) {
        // Spawning needs a ServerLevel, so client-side calls and attacks without a target stop
        // here.
        if (target == null || !(user.level() instanceof ServerLevel level)) return;
        final Float chance = this.chances.get(inst.purity());
        if (chance != null && user.getRandom().nextFloat() < chance) this.strike(level, target.position(), user);
    }

    @Override
    public void onProjectileImpact(final GemInstance inst, final Projectile proj, final HitResult res) {
        // Unlike the melee path, the hit type is not checked here, so an arrow that hits a block
        // can also strike at that point; the owner may be null or may not be a player.
        if (!(proj instanceof AbstractArrow) || !(proj.level() instanceof ServerLevel level)) return;
        final Float chance = this.chances.get(inst.purity());
        if (chance != null && proj.getRandom().nextFloat() < chance) this.strike(level, res.getLocation(), proj.getOwner());
    }

    private void strike(final ServerLevel level, final Vec3 pos, @Nullable final Entity owner) {
        final LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        // create can return null, and in that case nothing is spawned.
        if (bolt == null) return;
        bolt.moveTo(pos.x, pos.y, pos.z);
        // Without a player owner, the bolt has no cause set.
        if (owner instanceof ServerPlayer sp) bolt.setCause(sp); // attribute the strike to the player
        level.addFreshEntity(bolt);
    }

    @Override
    public Codec<? extends GemBonus> getCodec() {
        return CODEC;
    }
}
