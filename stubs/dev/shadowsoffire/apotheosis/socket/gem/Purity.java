// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.socket.gem;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import java.util.*;

public enum Purity {
	CRACKED, CHIPPED, FLAWED, NORMAL, FLAWLESS, PERFECT;

	public static <T> Codec<Map<Purity, T>> mapCodec(Codec<T> codec) {
		return json -> {
			Map<Purity, T> map = new EnumMap<>(Purity.class);
			for (String name : json.getAsJsonObject().keySet()) {
				Purity purity = Arrays.stream(values()).filter(p -> p.name().toLowerCase().equals(name)).findAny()
						.orElseThrow(() -> new JsonParseException("Unknown purity: " + name));
				map.put(purity, codec.fieldOf(name).decode(json.getAsJsonObject()));
			}
			return map;
		};
	}
}
