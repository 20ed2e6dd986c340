// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import net.md_5.bungee.config.Configuration;

public final class PluginDescriptionFile {
	final Configuration yml;

	public PluginDescriptionFile(java.io.InputStream stream) { yml = org.bukkit.configuration.file.FileConfiguration.YAML.load(stream); }
	public String getName() { return yml.getString("name"); }
	public String getMain() { return yml.getString("main"); }
	/**
	 * A missing version gives the text null, while Bukkit rejects such a plugin.yml.
	 */
	public String getVersion() { return "" + yml.get("version"); }
}
