// Stand-in for the Bukkit API: a player; what the player sees (messages, teleports, opened inventories)
// is printed and kept in seen.
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    public final List<String> seen = new CopyOnWriteArrayList<>();
    private final String name;
    private final Inventory inventory;
    private boolean op;
    private Location location;
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
        this.inventory = new Inventory(name, 36);
    }

    public void see(String line) {
        seen.add(line);
        System.out.println(line);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        see("[" + name + "] " + ChatColor.stripColor(message));
    }

    /**
     * Always succeeds and fires no teleport event, whereas Bukkit fires PlayerTeleportEvent and
     * returns false if that event is cancelled.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        see(name + " -> " + to);
        return true;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The stand-in shows an inventory as it is, so there is nothing to send. */
    public void updateInventory() {
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        see(name + " opens " + inventory.getName());
        ItemStack[] items = inventory.getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                see("  " + i + ": " + items[i]);
            }
        }
    }

    /**
     * Gives null after closeInventory, whereas Bukkit gives an InventoryView that is never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
    }
}
