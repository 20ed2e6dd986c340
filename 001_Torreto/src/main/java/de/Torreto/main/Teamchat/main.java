/*
 * Sets up the plugin on enable. It creates plugins/Teamchat/config.yml if absent, registers
 * ChatListener, fills missing keys with defaults, and copies SignalLetter, prefix and suffix into
 * public static fields that ChatListener reads on every chat event. These fields stay null until
 * the config load in onEnable succeeds.
 */
package de.Torreto.main.Teamchat;

import de.Torreto.Listeners.ChatListener;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class main extends Plugin {

    /**
     * Both paths are relative to the proxy's working directory.
     */
    public static File folder = new File("plugins/Teamchat");
    public static File config = new File(folder.getPath(), "config.yml");
    public static String sl;
    public static String prefix;
    public static String suffix;

    @Override
    public void onEnable() {
        if (!folder.exists()) {
            folder.mkdir();
        }

        if (!config.exists()) {
            try {
                config.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        BungeeCord.getInstance().getPluginManager().registerListener(this, new ChatListener());

        try {

            Configuration cfg = ConfigurationProvider.getProvider(YamlConfiguration.class).load(config);

            // Keys already present keep their values and only absent ones get these defaults, so a
            // fresh empty file ends up holding all three keys.
            addDefault(cfg, "SignalLetter", "@team");
            addDefault(cfg, "prefix", "&6Teamchat &7| &6[player] &7>> &r[message]");
            addDefault(cfg, "suffix", "");
            ConfigurationProvider.getProvider(YamlConfiguration.class).save(cfg, config);
            sl = cfg.getString("SignalLetter");
            prefix = cfg.getString("prefix");
            suffix = cfg.getString("suffix");

            } catch (IOException e) {
                e.printStackTrace();
            }
        

    }

    /**
     * Prints the current value at path, then, only if that value is null, sets the given value and
     * writes the whole configuration back to the config file immediately.
     */
    public static void addDefault(Configuration cfg, String path, Object value) {
        System.out.println(cfg.get(path));

        if (cfg.get(path) == null) {
            cfg.set(path, value);
            try {
                ConfigurationProvider.getProvider(YamlConfiguration.class).save(cfg, config);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
