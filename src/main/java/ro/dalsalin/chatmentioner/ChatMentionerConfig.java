/*
 * Loads the plugin's settings from its config file into public fields, using a built-in default
 * for any missing key. The constructor calls reload, so the fields are filled before first use,
 * and getSound turns the stored sound name into a Bukkit Sound on each call.
 */
package ro.dalsalin.chatmentioner;

import org.bukkit.Sound;

public class ChatMentionerConfig {
    private final ChatMentionerPlugin plugin;

    public boolean enabled;
    public boolean pingSelf;
    public String mentionFormat;
    public String soundName;
    public float volume;
    public float pitch;
    public String prefix;

    public ChatMentionerConfig(ChatMentionerPlugin plugin) {
        this.plugin = plugin;
        reload();
    }

    public void reload() {
        plugin.reloadConfig();
        this.enabled = plugin.getConfig().getBoolean("enabled", true);
        this.pingSelf = plugin.getConfig().getBoolean("ping-self", false);
        this.mentionFormat = plugin.getConfig().getString("mention-format", "&e@{player}&r");
        this.soundName = plugin.getConfig().getString("sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        this.volume = (float) plugin.getConfig().getDouble("volume", 1.0);
        this.pitch = (float) plugin.getConfig().getDouble("pitch", 1.0);
        this.prefix = plugin.getConfig().getString("prefix", "&6[ChatMentioner] ");
    }

    /**
     * Gives null rather than throwing when the name matches no Sound constant, so callers must
     * check for null.
     */
    public Sound getSound() {
        try { return Sound.valueOf(soundName); } catch (Exception e) { return null; }
    }
}
