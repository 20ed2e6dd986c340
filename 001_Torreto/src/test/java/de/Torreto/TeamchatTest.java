package de.Torreto;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import net.md_5.bungee.BungeeCord;
import org.junit.*;

public class TeamchatTest {
    static File config = new File("plugins/Teamchat/config.yml");
    static String out;

    @BeforeClass
    public static void startProxy() throws Exception {
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "suffix: ' &7!'\n".getBytes());
        System.setIn(new ByteArrayInputStream("alice: @team hello &aall\ncarol: @team hi\nbob: good game\n".getBytes()));
        PrintStream stdout = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            BungeeCord.main(new String[]{"alice=teamchat.use,teamchat.see", "bob=teamchat.see", "carol"});
        } finally {
            System.setOut(stdout);
        }
        out = buffer.toString("UTF-8");
    }

    @Test
    public void enableAddsDefaultsAndKeepsValues() throws Exception {
        String cfg = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        assertTrue(cfg.contains("SignalLetter: '@team'"));
        assertTrue(cfg.contains("prefix: '&6Teamchat &7| &6[player] &7>> &r[message]'"));
        assertTrue(cfg.contains("suffix: ' &7!'"));
    }

    @Test
    public void teamChatGoesToTeamOnly() {
        String line = " receives: §6Teamchat §7| §6alice §7>> §r hello §aall §7!";
        assertTrue(out.contains("alice" + line));
        assertTrue(out.contains("bob" + line));
        assertFalse(out.contains("carol receives"));
        assertFalse(out.contains("alice to server"));
        assertTrue(out.contains("carol to server: @team hi"));
        assertTrue(out.contains("bob to server: good game"));
    }
}
