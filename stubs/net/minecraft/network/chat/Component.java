// Stand-in for Minecraft: text from the lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;

public class Component {
	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static Component translatable(String key, Object... args) { return new Component(key, args); }

	/**
	 * Ignores the style, unlike Minecraft's withStyle, which applies it.
	 */
	public Component withStyle(ChatFormatting style) { return this; }

	public String getString() {
		String[] parts = key.split("\\.");
		JsonObject lang = parts.length < 2 ? null : new ResourceLocation(parts[1], "en_us").readJson("assets", "lang");
		if (lang == null || !lang.has(key)) return key;
		Object[] filled = args.clone();
		for (int i = 0; i < filled.length; i++) if (filled[i] instanceof Component c) filled[i] = c.getString();
		return String.format(lang.get(key).getAsString(), filled);
	}
}
