// Stand-in for a player on the server: a name, the item in hand, permissions and an inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	/** What the player was shown, in order: messages and inventories. */
	public final List<String> shown = new ArrayList<>();
	private final String name;
	private final ItemStack itemInHand;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Material held, Collection<String> permissions) {
		this.name = name;
		this.itemInHand = new ItemStack(held, 1, null);
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		shown.add(message);
	}

	public void updateInventory() {
		shown.add("inventory " + inventory);
	}
}
