import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** The plug-in's jobs with the config.yml it ships. */
public class DordaNixIT extends ProxyTestBase {
    @BeforeClass
    public static void startProxy() throws Exception {
        // Passing null writes no config.yml, so the file checked below can only come from the
        // plug-in's enable step.
        start(null);
    }

    @Test
    public void enableCopiesConfigToDataFolder() {
        assertTrue(new File(pluginsFolder, "DordaNix/config.yml").isFile());
    }

    @Test
    public void joinSendsPlayerToAHub() {
        // The [12] class accepts either hub, so the test does not depend on which of the two is
        // picked.
        assertTrue(type("join Ann").matches("Ann -> hub[12]\\s*"));
    }

    @Test
    public void hubMovesPlayerOffTheHubsAndRefusesTheRest() {
        type("join Bob", "Bob /server survival");
        String moved = type("Bob /hub");
        assertTrue(moved, moved.matches("Bob -> hub[12]\\s+\\[Bob\\] Sending you to the hub...\\s*"));
        assertEquals("[Bob] You are already in a hub!", type("Bob /hub").trim());
        // A line with no player name in front is a console command, so here the plug-in refuses a
        // non-player sender.
        assertEquals("[CONSOLE] [DordaNix] Only Players can execute this command!", type("hub").trim());
    }

    @Test
    public void pingTellsThePlayersPing() {
        type("join Cat 42");
        assertEquals("[Cat] Your Ping is 42 ms", type("Cat /ping").trim());
    }

    @Test
    public void aliasCommandMovesPlayerToAHubAndGoesNoFurther() {
        type("join Dee", "Dee /server survival");
        String moved = type("Dee /lobby");
        assertTrue(moved, moved.matches("Dee -> hub[12]\\s+\\[Dee\\] Sending you to the hub...\\s*"));
    }

    @Test
    public void findTellsWhereAPlayerIs() {
        type("join Eli", "Eli /server survival", "join Gus");
        assertEquals("[Gus] [DordaNix] Eli is on survival", type("Gus /find Eli").trim());
        assertEquals("[CONSOLE] [DordaNix] Nobody is not online!", type("find Nobody").trim());
        assertEquals("[CONSOLE] [DordaNix] Usage: /find <player>", type("find").trim());
    }
}
