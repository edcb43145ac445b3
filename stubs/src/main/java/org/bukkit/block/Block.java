// Stand-in for the Bukkit API: a block of a world; a sign block keeps its four lines.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    String[] lines = {"", "", "", ""};

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Location getLocation() {
        return location.clone();
    }

    /** A copy of the sign's lines, written back by Sign.update. */
    public Sign getState() {
        return new Sign(this, lines.clone());
    }
}
