// Stand-in for Vault's economy service, which an economy plug-in provides.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	/**
	 * Vault's interface has many more methods than this one.
	 */
	EconomyResponse withdrawPlayer(Player player, double amount);
}
