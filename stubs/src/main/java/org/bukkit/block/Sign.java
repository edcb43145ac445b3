// Stand-in for the Bukkit API: the state of a sign block; update writes its lines to the block and shows them.
package org.bukkit.block;

import org.bukkit.ChatColor;

public class Sign {
    private final Block block;
    private final String[] lines;

    Sign(Block block, String[] lines) {
        this.block = block;
        this.lines = lines;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public boolean update() {
        block.lines = lines.clone();
        System.out.println("sign at " + block.getLocation() + ": " + ChatColor.stripColor(String.join(" | ", lines)));
        return true;
    }
}
