// Stand-in for the Bukkit API: an online player, from "Name" or "Name=permission,permission".
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Sound;

public class Player implements org.bukkit.command.CommandSender {
    private final String name;
    private final List<String> permissions;

    public Player(String arg) {
        String[] a = arg.split("=", 2);
        name = a[0];
        permissions = List.of(a.length > 1 ? a[1].split(",") : new String[0]);
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    /**
     * Always null here, unlike Bukkit, which gives the player's location.
     */
    public Object getLocation() { return null; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
    public void playSound(Object location, Sound sound, float volume, float pitch) { System.out.println("[sound to " + name + "] " + sound + " " + volume + " " + pitch); }
}
