// Stand-in for the Bukkit API: the materials the plug-in uses, and AIR for a block with nothing in it.
package org.bukkit;

public enum Material {
    AIR, WOOL, CHEST, SIGN, SIGN_POST, STAINED_GLASS_PANE
}
