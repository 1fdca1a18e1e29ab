// Stand-in for the Bukkit API and a server: enables the plug-in plugin.yml names, then runs "Name: text" lines.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static Bukkit getScheduler() { return new Bukkit(); }
    public Bukkit getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Runs the task at once on the caller's thread, unlike Bukkit, which runs it on the main
     * thread a tick later.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }

    public static void main(String[] args) throws Exception {
        for (String arg : args) { Player player = new Player(arg); players.put(player.getName(), player); }
        Map<String, Object> description = new org.yaml.snakeyaml.Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.description = description;
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(": ", 2);
            Player player = players.get(line[0]);
            if (player == null || line.length < 2) continue;
            if (line[1].startsWith("/")) {
                String[] words = line[1].substring(1).split(" ");
                org.bukkit.command.Command command = plugin.getCommand(words[0]);
                if (command != null) command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                continue;
            }
            var event = new org.bukkit.event.player.AsyncPlayerChatEvent(player, line[1]);
            for (Listener listener : listeners) {
                // Handlers run in registration order, unlike Bukkit, which orders them by
                // priority.
                for (var method : listener.getClass().getMethods()) if (method.isAnnotationPresent(org.bukkit.event.EventHandler.class)) method.invoke(listener, event);
            }
            System.out.println("<" + player.getName() + "> " + event.getMessage());
        }
    }
}
