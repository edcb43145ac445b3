/*
 * Defines a custom Bukkit event that carries the arena, winner and loser of a finished game.
 * Bukkit needs both the instance getHandlers and the static getHandlerList, and each returns the
 * same shared HandlerList, so listeners can register for this event.
 */
package me.dalrano.SwapMania.Util;

import me.dalrano.SwapMania.Arena.Arena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SwapManiaStopServerEvent extends Event {
	public static final HandlerList handlers = new HandlerList();
	private Arena a;
	private Player w;
	private Player l;
	public SwapManiaStopServerEvent(Arena a, Player winner, Player loser) {
		this.a = a;
		this.w = winner;
		this.l = loser;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	public static HandlerList getHandlerList(){
		return handlers;
	}
	public Player getWinner(){
		return this.w;
	}
	public Player getLoser(){
		return this.l;
	}
	public Arena getArena(){
		return this.a;
	}
}
