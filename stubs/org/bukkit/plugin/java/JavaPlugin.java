// Stand-in for the Bukkit API: a plug-in's base class, its config read with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Map<String, Object> description;
    private final Map<String, Command> commands = new HashMap<>();
    private Map<String, Object> config;

    public void onEnable() {}
    public Bukkit getServer() { return new Bukkit(); }

    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }

    private File configFile() { return new File("plugins/" + description.get("name"), "config.yml"); }

    public void saveDefaultConfig() {
        File file = configFile();
        file.getParentFile().mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        try (InputStream in = new FileInputStream(configFile())) {
            config = new org.yaml.snakeyaml.Yaml().load(in);
        } catch (IOException e) { config = Map.of(); }
    }

    /**
     * Loads nothing itself, so lookups fail until reloadConfig runs, unlike Bukkit, whose
     * getConfig loads the file on first use.
     */
    public Config getConfig() { return new Config(); }

    public class Config {
        /**
         * A value of another type throws here, where Bukkit returns def.
         */
        public boolean getBoolean(String path, boolean def) { return (Boolean) config.getOrDefault(path, def); }
        public String getString(String path, String def) { return String.valueOf(config.getOrDefault(path, def)); }
        public double getDouble(String path, double def) { return ((Number) config.getOrDefault(path, def)).doubleValue(); }
    }
}
