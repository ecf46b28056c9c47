import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Starts the stand-in proxy, once a JVM, on a fresh plugins folder holding the built plug-in jar. */
public abstract class ProxyTestBase {
    protected static File pluginsFolder;
    protected static StandInProxy proxy;
    /**
     * One buffer serves the whole JVM. type() empties it, so each call returns only what was
     * printed since the last call.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** The proxy's default server is survival, so a player the plug-in leaves alone ends there. Returns what enable printed. */
    protected static String start(String config) throws IOException {
        pluginsFolder = Files.createTempDirectory("plugins").toFile();
        // The jar must be built first. The path is relative to the working directory.
        Files.copy(Paths.get("target/DordaNix-1.0.jar"), new File(pluginsFolder, "DordaNix.jar").toPath());
        if (config != null) {
            // The config is written before the proxy exists, so the plug-in reads it on enable.
            new File(pluginsFolder, "DordaNix").mkdir();
            Files.write(new File(pluginsFolder, "DordaNix/config.yml").toPath(), config.getBytes("UTF-8"));
        }
        // survival is listed first, and that first server is the join target.
        proxy = new StandInProxy(pluginsFolder, new PrintStream(out, true), "survival", "hub1", "hub2");
        // Calling with no lines just drains what loading and enabling printed.
        return type();
    }

    /** Feeds lines to the proxy and returns what it printed. */
    protected static String type(String... lines) {
        for (String line : lines) {
            proxy.line(line);
        }
        String printed = out.toString();
        out.reset();
        return printed;
    }
}
