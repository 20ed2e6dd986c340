// Stand-in for Bukkit's FileConfiguration, in BungeeCord's config library.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.List;
import net.md_5.bungee.config.*;

public abstract class FileConfiguration {
	public static final ConfigurationProvider YAML = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class);
	final FileConfigurationOptions options = new FileConfigurationOptions();
	final Configuration defaults = new Configuration();
	Configuration values = new Configuration(defaults);

	public FileConfigurationOptions options() { return options; }
	public void addDefault(String path, Object value) { defaults.set(path, value); }
	public void set(String path, Object value) { values.set(path, value); }
	public boolean getBoolean(String path) { return values.getBoolean(path); }
	public List<String> getStringList(String path) { return values.getStringList(path); }
	public String getString(String path) { Object value = values.get(path); return value == null ? null : "" + value; }

	public void save(File file) throws IOException {
		// Only missing top-level default keys are copied; Bukkit also fills defaults missing
		// inside sections the file already has.
		for (String key : defaults.getKeys()) if (options.copyDefaults && !values.contains(key)) values.set(key, defaults.get(key));
		YAML.save(values, file);
	}
}
