import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** The plug-in's jobs with the config.yml it ships. */
public class DordaNixIT extends ProxyTestBase {
    @BeforeClass
    public static void startProxy() throws Exception {
        start(null);
    }

    @Test
    public void enableCopiesConfigToDataFolder() {
        assertTrue(new File(pluginsFolder, "DordaNix/config.yml").isFile());
    }

    @Test
    public void joinSendsPlayerToAHub() {
        assertTrue(type("join Ann").matches("Ann -> hub[12]\\s*"));
    }

    @Test
    public void hubMovesPlayerOffTheHubsAndRefusesTheRest() {
        type("join Bob", "Bob /server survival");
        String moved = type("Bob /hub");
        assertTrue(moved, moved.matches("Bob -> hub[12]\\s+\\[Bob\\] Sending you to the hub...\\s*"));
        assertEquals("[Bob] You are already in a hub!", type("Bob /hub").trim());
        assertEquals("[CONSOLE] [DordaNix] Only Players can execute this command!", type("hub").trim());
    }

    @Test
    public void pingTellsThePlayersPing() {
        type("join Cat 42");
        assertEquals("[Cat] Your Ping is 42 ms", type("Cat /ping").trim());
    }
}
