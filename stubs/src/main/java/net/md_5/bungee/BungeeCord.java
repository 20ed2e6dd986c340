// Stand-in for the BungeeCord proxy: the members of ProxyServer not written here fail when called.
package net.md_5.bungee;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.logging.Logger;
import net.bytebuddy.ByteBuddy;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public abstract class BungeeCord extends ProxyServer {
	final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager(this);

	public static BungeeCord getInstance() { return (BungeeCord) ProxyServer.getInstance(); }
	public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
	public PluginManager getPluginManager() { return pluginManager; }
	public Logger getLogger() { return Logger.getGlobal(); }
	public File getPluginsFolder() { return new File("plugins"); }

	public static void main(String[] args) throws Exception {
		BungeeCord proxy = new ByteBuddy().subclass(BungeeCord.class).make().load(BungeeCord.class.getClassLoader()).getLoaded().newInstance();
		setInstance(proxy);
		for (String arg : args) {
			String name = arg.split("=")[0];
			List<String> perms = Arrays.asList(arg.replaceFirst("^[^=]*=?", "").split(","));
			// Each player answers only getName, hasPermission and sendMessage, and any other
			// ProxiedPlayer method returns null; sendMessage prints to standard output, unlike
			// BungeeCord, where it goes to the player's client.
			proxy.players.put(name, (ProxiedPlayer) Proxy.newProxyInstance(ProxiedPlayer.class.getClassLoader(), new Class[]{ProxiedPlayer.class}, (player, method, a) -> {
				switch (method.getName()) {
					case "getName": return name;
					case "hasPermission": return perms.contains(a[0]);
					case "sendMessage": System.out.println(name + " receives: " + a[0]);
				}
				return null;
			}));
		}
		PluginManager manager = proxy.pluginManager;
		manager.detectPlugins(proxy.getPluginsFolder());
		manager.loadPlugins();
		manager.enablePlugins();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] chat = in.nextLine().split(": ", 2);
			if (!manager.callEvent(new ChatEvent(proxy.players.get(chat[0]), null, chat[1])).isCancelled()) System.out.println(chat[0] + " to server: " + chat[1]);
		}
	}
}
