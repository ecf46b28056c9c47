/*
 * Starts the proxy with MultiHub on but an empty Servers list, and checks that /hub and its alias
 * lobby leave the player on survival, print nothing and log nothing to the Proxy logger.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/** MultiHub on with no hub servers listed: /hub and its aliases have nowhere to send a player. */
public class NoHubsIT extends ProxyTestBase {
    @BeforeClass
    public static void startProxy() throws Exception {
        start("MultiHub: true\nServers: []\nAliasesCmd: [lobby]\nMessage: To the hub\nAlreadyInHub: Already there\n");
    }

    @Test
    public void hubAndAliasLeaveThePlayerWhereTheyAreWithoutAnError() {
        List<LogRecord> errors = new ArrayList<>();
        // The handler collects every record the Proxy logger lets through, so any logged warning
        // or error fails the count below.
        Logger.getLogger("Proxy").addHandler(new Handler() {
            public void publish(LogRecord record) { errors.add(record); }
            public void flush() { }
            public void close() { }
        });
        // Survival is the first server the proxy was given, which is where join puts a player the
        // plug-in does not move.
        assertEquals("Ann -> survival", type("join Ann").trim());
        assertEquals("", type("Ann /hub", "Ann /lobby"));
        assertEquals(0, errors.size());
    }
}
