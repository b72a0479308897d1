// Stand-in for NeoForge.
package net.neoforged.neoforge.common.util;

public interface AttributeTooltipContext {}
