/*
 * Handles the hub command for players. In multi-hub mode it sends a player who is not on a listed
 * hub server to a randomly chosen one. Otherwise it connects the player to the single server named
 * under Server. Replies come from config keys and are colour-translated through Utils.Color.
 */
package CommandListener;

import DordaNix.main;

import java.util.Collections;

import miteNor.Utils;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;

public class HubCMD extends Command implements Listener {
    public HubCMD(String name) {
        super(name);
    }

    public void execute(CommandSender sender, String[] args) {

        if (!(sender instanceof ProxiedPlayer)) {
            sender.sendMessage(new TextComponent("§7[§cDordaNix§7] §cOnly Players can execute this command!"));
        }

        else {

            ProxiedPlayer p = (ProxiedPlayer) sender;

        // The multi-hub branch is skipped when the shared server list is empty, so get(0) below
        // always has an element.
        if (main.getInstance().getConfig().getBoolean("MultiHub") && !main.servers.isEmpty()) {
        if (!main.servers.contains(p.getServer().getInfo())) {
            // Shuffling reorders the shared static list in place, so its first entry serves as a
            // random pick for this call and for later callers.
            Collections.shuffle(main.servers);

            if(!p.getServer().getInfo().equals(main.servers.get(0)))
                p.connect(main.servers.get(0));
            p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("Message"))));
        } else {
            p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("AlreadyInHub"))));
        }
        }

            if(!main.getInstance().getConfig().getBoolean("MultiHub")) {
                p.connect(ProxyServer.getInstance().getServerInfo(main.getInstance().getConfig().getString("Server")));
                p.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("Message"))));
            }
        }
    }
}
