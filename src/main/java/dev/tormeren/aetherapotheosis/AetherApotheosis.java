/*
 * Mod entry point: the constructor registers three gem bonus codecs under this mod's namespace,
 * then sets up the Gloves loot category on the mod bus and the Accessories bridge, and finally
 * logs. The id helper builds the namespaced ids used for those bonus codecs and for the Gloves
 * tag.
 */
package dev.tormeren.aetherapotheosis;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import dev.tormeren.aetherapotheosis.gem.ChanceEffectBonus;
import dev.tormeren.aetherapotheosis.gem.LightningStrikeBonus;
import dev.tormeren.aetherapotheosis.gem.WindBurstBonus;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Aether x Apotheosis.
 *
 * <p>Registers the custom gem bonuses and the Gloves integration; the rest of the
 * content is datapack-driven.
 */
@Mod(AetherApotheosis.MODID)
public class AetherApotheosis {
    public static final String MODID = "aether_apotheosis";

    private static final Logger LOGGER = LogUtils.getLogger();

    public AetherApotheosis(final IEventBus modBus, final ModContainer container) {
        // Custom gem bonus types.
        registerBonus("chance_effect", ChanceEffectBonus.CODEC);
        registerBonus("wind_burst", WindBurstBonus.CODEC);
        registerBonus("lightning_strike", LightningStrikeBonus.CODEC);

        AAGloves.init(modBus);
        // The bridge catches its own failures and only logs them, so the constructor still
        // finishes when the Accessories hookup fails.
        AAGloves.registerAccessoriesBridge();

        LOGGER.info("[Aether x Apotheosis] Registered custom gem bonuses; datapack content active.");
    }

    private static void registerBonus(final String path, final Codec<? extends GemBonus> codec) {
        GemBonus.CODEC.register(id(path), codec);
    }

    /** Id in this mod's namespace. */
    public static ResourceLocation id(final String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
