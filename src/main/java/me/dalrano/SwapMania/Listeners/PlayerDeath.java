/*
 * When a player in an arena dies, tells them they lost, ends the match with the surviving opponent
 * as winner, and frees the arena for new joins.
 */
package me.dalrano.SwapMania.Listeners;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent e){
        if(ArenaManager.isPlayerInArena(e.getEntity())){
            e.getEntity().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getLose().replace("{arena}", ArenaManager.getArenaByPlayer(e.getEntity()).getName())));
            Arena a = ArenaManager.getArenaByPlayer(e.getEntity());
            // stop must run before reset, because getOtherPlayer reads the slots that reset
            // clears.
            a.stop(a.getOtherPlayer(e.getEntity()));
            a.reset();
            return;
        }
    }
}
