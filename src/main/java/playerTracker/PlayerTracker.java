/*
 * Registers the find command under the given plugin as soon as it is constructed. The instance has
 * no other behaviour.
 */
package playerTracker;

import CommandListener.FindCommand;

import net.md_5.bungee.api.plugin.Plugin;

public class PlayerTracker {
    private Plugin plugin;
    public PlayerTracker(Plugin plugin) {
        this.plugin = plugin;
        this.plugin.getProxy().getPluginManager().registerCommand(this.plugin, new FindCommand(this.plugin));
    }
}
