// Stand-in for Minecraft.
package net.minecraft.core;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceLocation key;
	private final Map<ResourceLocation, T> values = new HashMap<>();

	public Registry(ResourceLocation key) { this.key = key; }

	public ResourceLocation key() { return key; }

	/**
	 * Silently replaces an existing id; Minecraft's registry rejects a duplicate key.
	 */
	public void register(ResourceLocation id, T value) { values.put(id, value); }

	public T get(ResourceLocation id) { return values.get(id); }

	public Codec<Holder<T>> holderByNameCodec() {
		return json -> {
			T value = get(ResourceLocation.parse(json.getAsString()));
			if (value == null) throw new JsonParseException("Unknown " + key + ": " + json.getAsString());
			return () -> value;
		};
	}
}
