// Stand-in for the Bukkit API (no registry serves it): the static door to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(title, size);
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}
