/*
 * Turns slash commands whose first word is a configured alias into hub requests. It cancels the
 * event so the command goes no further.
 */
package miteNor;

import DordaNix.main;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class chat implements Listener {
    @EventHandler
    public void onChat(ChatEvent e) {
        String msg = e.getMessage();
        if (msg.startsWith("/")) {
            // Every slash is removed from the first word, so "/lobby now" yields "lobby" for the
            // alias lookup.
            String cmd = msg.split(" ")[0].replaceAll("/", "");
            if (main.aliases.contains(cmd)) {
                e.setCancelled(true);
                ProxiedPlayer sender = (ProxiedPlayer)e.getSender();
                Utils.connectCMD(sender);
            }
        }
    }
}
