// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
	public static final String WIND_CHARGE_BURST = "wind_charge_burst";
}
