// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.socket.gem;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import dev.shadowsoffire.apotheosis.loot.LootCategory;
import java.util.*;

public record GemClass(String key, List<LootCategory> types) {
	public static final Codec<GemClass> CODEC = json -> {
		List<LootCategory> types = new ArrayList<>();
		for (JsonElement id : json.getAsJsonObject().getAsJsonArray("types")) {
			types.add(dev.shadowsoffire.apotheosis.Apoth.BuiltInRegs.LOOT_CATEGORY.holderByNameCodec().decode(id).value());
		}
		return new GemClass(Codec.STRING.fieldOf("key").decode(json.getAsJsonObject()), types);
	};
}
