// Stand-in for the Minecraft server, with Vault and an economy plug-in: it loads the plug-in that plugin.yml names.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	/** The economy plug-in's balances, by player name. */
	public final Map<String, Double> balances = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server(boolean vault, boolean economy) {
		if (vault) {
			pluginManager.enablePlugin("Vault", new JavaPlugin());
		}
		if (economy) {
			servicesManager.register(Economy.class, (player, amount) -> {
				double balance = balances.getOrDefault(player.getName(), 0.0);
				boolean covered = balance >= amount;
				if (covered) {
					balances.put(player.getName(), balance - amount);
				}
				return new EconomyResponse(covered);
			});
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Loads and enables the plug-in that plugin.yml names, with its data folder in pluginsFolder. */
	public void load(File pluginsFolder) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		pluginManager.enablePlugin(description.getName(), plugin);
	}

	/** No argument: Vault and an economy; "novault": no Vault; "noeconomy": Vault without an economy. */
	public static void main(String[] args) throws Exception {
		String mode = args.length > 0 ? args[0] : "";
		new Server(!mode.equals("novault"), !mode.equals("noeconomy")).load(new File("plugins"));
	}
}
