// Stand-in for the Bukkit API: the colours the plug-in uses, handed on to bungeecord-chat's ChatColor.
package org.bukkit;

public enum ChatColor {
    RED, GOLD, GRAY, LIGHT_PURPLE;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char code, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text);
    }

    public static String stripColor(String text) {
        return net.md_5.bungee.api.ChatColor.stripColor(text);
    }
}
