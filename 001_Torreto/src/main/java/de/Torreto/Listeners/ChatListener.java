/*
 * Routes chat into a staff channel. A message from a player with teamchat.use that starts with
 * main's signal text is cancelled from normal chat, and a formatted copy goes to each online
 * player with teamchat.see. Formatting uses main's static prefix and suffix, which onEnable must
 * load first.
 */
package de.Torreto.Listeners;

import de.Torreto.main.Teamchat.main;

import java.io.IOException;
import java.util.regex.Pattern;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import net.md_5.bungee.event.EventHandler;

public class ChatListener implements Listener {


    @EventHandler
    public void onChat(ChatEvent e) {
        // Only players are handled, because the permission checks and the [player] name need a
        // ProxiedPlayer.
        if (!(e.getSender() instanceof ProxiedPlayer)) {
            return;
        }
        ProxiedPlayer p = (ProxiedPlayer) e.getSender();
        String msg = e.getMessage();
        if (msg.startsWith(main.sl) && p.hasPermission("teamchat.use")) {
            // The message is suppressed even when nobody online holds teamchat.see.
            e.setCancelled(true);
            for (ProxiedPlayer all : BungeeCord.getInstance().getPlayers()) {
                if (all.hasPermission("teamchat.see")) {
                    try {

                        // SignalLetter is re-read from the file for each recipient. With the
                        // defaults, Alex sending "@team hi" yields "Teamchat | Alex >>  hi" in
                        // colour.
                        Configuration cfg = ConfigurationProvider.getProvider(YamlConfiguration.class).load(main.config);

                        // SignalLetter is matched as plain text by replaceFirst, and '&'
                        // colour codes in the player's text are translated too.
                        all.sendMessage(ChatColor.translateAlternateColorCodes('&', main.prefix.replace("[player]", p.getName()).replace("[message]", ChatColor.translateAlternateColorCodes('&', msg.replaceFirst(Pattern.quote(cfg.getString("SignalLetter")), "")))) + ChatColor.translateAlternateColorCodes('&', main.suffix).replace(main.sl, ""));
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }
}
