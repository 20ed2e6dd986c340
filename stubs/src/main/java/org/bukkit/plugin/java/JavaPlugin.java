// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import net.md_5.bungee.config.Configuration;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

/**
 * Keeps config.yml under plugins/<name> in the working directory, unlike Bukkit, whose plugin
 * loader supplies the data folder.
 */
public abstract class JavaPlugin implements Plugin {
	final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	final File configFile = new File("plugins/" + description.getName(), "config.yml");
	FileConfiguration config;

	public PluginDescriptionFile getDescription() { return description; }
	public Server getServer() { return Bukkit.getServer(); }
	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
	public void saveConfig() { try { getConfig().save(configFile); } catch (IOException e) { e.printStackTrace(); } }
	public void onEnable() {}
	public void onDisable() {}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		Configuration defaults = FileConfiguration.YAML.load(getClass().getResourceAsStream("/config.yml"));
		for (String key : defaults.getKeys()) config.addDefault(key, defaults.get(key));
	}

	public void saveDefaultConfig() {
		configFile.getParentFile().mkdirs();
		try { if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()); } catch (IOException e) { e.printStackTrace(); }
	}
}
