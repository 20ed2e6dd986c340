// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;
import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	/**
	 * Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
	 */
	public enum Result { ALLOWED, KICK_OTHER }

	final Player player;
	final InetAddress realAddress;
	Result result = Result.ALLOWED;
	String message = "";

	public PlayerLoginEvent(Player player, InetAddress realAddress) { this.player = player; this.realAddress = realAddress; }
	public Player getPlayer() { return player; }
	public InetAddress getRealAddress() { return realAddress; }
	public Result getResult() { return result; }
	public String getKickMessage() { return message; }
	public void disallow(Result result, String message) { this.result = result; this.message = message; }
}
