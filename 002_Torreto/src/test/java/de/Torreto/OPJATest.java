/*
 * Runs the OnlyProxyJoinAdvance plugin once on the stub server before all tests: the opja table
 * and the data file are cleared, config.yml turns on SQL saving, two logins from different
 * addresses are scripted, and output is captured until the server disables its plugins. The tests
 * check the filled-in config defaults, that only the listed address got in, and that the refused
 * login reached both the file and the table.
 */
package de.Torreto;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.sql.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class OPJATest {
	static String folder = "plugins/OnlyProxyJoinAdvance/", out;
	static Statement db;

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(folder + file)));
	}

	@BeforeClass
	public static void startServer() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://localhost/opja", "opja", "opja").createStatement();
		db.execute("DROP TABLE IF EXISTS opja");
		new File(folder).mkdirs();
		new File(folder + "data.yml").delete();
		Files.write(Paths.get(folder + "config.yml"), "SaveDataInSQL: true".getBytes());
		System.setIn(new ByteArrayInputStream("alice 127.0.0.1\no'neil 127.0.0.2".getBytes()));
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		Bukkit.main(null);
		out = buffer.toString("UTF-8");
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		assertTrue(read("config.yml").matches("SaveDataInSQL: true\nAllowedIps:\n- 127.0.0.1\nSaveDataInFile: true\nMySQL:\n(  .*\n){5}DenyMessage: '&aYoureServer.*'\n"));
	}

	@Test
	public void onlyListedAddressesGetIn() {
		assertTrue(out.endsWith("§ev.1.0 §ais enabled!\nalice: ALLOWED \no'neil: KICK_OTHER §aYoureServer \n  §cPleas join through the proxy!\n§cOnlyProxyJoinAdvance §ev.1.0 §cis disable!\n"));
	}

	@Test
	public void refusedLoginInFile() throws Exception {
		// The uuid is the offline-player UUID the stub server derives from the name, and the time
		// is matched only by its shape.
		assertTrue(read("data.yml").matches("o'neil:\n  name: o'neil\n  uuid: 4c532ee7-cb51-3145-95df-323766d734f8\n  ip: 127.0.0.2\n  time: [0-9.]+ - [0-9:]+\n"));
	}

	@Test
	public void refusedLoginInDatabase() throws Exception {
		ResultSet row = db.executeQuery("SELECT CONCAT_WS(' ', name, ip) FROM opja");
		row.next();
		assertEquals("o'neil 127.0.0.2", row.getString(1));
		assertFalse(row.next());
	}
}
