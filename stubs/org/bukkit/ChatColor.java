// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(alt + "") + "(?=(?i)[0-9a-fk-or])", "\u00a7");
    }
}
