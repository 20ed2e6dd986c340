// Stand-in for the BungeeCord proxy, which no registry serves: only what the plug-ins call, the rest
// of ProxyServer is left abstract and fails when called. Players come from the arguments
// (name=perm1,perm2), chats from standard input (name: message).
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
    private final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);

    public static BungeeCord getInstance() { return (BungeeCord) ProxyServer.getInstance(); }
    public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
    public PluginManager getPluginManager() { return pluginManager; }
    public Logger getLogger() { return Logger.getLogger("BungeeCord"); }
    public File getPluginsFolder() { return new File("plugins"); }

    public static void main(String[] args) throws Exception {
        ProxyServer.setInstance(new ByteBuddy().subclass(BungeeCord.class).make()
                .load(BungeeCord.class.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance());
        BungeeCord proxy = getInstance();
        for (String arg : args) {
            String name = arg.split("=")[0];
            List<String> perms = Arrays.asList(arg.replaceFirst("^[^=]*=?", "").split(","));
            proxy.players.put(name, (ProxiedPlayer) Proxy.newProxyInstance(BungeeCord.class.getClassLoader(),
                    new Class<?>[]{ProxiedPlayer.class}, (p, m, a) -> {
                        switch (m.getName()) {
                            case "getName": return name;
                            case "hasPermission": return perms.contains(a[0]);
                            case "sendMessage": System.out.println(name + " receives: " + a[0]); return null;
                            default: throw new UnsupportedOperationException(m.getName());
                        }
                    }));
        }
        proxy.pluginManager.detectPlugins(proxy.getPluginsFolder());
        proxy.pluginManager.loadPlugins();
        proxy.pluginManager.enablePlugins();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] chat = in.nextLine().split(": ", 2);
            if (!proxy.pluginManager.callEvent(new ChatEvent(proxy.players.get(chat[0]), null, chat[1])).isCancelled()) {
                System.out.println(chat[0] + " to server: " + chat[1]);
            }
        }
    }
}
