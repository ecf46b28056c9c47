/*
 * Checks a remote version endpoint once and compares the version it returns with the plugin's
 * declared version. It prints the result to the proxy console. The request is a POST with a form
 * body. Any exception along the way, including a timeout or a value that fails to parse, ends in
 * one failure message instead of propagating.
 */
package DordaNix;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.md_5.bungee.api.chat.ComponentBuilder;

public class Update {
    public static void sendUpdater() {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("http://www.spigotmc.org/api/general.php").openConnection();
            con.setDoOutput(true);
            con.setConnectTimeout(2000);
            con.setRequestMethod("POST");
            con.getOutputStream().write("key=YOUR_API_KEY&resource=53438".getBytes("UTF-8"));
            // Only the first response line is read, and letters and spaces are stripped, so a
            // reply like "v1.2.4 beta" becomes "1.2.4".
            String spigotVersionString = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine().replaceAll("[a-zA-Z ]", "");
            // versions are compared as plain numbers with the dots removed
            int spigotVersion = Integer.valueOf(spigotVersionString.replace(".", ""));
            String actualVersionString = main.getInstance().getDescription().getVersion();
            int actualVersion = Integer.valueOf(actualVersionString.replace(".", ""));
            // Example: remote "1.2.4" gives 124 and local "1.2.3" gives 123, so the download
            // notice is printed. Equal or lower values print the up-to-date line.
            if (spigotVersion > actualVersion) {
                main.getInstance().getProxy().getConsole().sendMessage(new ComponentBuilder("§cNew version of DordaNix available §b" + spigotVersionString).create());
                main.getInstance().getProxy().getConsole().sendMessage(new ComponentBuilder("§cYou have §b" + main.getInstance().getDescription().getVersion()).create());
                main.getInstance().getProxy().getConsole().sendMessage(new ComponentBuilder("§cDownload:§6 https://www.spigotmc.org/resources/hub-connector.53438/").create());
            } else
                main.getInstance().getProxy().getConsole().sendMessage(new ComponentBuilder("§bPlugin is up to date, No updates available at this time.").create());
        } catch (Exception e) {
            main.getInstance().getProxy().getConsole().sendMessage(new ComponentBuilder("§cFailed to check for an update on spigot.").create());
        }
    }
}
