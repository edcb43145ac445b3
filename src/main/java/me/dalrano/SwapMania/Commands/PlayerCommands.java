/*
 * Handles the join and leave subcommands for players. Join checks that the sender is in no arena
 * and that the named arena exists and is in LOBBY. It then adds the sender, sends them to the
 * lobby and starts the arena once both slots are filled. Leave frees the player's slot and sends
 * them to their world's spawn. Returning false makes Bukkit show the command usage; this happens
 * for console senders, a missing subcommand or an unknown one.
 */
package me.dalrano.SwapMania.Commands;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Arena.GameState;
import me.dalrano.SwapMania.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommands implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cs instanceof Player){
            Player p = (Player) cs;
            if(args.length == 0){
                return false;
            }
            if(args[0].equalsIgnoreCase("join")){
                if(!ArenaManager.isPlayerInArena(p)) {
                    // args[1] is the arena name; without it Bukkit shows the usage.
                    if(args.length < 2){
                        return false;
                    }
                    String a = args[1];
                    Arena arena = ArenaManager.getArena(a);
                    if(arena == null){
                        p.sendMessage(ChatColor.RED + "Arena does not exist!");
                        return true;
                    }
                    if (arena.getGameState() == GameState.LOBBY) {
                        ArenaManager.addPlayer(arena.getName(), p);
                        p.teleport(arena.getLobby());
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getJoinGame().replace("{arena}", arena.getName())));
                        // The join that fills the second slot starts the match, and start then
                        // teleports both players from the lobby to their spawns.
                        if(arena.getPlayer1() != null && arena.getPlayer2() != null){
                            ArenaManager.startArena(arena.getName());
                        }
                        return true;
                    }
                    p.sendMessage(ChatColor.RED + "Arena is already in use!");
                    return true;
                }
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getAlreadyIn()));
                return true;
            }
            if(args[0].equalsIgnoreCase("leave")){
                // Looked up before the check but only used once isPlayerInArena is true, which
                // scans the same slots, so a is non-null there.
                Arena a = ArenaManager.getArenaByPlayer(p);
                if(ArenaManager.isPlayerInArena(p)){
                    // Only the slot is freed. The game state and any running match are left as
                    // they are.
                    ArenaManager.remPlayer(a.getName(), p);
                    p.teleport(p.getWorld().getSpawnLocation());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getLeaveGame().replace("{arena}", a.getName())));
                    return true;
                }
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getNotIn()));
                return true;
            }
        }
        return false;
    }
}
