// Stand-in for Apothic Attributes.
package dev.shadowsoffire.apothic_attributes.api;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;

public class ALObjects {
	public static class EquipmentSlotGroups {
		public static final Set<EquipmentSlot> ANY = EnumSet.allOf(EquipmentSlot.class);
	}
}
