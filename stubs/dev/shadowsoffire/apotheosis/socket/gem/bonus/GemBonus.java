// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.socket.gem.bonus;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import dev.shadowsoffire.apotheosis.socket.gem.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

public abstract class GemBonus {
	public static final CodecMap CODEC = new CodecMap();

	protected final GemClass gemClass;

	public GemBonus(GemClass gemClass) { this.gemClass = gemClass; }

	protected static <T extends GemBonus> RecordCodecBuilder<T, GemClass> gemClass() {
		return GemClass.CODEC.fieldOf("gem_class").forGetter(b -> b.gemClass);
	}

	public abstract Codec<? extends GemBonus> getCodec();

	public abstract boolean supports(Purity purity);

	public abstract Component getSocketBonusTooltip(GemView gem, AttributeTooltipContext ctx);

	public void doPostAttack(GemInstance inst, LivingEntity user, Entity target) {}

	public void onProjectileImpact(GemInstance inst, Projectile proj, HitResult res) {}

	public static class CodecMap implements Codec<GemBonus> {
		private final Map<ResourceLocation, Codec<? extends GemBonus>> codecs = new HashMap<>();

		public void register(ResourceLocation id, Codec<? extends GemBonus> codec) { codecs.put(id, codec); }

		@Override
		public GemBonus decode(JsonElement json) {
			ResourceLocation type = ResourceLocation.parse(STRING.fieldOf("type").decode(json.getAsJsonObject()));
			if (!codecs.containsKey(type)) throw new JsonParseException("Unknown gem bonus type: " + type);
			return codecs.get(type).decode(json);
		}
	}
}
