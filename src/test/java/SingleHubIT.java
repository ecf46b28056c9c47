import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** MultiHub and Ping turned off in the config the server owner wrote. */
public class SingleHubIT extends ProxyTestBase {
    @BeforeClass
    public static void startProxy() throws Exception {
        // Servers names hub1 but Server names hub2. The /hub test expects hub2, so with MultiHub
        // off only Server is used.
        start("MultiHub: false\nServers: [hub1]\nServer: hub2\nAliasesCmd: []\nMessage: To the hub\n"
                + "AlreadyInHub: Already there\nPing: false\nPingMsgFalse: '&cPing is off'\n");
    }

    @Test
    public void joinLeavesPlayerWhereTheProxyPutThem() {
        assertEquals("Dan -> survival", type("join Dan").trim());
    }

    @Test
    public void hubSendsPlayerToTheOneServer() {
        type("join Eve");
        assertEquals("Eve -> hub2\n[Eve] To the hub", type("Eve /hub").trim());
    }

    @Test
    public void pingAnswersPingMsgFalse() {
        type("join Fay");
        assertEquals("[Fay] Ping is off", type("Fay /ping").trim());
    }
}
