// Stand-in for Bukkit's legacy potion: a type, splash or not, made into potion items.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	private final PotionType type;
	private boolean splash;

	public Potion(PotionType type) { this.type = type; }

	public void setSplash(boolean splash) { this.splash = splash; }

	/**
	 * Bukkit encodes the potion in the item itself; here type and splash are only a text label.
	 */
	public ItemStack toItemStack(int amount) { return new ItemStack(Material.POTION, amount, (splash ? "SPLASH " : "") + type); }
}
