/*
 * Registers a find command that tells the sender which backend server a named player is on. It
 * looks the name up through the plugin's proxy.
 */
package CommandListener;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;

public class FindCommand extends Command {
    /**
     * Used only to reach the proxy when the command runs.
     */
    private Plugin plugin;
    public FindCommand(Plugin plugin) {
        super("find");
        this.plugin = plugin;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(new TextComponent("§7[§cDordaNix§7] §cUsage: /find <player>"));
            return;
        }
        // Only args[0] is used and further arguments are ignored. A null result means no online
        // player matched the name.
        ProxiedPlayer target = this.plugin.getProxy().getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(new TextComponent("§7[§cDordaNix§7] §c" + args[0] + " is not online!"));
        } else {
            sender.sendMessage(new TextComponent("§7[§cDordaNix§7] §a" + target.getName() + " is on " + target.getServer().getInfo().getName()));
        }
    }
}
