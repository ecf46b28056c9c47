/*
 * Serves a version string from a local HTTP server and checks the three console outcomes of the
 * plug-in's update check: a newer version, the same version, and a failed request once that server
 * is stopped.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import net.md_5.bungee.api.ProxyServer;

import org.junit.Test;

/** The update check, with the JVM's HTTP proxy setting pointing it at a local stand-in for the SpigotMC API. */
public class UpdateIT extends ProxyTestBase {
    private static String version = "2.0";

    @Test
    public void updateCheckTellsTheConsoleWhetherANewerVersionIsOut() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer spigot = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        spigot.createContext("/api/general.php", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(version.getBytes("UTF-8"));
            exchange.close();
        });
        spigot.start();
        System.setProperty("http.proxyPort", String.valueOf(spigot.getAddress().getPort()));
        assertEquals("[CONSOLE] New version of DordaNix available 2.0\n[CONSOLE] You have 1.0\n"
                + "[CONSOLE] Download: https://www.spigotmc.org/resources/hub-connector.53438/\n", start(null));
        // The handler reads the static version on each request, so from here on the check sees
        // 1.0, the same as the installed jar.
        version = "1.0";
        assertEquals("[CONSOLE] Plugin is up to date, No updates available at this time.\n", checkAgain());
        spigot.stop(0);
        assertEquals("[CONSOLE] Failed to check for an update on spigot.\n", checkAgain());
    }

    private static String checkAgain() throws Exception {
        // Update is loaded by the plug-in's own class loader, so it is reached by reflection, and
        // sendUpdater is invoked as a static method with no arguments; type then collects what it
        // printed.
        ClassLoader plugin = ProxyServer.getInstance().getPluginManager().getPlugin("DordaNix").getClass().getClassLoader();
        plugin.loadClass("DordaNix.Update").getMethod("sendUpdater").invoke(null);
        return type();
    }
}
