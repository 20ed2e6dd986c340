/*
 * Plugin entry point that copies config values into public static fields, which the login listener
 * reads on every login. onEnable fills these fields and prepares whichever storage is enabled
 * before it registers the listener, so no login is checked before the allowed list is loaded.
 */
package de.Torreto.main.OPJA;

import de.Torreto.Listener.PlayerLoginListener;
import de.Torreto.util.MySQL;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	public static List<String> allowedips;
	public static String denymsg;
	
	public static boolean saveinfile;
	public static boolean saveinsql;
	
	public static String mysql_host;
	public static String mysql_port;
	public static String mysql_database;
	public static String mysql_username;
	public static String mysql_password;
	
	public static File save = new File("plugins/OnlyProxyJoinAdvance", "data.yml");
	/**
	 * Loaded once from the data file when the class initializes, before onEnable; the listener
	 * writes into this same object and saves it back to disk.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(save);
	
	public void onEnable(){
		// Makes sure DenyMessage exists in the config file, and reloadConfig then reads back what
		// is actually on disk.
		getConfig().options().copyDefaults(true);
		getConfig().addDefault("DenyMessage", "&aYoureServer %linebreak%  &cPleas join through the proxy!");
		this.saveDefaultConfig();
		this.saveConfig();
		
		reloadConfig();
		
		// A missing AllowedIps key gives an empty list, which makes the listener refuse every
		// login.
		allowedips = getConfig().getStringList("AllowedIps");
		denymsg = getConfig().getString("DenyMessage");
		
		saveinfile = getConfig().getBoolean("SaveDataInFile");
		saveinsql = getConfig().getBoolean("SaveDataInSQL");
		
		mysql_host = getConfig().getString("MySQL.host");
		mysql_port = getConfig().getString("MySQL.port");
		mysql_database = getConfig().getString("MySQL.database");
		mysql_username = getConfig().getString("MySQL.username");
		mysql_password = getConfig().getString("MySQL.password");
		
		// The double negative is simply saveinfile being true.
		if(!(saveinfile == false)){
			if(!save.exists()){
					try {
						save.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
		if(!(saveinsql == false)){
			try {
				MySQL.connect(mysql_host, mysql_port, mysql_database, mysql_username, mysql_password);
				MySQL.createTable();
			} catch (SQLException e) {
				// A connection or table failure is only reported on the console, and enabling
				// continues.
				Bukkit.getConsoleSender().sendMessage("§8[§6OPJA§8] §4MySQL Error!");
			}
		}
		
		getServer().getPluginManager().registerEvents(new PlayerLoginListener(), this);
		Bukkit.getConsoleSender().sendMessage("§aOnlyProxyJoinAdvance §ev."+this.getDescription().getVersion()+" §ais enabled!");
	}
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage("§cOnlyProxyJoinAdvance §ev."+this.getDescription().getVersion()+" §cis disable!");
	}
}
