// Stand-in for Bukkit's FileConfigurationOptions.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;

	/**
	 * Bukkit also offers copyDefaults() to read the flag.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}
