// Stand-in for a player on the server: a name, the item in hand, permissions, an inventory and what the player was shown.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {
	/** The messages and inventories shown to the player, in order. */
	public final List<String> shown = new ArrayList<>();
	private final String name;
	private final Material held;
	private final Collection<String> permissions;
	private final Inventory inventory = new Inventory();

	public Player(String name, Material held, Collection<String> permissions) {
		this.name = name;
		this.held = held;
		this.permissions = permissions;
	}

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public ItemStack getItemInHand() { return new ItemStack(held, 1, null); }

	public Inventory getInventory() { return inventory; }

	public void sendMessage(String message) { shown.add(message); }

	/**
	 * Bukkit resends the inventory to the client; this stub only records it in shown.
	 */
	public void updateInventory() { shown.add("inventory " + inventory); }

	public static class Inventory extends ArrayList<ItemStack> {
		public void addItem(ItemStack item) { add(item); }
	}
}
