/*
 * Hub routing and colour helpers. connect sends a joining player to a random hub. connectCMD does
 * the same for an alias command unless the player is already on a hub. Color translates ampersand
 * colour codes.
 */
package miteNor;

import DordaNix.main;

import java.util.Collections;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;

public class Utils {
    public static void connect(ProxiedPlayer p) {
        Collections.shuffle(main.servers);
        if(!main.servers.isEmpty()){
            p.connect(main.servers.get(0));
        }
    }
    public static void connectCMD(ProxiedPlayer p) {
        // Emptiness is checked first, so contains and get(0) run only when at least one hub
        // exists.
        if (!main.servers.isEmpty() && !main.servers.contains(p.getServer().getInfo())) {
            Collections.shuffle(main.servers);

            if(!p.getServer().getInfo().equals(main.servers.get(0)))
                p.connect(main.servers.get(0));
            try {
                p.sendMessage(new TextComponent(ChatColor.translateAlternateColorCodes('&', main.getInstance().getConfig().getString("Message"))));
            } catch (Exception e) {
            }
        }
    }
    public static String Color(String Text) { return ChatColor.translateAlternateColorCodes('&', Text); }
}
