// Stand-in for the Bukkit API: the materials the plug-in uses, WALL_SIGN for a sign on a wall, and AIR for a block with nothing in it.
package org.bukkit;

public enum Material {
    AIR, WOOL, CHEST, SIGN, SIGN_POST, WALL_SIGN, STAINED_GLASS_PANE
}
