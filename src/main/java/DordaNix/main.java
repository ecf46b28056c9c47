/*
 * Plugin entry point that wires the other classes together. onEnable stores the singleton and
 * registers the hub and ping commands, the join and chat listeners and the find command. It then
 * creates config.yml from the bundled default if absent, fills the static server and alias lists
 * from it, loads the configuration and runs the update check. Commands and listeners reach the
 * lists and configuration through getInstance when they run, so they depend on this setup.
 */
package DordaNix;

import CommandListener.HubCMD;
import CommandListener.Ping;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import miteNor.JoinRHub;
import miteNor.chat;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import playerTracker.PlayerTracker;

public class main extends Plugin {
    private Configuration configuration;
    /**
     * Set in onEnable and returned by getInstance. It is null before the plugin is enabled.
     */
    private static main instance;

    public static main getInstance() {
        return instance;
    }

    /**
     * Hub servers listed under Servers, filled once at enable time. Utils and HubCMD shuffle this
     * list in place to pick a random hub.
     */
    public static ArrayList<ServerInfo> servers = new ArrayList<>();
    /**
     * Command names from AliasesCmd that the chat listener treats as hub requests.
     */
    public static ArrayList<String> aliases = new ArrayList<>();

    public void onEnable() {
        getLogger().info("");
        getLogger().info(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-");
        getLogger().info(ChatColor.GREEN + "     [DordaNix] Enabled");
        getLogger().info(ChatColor.GREEN + "\t\tVersion: " + getDescription().getVersion());
        getLogger().info(ChatColor.GREEN + "\t  Created by: " + getDescription().getAuthor());
        getLogger().info(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-");
        // Assigned before any command or listener is registered, because their handlers call
        // getInstance.
        instance = this;
        getProxy().getPluginManager().registerCommand(this, new HubCMD("hub"));
        getProxy().getPluginManager().registerCommand(this, new Ping());
        ProxyServer.getInstance().getPluginManager().registerListener(this, new JoinRHub());
        ProxyServer.getInstance().getPluginManager().registerListener(this, new chat());
        new PlayerTracker(this);


        try {
            if (!getDataFolder().exists()) {
                getDataFolder().mkdir();
            }
            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                // The bundled default is copied only when no config.yml exists, so an edited file
                // is kept.
                Files.copy(getResourceAsStream("config.yml"), file.toPath());
            }
            Configuration config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);
            for (String s : config.getStringList("Servers")) {
                servers.add(ProxyServer.getInstance().getServerInfo(s));
            }
            for (String s : config.getStringList("AliasesCmd")) {
                aliases.add(s);
            }
            // The file is parsed twice: once above for the lists, and again here into the field
            // that getConfig returns.
            loadConfig();
            Update.sendUpdater();

        } catch (IOException ex) {
        }
    }

    public void onDisable() {
        getLogger().info("");
        getLogger().info(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-");
        getLogger().info(ChatColor.RED + "     [DordaNix] Disabled");
        getLogger().info(ChatColor.RED + "\t      Version: " + getDescription().getVersion());
        getLogger().info(ChatColor.RED + "\t    Created by: " + getDescription().getAuthor());
        getLogger().info(ChatColor.DARK_GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-");
    }

    public void loadConfig() {
        try {
            this.configuration = ConfigurationProvider.getProvider(YamlConfiguration.class).load(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {

        }
    }

    public void saveConfig() {
        try {
            ConfigurationProvider.getProvider(YamlConfiguration.class).save(getConfig(), new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CommandSender getConsole() {
        return ProxyServer.getInstance().getConsole();
    }

    /**
     * Returns null until loadConfig has loaded the file successfully.
     */
    public Configuration getConfig() {
        return configuration;
    }
}
