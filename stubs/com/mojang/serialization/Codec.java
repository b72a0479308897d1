// Stand-in for Mojang's serialization library: decodes Gson JSON.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
	Codec<String> STRING = JsonElement::getAsString;
	Codec<Integer> INT = JsonElement::getAsInt;
	Codec<Float> FLOAT = JsonElement::getAsFloat;
	Codec<Double> DOUBLE = JsonElement::getAsDouble;

	A decode(JsonElement json);

	static Codec<Float> floatRange(float min, float max) {
		return json -> {
			float v = FLOAT.decode(json);
			// Throws here; the real floatRange returns an error result instead.
			if (v < min || v > max) throw new JsonParseException("Value " + v + " outside of range [" + min + ":" + max + "]");
			return v;
		};
	}

	default <O> RecordCodecBuilder<O, A> fieldOf(String name) {
		return obj -> {
			if (!obj.has(name)) throw new JsonParseException("No key " + name);
			return decode(obj.get(name));
		};
	}

	default <O> RecordCodecBuilder<O, A> optionalFieldOf(String name, A defaultValue) {
		return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue;
	}
}
