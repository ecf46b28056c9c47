/*
 * Stand-in for the BungeeCord proxy, the host that loads DordaNix; no registry serves it. It loads the plug-in
 * jars of a plugins folder through the API's real PluginManager and reads lines: "join NAME [PING]" logs a
 * player in, "NAME TEXT" is what that player types, any other line is a console command.
 * It prints messages as "[NAME] text", moves as "NAME -> SERVER"; end of input disables the plug-ins.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import org.mockito.Mockito;
import org.mockito.invocation.InvocationOnMock;

public class StandInProxy {
    private final PrintStream out;
    private final Map<String, ServerInfo> servers = new LinkedHashMap<>();
    private final Map<String, ProxiedPlayer> players = new HashMap<>();
    private final Map<String, ServerInfo> playerServers = new HashMap<>();
    private final CommandSender console = stub(CommandSender.class, call -> answer(call, "CONSOLE"));
    private PluginManager pluginManager;

    public StandInProxy(File pluginsFolder, PrintStream out, String... serverNames) {
        this.out = out;
        for (String name : serverNames) {
            servers.put(name, stub(ServerInfo.class, call -> call.getMethod().getName().equals("getName") ? name : null));
        }
        ProxyConfig config = Mockito.mock(ProxyConfig.class);
        // Every ProxyServer method not in this switch, such as getScheduler or getPlayers, gets
        // Mockito's null, empty or zero default in this stub, unlike BungeeCord, which returns
        // live objects.
        ProxyServer proxy = stub(ProxyServer.class, call -> {
            switch (call.getMethod().getName()) {
                case "getLogger": return Logger.getLogger("Proxy");
                case "getPluginManager": return pluginManager;
                case "getPluginsFolder": return pluginsFolder;
                case "getConsole": return console;
                case "getServerInfo": return servers.get(call.getArgument(0));
                case "getPlayer": return players.get(call.getArgument(0));
                case "getConfig": return config;
                default: return null;
            }
        });
        ProxyServer.setInstance(proxy);
        pluginManager = new PluginManager(proxy);
        pluginManager.detectPlugins(pluginsFolder);
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    public void line(String line) {
        String[] words = line.split(" ", 2);
        if (words[0].equals("join") && words.length > 1) {
            join(words[1].split(" "));
        } else if (players.containsKey(words[0]) && words.length > 1) {
            type(players.get(words[0]), words[1]);
        } else if (!pluginManager.dispatchCommand(console, line)) {
            out.println("[CONSOLE] Command not found");
        }
    }

    private void join(String[] args) {
        String name = args[0];
        int ping = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        Server server = stub(Server.class, call -> call.getMethod().getName().equals("getInfo") ? playerServers.get(name) : null);
        ProxiedPlayer player = stub(ProxiedPlayer.class, call -> call.getMethod().getName().equals("getPing") ? ping
                : call.getMethod().getName().equals("getServer") ? server : answer(call, name));
        players.put(name, player);
        pluginManager.callEvent(new PostLoginEvent(player, servers.values().iterator().next(), (event, error) -> {
            if (!playerServers.containsKey(name)) {
                move(name, event.getTarget());
            }
        }));
    }

    /** Chat goes through ChatEvent, then to /server, a plug-in's command, or on to the player's server. */
    private void type(ProxiedPlayer player, String text) {
        if (pluginManager.callEvent(new ChatEvent(player, player.getServer(), text)).isCancelled()) {
            return;
        }
        // This stub handles /server itself, with no permission check, while in BungeeCord /server
        // is a command registered with the PluginManager.
        if (text.startsWith("/server ")) {
            move(player.getName(), servers.get(text.substring(8)));
        } else if (!text.startsWith("/") || !pluginManager.dispatchCommand(player, text.substring(1))) {
            out.println(player.getName() + " to " + player.getServer().getInfo().getName() + ": " + text);
        }
    }

    private Object answer(InvocationOnMock call, String name) {
        switch (call.getMethod().getName()) {
            case "getName": return name;
            // Here connect moves the player at once and runs no callback, while BungeeCord makes
            // the connection asynchronously.
            case "connect": move(name, call.getArgument(0)); return null;
            case "sendMessage":
                StringBuilder text = new StringBuilder();
                for (Object argument : call.getArguments()) {
                    text.append(argument instanceof BaseComponent ? ((BaseComponent) argument).toLegacyText() : "");
                }
                out.println("[" + name + "] " + ChatColor.stripColor(text.toString()));
                return null;
            default: return null;
        }
    }

    private void move(String name, ServerInfo target) {
        playerServers.put(name, target);
        out.println(name + " -> " + target.getName());
    }

    /** A mock whose calls go to one function; where it answers null, Mockito's default answers. */
    private static <T> T stub(Class<T> type, Function<InvocationOnMock, Object> calls) {
        return Mockito.mock(type, call -> {
            Object result = calls.apply(call);
            return result != null ? result : Mockito.RETURNS_DEFAULTS.answer(call);
        });
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
        StandInProxy proxy = new StandInProxy(new File(args[0]), System.out,
                args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] {"hub1", "hub2", "survival"});
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            proxy.line(line);
        }
        for (Plugin plugin : proxy.pluginManager.getPlugins()) {
            plugin.onDisable();
        }
    }
}
