/*
 * Replies to Ping with the sender's latency in milliseconds when the Ping config flag is true.
 * Otherwise it replies with the colour-translated PingMsgFalse message.
 */
package CommandListener;

import DordaNix.main;

import miteNor.Utils;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Ping extends Command {


    public Ping() {
        super("Ping");

    }

    @Override
    public void execute(CommandSender s, String[] args) {
        // The flag is read from the loaded configuration on every call, so a later loadConfig
        // changes the behaviour without registering the command again.
        if (main.getInstance().getConfig().getBoolean("Ping")) {
            ProxiedPlayer p = (ProxiedPlayer) s;
            s.sendMessage(new ComponentBuilder("Your Ping is " + p.getPing() + " ms").color(ChatColor.GREEN).create());
        }
        else
            s.sendMessage(new TextComponent(Utils.Color(main.getInstance().getConfig().getString("PingMsgFalse"))));
    }
}
