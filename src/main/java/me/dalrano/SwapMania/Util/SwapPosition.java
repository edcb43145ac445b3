package me.dalrano.SwapMania.Util;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SwapPosition extends BukkitRunnable {
	private Arena a;
	Player player1;
	Player player2;
	public SwapPosition(Arena a){
		this.a = a;
		this.player1 = a.getPlayer1();
		this.player2 = a.getPlayer2();
		// The task starts in the constructor with no delay. Its period in seconds is picked once
		// here, given in ticks (20 a second), and reused for every swap.
		runTaskTimerAsynchronously(Main.instance, 0L, Utils.randomInt(a.getMaxSecond()+1, a.getMinSecond()) * 20L);
	}
	public void stop(){
		this.cancel();
	}
	public Arena getArena(){
		return this.a;
	}
	@Override
	public void run() {
		// Both positions are read before either teleport, so each player lands where the other
		// stood.
		Location loc1 = player1.getLocation();
		Location loc2 = player2.getLocation();
		
		if(a.isSwapInvs()){
			// Both inventories are copied before either one is cleared.
			ItemStack[] inv1 = player1.getInventory().getContents();
			ItemStack[] inv2 = player2.getInventory().getContents();
			player1.getInventory().clear();
			player1.getInventory().setContents(inv2);
			player1.updateInventory();
			player2.getInventory().clear();
			player2.getInventory().setContents(inv1);
			player2.updateInventory();
		}
		player1.teleport(loc2);
		player2.teleport(loc1);
	}
}
