/*
 * Refuses every login whose real connecting address is not in main's allowed list, kicking with
 * the configured deny message. It then records the refused player's name, UUID, address and a
 * local timestamp to the YAML data file, the MySQL opja table, or both, depending on main's flags.
 */
package de.Torreto.Listener;

import de.Torreto.main.OPJA.main;
import de.Torreto.util.MySQL;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginListener implements Listener{

	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		if(!main.allowedips.contains(e.getRealAddress().getHostAddress())){
			// Turns "&" into the "§" color prefix and "%linebreak%" into a newline, so "&cPleas
			// join" shows as colored text.
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, main.denymsg.replaceAll("&", "§").replaceAll("%linebreak%", "\n"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
			String time = sdf.format(new Date());
			if(main.saveinfile){
				// Entries are keyed by player name, so a second refused attempt under the same
				// name overwrites the earlier record.
				main.cfg.set(p.getName()+".name", p.getName());
				main.cfg.set(p.getName()+".uuid", p.getUniqueId().toString());
				main.cfg.set(p.getName()+".ip", e.getRealAddress().getHostAddress());
				main.cfg.set(p.getName()+".time", time);
				try {
					main.cfg.save(main.save);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if(main.saveinsql){
				// escape the player name before it goes into the SQL literal
				String name = p.getName().replace("\\", "\\\\").replace("'", "''");
				MySQL.update("INSERT INTO opja (name, uuid, ip, time) VALUES ('"+name+"','"+p.getUniqueId().toString()+"','"+e.getRealAddress().getHostAddress()+"','"+time+"')");
			}
		}
	}
}
