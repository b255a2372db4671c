// Stand-in for Bukkit's potion types that the plug-in makes.
package org.bukkit.potion;

public enum PotionType {
	INVISIBILITY, REGEN, STRENGTH, FIRE_RESISTANCE, INSTANT_HEAL
}
