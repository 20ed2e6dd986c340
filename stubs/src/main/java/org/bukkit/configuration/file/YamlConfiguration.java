// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(java.io.File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Errors are dropped silently, while Bukkit logs read errors other than a missing file.
		try { config.values = YAML.load(file, config.defaults); } catch (java.io.IOException e) {}
		return config;
	}
}
