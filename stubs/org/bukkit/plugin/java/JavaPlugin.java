// Stand-in for Bukkit's base of a plug-in: what the host hands it, and its config.yml read over the bundled defaults.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.yaml.snakeyaml.*;

public class JavaPlugin {
	private Server server;
	private String name;
	private File configFile;
	private Config config;

	/** Called by the host before onEnable. */
	public void init(Server server, String name, File pluginsFolder) throws IOException {
		this.server = server;
		this.name = name;
		configFile = new File(pluginsFolder, name + "/config.yml");
		config = new Config(new Yaml().load(getClass().getResourceAsStream("/config.yml")), configFile.exists()
				? new Yaml().load(new String(Files.readAllBytes(configFile.toPath()))) : new HashMap<>());
	}

	public Server getServer() { return server; }

	/** The description is kept on the plug-in itself. */
	public JavaPlugin getDescription() { return this; }

	public String getName() { return name; }

	public Config getConfig() { return config; }

	public void saveConfig() {
		Map<String, Object> saved = new LinkedHashMap<>(config.copyDefaults ? config.defaults : new HashMap<>());
		saved.putAll(config.values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		configFile.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(configFile)) {
			new Yaml(options).dump(saved, writer);
		} catch (IOException e) {
			// Bukkit logs a failed save and carries on; this stub throws instead.
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	/**
	 * Bukkit's config has nested sections and many typed getters; this is one flat map over the
	 * defaults.
	 */
	public static class Config {
		private final Map<String, Object> defaults, values;
		private boolean copyDefaults;

		Config(Map<String, Object> defaults, Map<String, Object> values) {
			this.defaults = defaults;
			this.values = values;
		}

		/** The options are kept on the config itself. */
		public Config options() { return this; }

		public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

		private Object get(String key) { return values.getOrDefault(key, defaults.get(key)); }

		public String getString(String key) { return Objects.toString(get(key), null); }

		public double getDouble(String key) {
			Object value = get(key);
			return value instanceof Number ? ((Number) value).doubleValue() : 0;
		}
	}
}
