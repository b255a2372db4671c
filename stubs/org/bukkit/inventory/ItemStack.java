// Stand-in for Bukkit's item stack: an amount of one material and, for a potion, what it holds.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final String data;

	public ItemStack(Material type, int amount, String data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() { return type; }

	/**
	 * Prints as amount, label and type, such as 1 SPLASH REGEN POTION, unlike Bukkit's
	 * ItemStack{...} form.
	 */
	@Override
	public String toString() { return amount + " " + (data == null ? "" : data + " ") + type; }
}
