// Stand-in for Minecraft.
package net.minecraft.resources;

import com.google.gson.*;
import java.io.*;

public record ResourceLocation(String getNamespace, String getPath) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

	/**
	 * Accepts any characters; Minecraft's parse throws on invalid ones.
	 */
	public static ResourceLocation parse(String id) {
		String[] parts = id.split(":", 2);
		return parts.length < 2 ? new ResourceLocation("minecraft", id) : new ResourceLocation(parts[0], parts[1]);
	}

	public JsonObject readJson(String root, String folder) {
		try (InputStream in = getClass().getResourceAsStream("/" + root + "/" + getNamespace + "/" + folder + "/" + getPath + ".json")) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String toString() { return getNamespace + ":" + getPath; }
}
