// Stand-in for Bukkit's item types: the ingredients and the potion.
package org.bukkit;

public enum Material {
	FERMENTED_SPIDER_EYE, GHAST_TEAR, BLAZE_POWDER, MAGMA_CREAM, SPECKLED_MELON, POTION
}
