/*
 * Highlights @name mentions of online players in chat and plays the configured sound to each
 * player mentioned, with a command to show status or reload settings. onEnable writes the default
 * config, builds the settings object, binds the command and registers the chat listener. The chat
 * handler reads those settings on every message, so a reload takes effect on the next one.
 */
package ro.dalsalin.chatmentioner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatMentionerPlugin extends JavaPlugin implements Listener, org.bukkit.command.CommandExecutor {
    private ChatMentionerConfig config;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.config = new ChatMentionerConfig(this);
        if (getCommand("chatmentioner") != null) {
            getCommand("chatmentioner").setExecutor(this);
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent e) {
        if (!config.enabled) return;
        Player sender = e.getPlayer();
        if (sender.hasPermission("chatmentioner.bypass")) return;

        String message = e.getMessage();
        List<Player> mentioned = new ArrayList<>();

        for (Player target : Bukkit.getOnlinePlayers()) {
            // The sender is skipped unless ping-self is on, so by default writing your own name
            // neither recolours it nor plays a sound.
            if (!config.pingSelf && target.getUniqueId().equals(sender.getUniqueId())) continue;
            String token = "@" + target.getName();

            // Case-insensitive detection
            String lowerMsg = message.toLowerCase(Locale.ROOT);
            if (lowerMsg.contains(token.toLowerCase(Locale.ROOT))) {
                // Replace all occurrences with colored name
                Pattern p = Pattern.compile("(?i)@" + Pattern.quote(target.getName()) + "\\b");
                Matcher m = p.matcher(message);
                if (m.find()) {
                    String replacement = color(config.mentionFormat.replace("{player}", target.getName()));
                    // replaceAll resets the matcher before replacing, so every occurrence is
                    // recoloured even though find already moved past the first.
                    message = m.replaceAll(replacement);
                    mentioned.add(target);
                }
            }
        }

        if (!mentioned.isEmpty()) {
            e.setMessage(message);
            // Play sounds on the main thread on the next tick
            Bukkit.getScheduler().runTask(this, () -> {
                Sound s = config.getSound();
                for (Player t : mentioned) {
                    if (s != null) t.playSound(t.getLocation(), s, config.volume, config.pitch);
                }
            });
        }
    }

    private String color(String s) {
        return org.bukkit.ChatColor.translateAlternateColorCodes('&', s);
    }

    @Override
    public boolean onCommand(org.bukkit.command.CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Status needs no permission, while reload checks for the admin one. Every branch returns
        // true, so Bukkit never prints its own usage text.
        if (args.length == 0 || "status".equalsIgnoreCase(args[0])) {
            sender.sendMessage(color(config.prefix + "&fEnabled: &e" + config.enabled));
            return true;
        }
        if ("reload".equalsIgnoreCase(args[0])) {
            if (!sender.hasPermission("chatmentioner.admin")) { sender.sendMessage(color("&cNo permission.")); return true; }
            config.reload();
            sender.sendMessage(color(config.prefix + "&aConfig reloaded."));
            return true;
        }
        sender.sendMessage(color(config.prefix + "&eUsage: /chatmentioner status | /chatmentioner reload"));
        return true;
    }
}
