/*
 * Provides an op-only setup menu for each arena and turns menu clicks into pending prompts that a
 * later chat message or block break answers. openInv builds a 27-slot chest titled with the arena
 * name. onClick finds the arena by that title, closes the menu and records the clicker's name in
 * one of six maps. onBreak stores the location above a broken block as spawn 1, spawn 2 or the
 * lobby, and onChat stores the inventory-swap flag or the max or min seconds. Each answer removes
 * its map entry, so a prompt is answered once.
 */
package me.dalrano.SwapMania.Listeners;

import java.util.concurrent.ConcurrentHashMap;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Main;
import me.dalrano.SwapMania.Util.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIInventory implements Listener {

    /**
     * Pending prompts, keyed by player name and mapped to the arena being edited. An entry is
     * removed once the answer arrives. Chat answers come on another thread, hence concurrent maps.
     */
    ConcurrentHashMap<String, Arena> set1 = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Arena> set2 = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Arena> setlobby = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Arena> setswap = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Arena> setmax = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Arena> setmin = new ConcurrentHashMap<>();


    /**
     * Slots 0 to 9 and 17 to 26 hold filler panes, slots 10 to 12 the three spawn wools, slot 14
     * the chest and slots 15 and 16 the two signs; slot 13 stays empty. onClick matches these
     * items by material and by colour-stripped display name, so renaming an item here requires
     * changing the matching string there.
     */
    public static Inventory openInv(Arena a){
        ItemStack player1 = new ItemStack(Material.WOOL, 1, (short) 14);
        ItemMeta pl1 = player1.getItemMeta();
        pl1.setDisplayName(ChatColor.RED + "Set Player 1 Spawn");
        player1.setItemMeta(pl1);
        ItemStack player2 = new ItemStack(Material.WOOL, 1, (short) 11);
        ItemMeta pl2 = player2.getItemMeta();
        pl2.setDisplayName(ChatColor.BLUE + "Set Player 2 Spawn");
        player2.setItemMeta(pl2);
        ItemStack Lobby = new ItemStack(Material.WOOL, 1, (short) 12);
        ItemMeta lo = Lobby.getItemMeta();
        lo.setDisplayName(ChatColor.GOLD + "Set Lobby Spawn");
        Lobby.setItemMeta(lo);
        ItemStack SwapInvs = new ItemStack(Material.CHEST);
        ItemMeta swap = SwapInvs.getItemMeta();
        swap.setDisplayName(ChatColor.AQUA + "Swamp Inventories?");
        SwapInvs.setItemMeta(swap);
        ItemStack Max = new ItemStack(Material.SIGN);
        ItemMeta max = Max.getItemMeta();
        max.setDisplayName(ChatColor.AQUA + "Max Seconds");
        Max.setItemMeta(max);
        ItemStack Min = new ItemStack(Material.SIGN);
        ItemMeta min = Min.getItemMeta();
        min.setDisplayName(ChatColor.AQUA + "Min Seconds");
        Min.setItemMeta(min);
        ItemStack Place = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
        ItemMeta place = Place.getItemMeta();
        place.setDisplayName(ChatColor.LIGHT_PURPLE + "SwapMania");
        Place.setItemMeta(place);
        // The title is the arena name, which onClick uses both to recognise this menu and to
        // choose the arena to edit. The null holder means no block or entity owns the inventory.
        Inventory inv = Bukkit.createInventory(null, 27, a.getName());
        for(int i = 0; i <= 9; i++){
            inv.setItem(i, Place);
        }
        inv.setItem(10, player1);
        inv.setItem(11, player2);
        inv.setItem(12, Lobby);
        inv.setItem(14, SwapInvs);
        inv.setItem(15, Max);
        inv.setItem(16, Min);
        for(int i = 17; i <= 26; i++){
            inv.setItem(i, Place);
        }
        return inv;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e){
        // Clicks by non-ops return before any cancel, so they behave as ordinary inventory clicks.
        if(!e.getWhoClicked().isOp()){
            return;
        }
        Inventory inv = e.getInventory();
        if(inv != null){
            // Matching is by title, so any inventory titled with an arena's name counts.
            if(ArenaManager.getArena(inv.getName()) != null){
                if(e.getCurrentItem() == null) return;
                // Panes are cancelled so the filler cannot be taken. Handling then continues and
                // falls through the later material checks without a match.
                if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE){
                    e.setCancelled(true);
                }
                // The three spawn items share one guard over set1, set2 and setlobby, so a player
                // can await only one block break at a time. A player may still await a break and a
                // chat answer together, because the chat prompts use the other three maps.
                if(e.getCurrentItem().getType() == Material.WOOL){
                    if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("Set Player 1 Spawn")){
                        if(!set2.containsKey(e.getWhoClicked().getName()) && !set1.containsKey(e.getWhoClicked().getName()) && !setlobby.containsKey(e.getWhoClicked().getName())){
                            // Closing the menu frees the player to break a block or type in chat.
                            // Cancelling keeps the clicked item in the menu.
                            e.getWhoClicked().closeInventory();
                            e.getWhoClicked().sendMessage(ChatColor.GREEN + "Please break the block you wish to be set as the Player 1 Spawn!");
                            set1.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                            e.setCancelled(true);
                            return;
                        }
                        // Another spawn prompt is still pending, so this click records nothing and
                        // the earlier prompt stays open.
                        e.getWhoClicked().closeInventory();
                        e.getWhoClicked().sendMessage(ChatColor.RED + "Please set another spawn you have selected!");
                        e.setCancelled(true);
                        return;
                    } else
                        if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("Set Player 2 Spawn")){
                            if(!set2.containsKey(e.getWhoClicked().getName()) && !set1.containsKey(e.getWhoClicked().getName()) && !setlobby.containsKey(e.getWhoClicked().getName())){
                                e.getWhoClicked().closeInventory();
                                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Please break the block you wish to be set as the Player 2 Spawn!");
                                set2.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                                e.setCancelled(true);
                                return;
                            }
                            e.getWhoClicked().closeInventory();
                            e.getWhoClicked().sendMessage(ChatColor.RED + "Please set another spawn you have selected!");
                            e.setCancelled(true);
                            return;
                    } else
                        if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("Set Lobby Spawn")){
                            if(!set2.containsKey(e.getWhoClicked().getName()) && !set1.containsKey(e.getWhoClicked().getName()) && !setlobby.containsKey(e.getWhoClicked().getName())){
                                e.getWhoClicked().closeInventory();
                                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Please break the block you wish to be set as the Lobby Spawn!");
                                setlobby.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                                e.setCancelled(true);
                                return;
                            }
                            e.getWhoClicked().closeInventory();
                            e.getWhoClicked().sendMessage(ChatColor.RED + "Please set another spawn you have selected!");
                            e.setCancelled(true);
                            return;
                            }
                }
                // The chest is matched by material alone, unlike the wools and signs, so any chest
                // item clicked in this view starts the swap prompt.
                if(e.getCurrentItem().getType() == Material.CHEST){
                    // The three chat prompts share one guard, so each player has at most one chat
                    // answer pending.
                    if(!setmax.containsKey(e.getWhoClicked().getName()) && !setmin.containsKey(e.getWhoClicked().getName()) && !setswap.containsKey(e.getWhoClicked().getName())){
                        e.getWhoClicked().closeInventory();
                        e.getWhoClicked().sendMessage(ChatColor.GREEN + "Should they be able to switch inventories? " + ChatColor.GOLD + "(True/False)");
                        setswap.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                        e.setCancelled(true);
                        return;
                    }
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(ChatColor.RED + "You need to finish another setting first!");
                    e.setCancelled(true);
                    return;
                }
                // A sign whose stripped name matches neither label leaves the handler without
                // being cancelled.
                if(e.getCurrentItem().getType() == Material.SIGN){
                    if (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("Max Seconds")) {
                        if (!setmax.containsKey(e.getWhoClicked().getName()) && !setmin.containsKey(e.getWhoClicked().getName()) && !setswap.containsKey(e.getWhoClicked().getName())) {
                            e.getWhoClicked().closeInventory();
                            e.getWhoClicked().sendMessage(ChatColor.GREEN + "Please type the max amount of time they will have in the Arena!");
                            setmax.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                            e.setCancelled(true);
                            return;
                        }
                        e.getWhoClicked().closeInventory();
                        e.getWhoClicked().sendMessage(ChatColor.RED + "You need to finish another setting first!");
                        e.setCancelled(true);
                        return;
                    }
                    if(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()).equals("Min Seconds")){
                        if (!setmax.containsKey(e.getWhoClicked().getName()) && !setmin.containsKey(e.getWhoClicked().getName()) && !setswap.containsKey(e.getWhoClicked().getName())) {
                            e.getWhoClicked().closeInventory();
                            e.getWhoClicked().sendMessage(ChatColor.GREEN + "Please type the min amount of time they will have in the Arena!");
                            setmin.put(e.getWhoClicked().getName(), ArenaManager.getArena(inv.getName()));
                            e.setCancelled(true);
                            return;
                        }
                        e.getWhoClicked().closeInventory();
                        e.getWhoClicked().sendMessage(ChatColor.RED + "You need to finish another setting first!");
                        e.setCancelled(true);
                        return;
                    }
                }
            }
        }
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        // Prompts are keyed by the player's name, the same key onClick stored.
        Player p = e.getPlayer();
        String pn = p.getName();
        // Only t, true, True, f, false and False answer this prompt. Any other text, for example
        // TRUE, leaves the prompt pending and passes to chat uncancelled, because the guard in
        // onClick keeps the max and min maps empty for this player.
        if(setswap.containsKey(pn)){
            if(e.getMessage().equals("t") || e.getMessage().equals("true") || e.getMessage().equals("True")){
                Arena a = setswap.get(pn);
                a.setSwapInvs(true);
                p.sendMessage(ChatColor.GREEN + "Players will swap inventories!");
                setswap.remove(pn);
                e.setCancelled(true);
                return;
            } else
                if(e.getMessage().equals("f") || e.getMessage().equals("false") || e.getMessage().equals("False")){
                    Arena a = setswap.get(pn);
                    a.setSwapInvs(false);
                    p.sendMessage(ChatColor.GREEN + "Players will not swap inventories!");
                    setswap.remove(pn);
                    e.setCancelled(true);
                    return;
                }
        }
        // For example, typing 30 sets maxSecond to 30 and clears the prompt. Typing abc cancels
        // the message, replies Must be a number! and keeps the prompt open for another try.
        if(setmax.containsKey(pn)){
            if(Utils.isInteger(e.getMessage())){
                Arena a = setmax.get(pn);
                a.setMaxSecond(Integer.valueOf(e.getMessage()));
                p.sendMessage(ChatColor.GREEN + "You have changed the maximum time to " + e.getMessage());
                setmax.remove(pn);
                e.setCancelled(true);
                return;
            } else {
                p.sendMessage("Must be a number!");
                e.setCancelled(true);
                return;
            }
        }
        // Works like the max branch but writes minSecond. Min and max are stored independently of
        // each other.
        if(setmin.containsKey(pn)){
            if(Utils.isInteger(e.getMessage())){
                Arena a = setmin.get(pn);
                a.setMinSecond(Integer.valueOf(e.getMessage()));
                p.sendMessage(ChatColor.GREEN + "You have changed the minimun time to " + e.getMessage());
                setmin.remove(pn);
                e.setCancelled(true);
                return;
            } else {
                p.sendMessage("Must be a number!");
                e.setCancelled(true);
                return;
            }
        }
    }
    @EventHandler
    public void onBreak(BlockBreakEvent e){
        Player p = e.getPlayer();
        String pn = p.getName();
        Block b = e.getBlock();
        // The stored point is one block above the broken block, so a player lands on top of it.
        // Breaking the block at 10, 64, -3 stores 10, 65, -3.
        Location loc = b.getLocation().add(0,1,0);
        // The shared guard in onClick leaves at most one of these three entries per player. A
        // break by a player with no pending entry passes through untouched.
        if(set1.containsKey(pn)){
            Arena a = set1.get(pn);
            a.setSpawn1(loc);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getArenaSetPoint().replace("{arena}", a.getName())));
            set1.remove(pn);
            // Cancelling keeps the chosen block in place.
            e.setCancelled(true);
            return;
        } else
            if(set2.containsKey(pn)){
                Arena a = set2.get(pn);
                a.setSpawn2(loc);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getArenaSetPoint().replace("{arena}", a.getName())));
                set2.remove(pn);
                e.setCancelled(true);
                return;
        } else
            if(setlobby.containsKey(pn)){
                Arena a = setlobby.get(pn);
                a.setLobby(loc);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getArenaSetPoint().replace("{arena}", a.getName())));
                setlobby.remove(pn);
                e.setCancelled(true);
                return;
            }
    }

}
