/*
 * Hands listeners the arena whose match is starting; both handler accessors return one static
 * list, the pair Bukkit's event system looks for on each event class.
 */
package me.dalrano.SwapMania.Util;

import me.dalrano.SwapMania.Arena.Arena;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * A custom event that carries the arena whose match starts.
 */
public class SwapManiaStartGameEvent extends Event {
	public static final HandlerList handlers = new HandlerList();
	private Arena a;
	public SwapManiaStartGameEvent(Arena a) {
		this.a = a;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	public static HandlerList getHandlerList(){
		return handlers;
	}
	public Arena getArena(){
		return this.a;
	}
}
