/*
 * Runs the Teamchat plugin once through the stub proxy before both tests: config.yml starts with
 * only a suffix, three chat lines come from scripted standard input, output is captured, and alice
 * may use and see team chat, bob may only see it, and carol may do neither.
 */
package de.Torreto;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import net.md_5.bungee.BungeeCord;
import org.junit.*;

public class TeamchatTest {
	static Path config = Paths.get("plugins/Teamchat/config.yml");
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void startProxy() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, "suffix: ' &7!'".getBytes());
		System.setIn(new ByteArrayInputStream("alice: @team hello &aall\ncarol: @team hi\nbob: good game".getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		BungeeCord.main(new String[]{"alice=teamchat.use,teamchat.see", "bob=teamchat.see", "carol"});
	}

	@Test
	public void enableAddsDefaultsAndKeepsValues() throws Exception {
		assertEquals("suffix: ' &7!'\nSignalLetter: '@team'\nprefix: '&6Teamchat &7| &6[player] &7>> &r[message]'\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void teamChatGoesToTeamOnly() throws Exception {
		// From alice's '@team hello &aall', only ' hello &aall' fills [message]; the & codes turn
		// into § and the suffix ends the line.
		String line = " receives: §6Teamchat §7| §6alice §7>> §r hello §aall §7!\n";
		assertTrue(out.toString("UTF-8").endsWith("alice" + line + "bob" + line + "carol to server: @team hi\nbob to server: good game\n"));
	}
}
