/*
 * Runs the arena admin command for operator players. The action word in args[0] does one of three
 * things: it creates and registers an arena in the lobby state, drops the arena from ArenaManager
 * and deletes its saved YAML file, or opens the setup inventory for an existing arena. Every reply
 * except the missing-arena one comes from Main.mu, with its colour codes translated.
 */
package me.dalrano.SwapMania.Commands;

import java.io.File;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Arena.GameState;
import me.dalrano.SwapMania.Listeners.GUIInventory;
import me.dalrano.SwapMania.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles "create", "remove" and "setup" with an arena name, for operators. Other senders get false.
 */
public class AdminCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cs instanceof Player){
            Player p = (Player) cs;
            // The operator check comes before the argument checks, so a non-operator gets the
            // no-permission reply even for an incomplete line.
            if(!p.isOp()){
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getNoPerms()));
                return true;
            }
            if(args.length < 2){
                return false;
            }
            String name = args[1];
            if(args[0].equalsIgnoreCase("create")){
                Arena arena = new Arena(name);
                arena.setGameState(GameState.LOBBY);
                ArenaManager.addArena(name, arena);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getArenaCreate().replace("{arena}", name)));
                return true;
            }
            if(args[0].equalsIgnoreCase("remove")){
                // Nothing checks that the arena exists: an unknown name removes nothing,
                // File.delete just returns false for a missing file, and the removed message is
                // still sent.
                ArenaManager.arenas.remove(name);
                new File(Main.instance.getDataFolder() + "/Arenas/", name + ".yml").delete();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getArenaDelete().replace("{arena}", name)));
                return true;
            }
            if(args[0].equalsIgnoreCase("setup")){
                Arena arena = ArenaManager.getArena(name);
                if(arena == null){
                    p.sendMessage(ChatColor.RED + "Arena does not exist!");
                    return true;
                }
                p.openInventory(GUIInventory.openInv(arena));
                return true;
            }
        }
        return false;
    }
}
