// Stand-in for the Minecraft server with Vault and an economy plug-in: it enables the plug-in and fires clicks at it.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** The economy plug-in's balances, by player name. */
	public final Map<String, Double> balances = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server(boolean vault, boolean economy) {
		if (vault) {
			pluginManager.plugins.put("Vault", new JavaPlugin());
		}
		if (economy) {
			servicesManager.providers.put(Economy.class, (Economy) (player, amount) -> {
				double balance = balances.get(player.getName());
				balances.put(player.getName(), balance < amount ? balance : balance - amount);
				return new EconomyResponse(balance >= amount);
			});
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public ServicesManager getServicesManager() { return servicesManager; }

	/** Enables the plug-in that plugin.yml names. */
	public void load(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description.get("name"), pluginsFolder);
		pluginManager.plugins.put(description.get("name"), plugin);
		plugin.onEnable();
	}

	/** Fires a click: player name, balance, held Material, Action, permissions. */
	public Player click(String line) throws Exception {
		List<String> words = Arrays.asList(line.trim().split("\\s+"));
		balances.put(words.get(0), Double.valueOf(words.get(1)));
		Player player = new Player(words.get(0), Material.valueOf(words.get(2)), words.subList(4, words.size()));
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words.get(3))));
		return player;
	}

	/** "novault": no Vault; "noeconomy": Vault without an economy. Then a click a line. */
	public static void main(String[] args) throws Exception {
		String mode = args.length > 0 ? args[0] : "";
		Server server = new Server(!mode.equals("novault"), !mode.equals("noeconomy"));
		server.load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			Player player = server.click(in.nextLine());
			String name = player.getName();
			player.shown.forEach(shown -> System.out.println(name + ": " + shown));
			System.out.println(name + ": balance " + server.balances.get(name) + ", inventory " + player.getInventory());
		}
	}

	public static class PluginManager {
		private final Map<String, JavaPlugin> plugins = new HashMap<>();
		private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

		public JavaPlugin getPlugin(String name) { return plugins.get(name); }

		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

		/**
		 * Unlike Bukkit, where a disabled plug-in stays listed for getPlugin and has onDisable
		 * called, this stub drops it from the list, unhooks its listeners and calls nothing on it.
		 */
		public void disablePlugin(JavaPlugin plugin) {
			plugins.values().remove(plugin);
			listeners.values().removeIf(plugin::equals);
		}

		/** Hands the event to each @EventHandler method of the registered listeners that takes it. */
		public void callEvent(Object event) throws Exception {
			// Bukkit sorts handlers by priority and honours ignoreCancelled; here every annotated
			// public method whose first parameter accepts the event runs, in the order its
			// listener was registered.
			for (Listener listener : listeners.keySet()) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		}
	}

	public static class ServicesManager {
		private final Map<Class<?>, Object> providers = new HashMap<>();

		public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
			return providers.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(providers.get(service))) : null;
		}
	}
}
