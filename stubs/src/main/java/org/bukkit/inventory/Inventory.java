// Stand-in for the Bukkit API: a titled row of item slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    private ItemStack[] items;

    public Inventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /**
     * A longer array is cut to size here, where Bukkit throws IllegalArgumentException.
     */
    public void setContents(ItemStack[] contents) {
        items = Arrays.copyOf(contents, items.length);
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
