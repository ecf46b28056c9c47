/*
 * On each player login, when MultiHub is enabled, sends the player to a randomly chosen hub server
 * through Utils.connect. When it is disabled, the proxy's own routing is left alone.
 */
package miteNor;

import DordaNix.main;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.event.EventHandler;

public class JoinRHub implements Listener {

    private ScheduledTask task = null;

    @EventHandler
    public void onJoin(PostLoginEvent e) {
        if(main.getInstance().getConfig().getBoolean("MultiHub")) {
            ProxiedPlayer p = e.getPlayer();
            Utils.connect(p);
        }
    }
}
