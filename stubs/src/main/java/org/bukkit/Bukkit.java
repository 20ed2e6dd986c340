// Stand-in for the Spigot server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	static final List<Listener> listeners = new ArrayList<>();

	public static Server getServer() { return () -> (listener, plugin) -> listeners.add(listener); }
	public static ConsoleCommandSender getConsoleSender() { return System.out::println; }

	public static void main(String[] args) throws Exception {
		List<JavaPlugin> plugins = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()});
			plugins.add((JavaPlugin) loader.loadClass(new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain()).newInstance());
		}
		plugins.forEach(JavaPlugin::onEnable);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] login = in.nextLine().split(" ");
			UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + login[0]).getBytes("UTF-8"));
			PlayerLoginEvent event = new PlayerLoginEvent(new Player() {
				public String getName() { return login[0]; }
				public UUID getUniqueId() { return uuid; }
			}, InetAddress.getByName(login[1]));
			// Every public @EventHandler method of each listener gets the login event whatever its
			// parameter type or priority, unlike Bukkit, which matches handlers to the event type.
			for (Listener listener : listeners) for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) try { method.invoke(listener, event); } catch (Exception e) { e.printStackTrace(); }
			}
			System.out.println(login[0] + ": " + event.getResult() + " " + event.getKickMessage());
		}
		plugins.forEach(JavaPlugin::onDisable);
	}
}
