/*
 * Keeps every arena in one static map keyed by name and shared across the plugin, and routes
 * joins, leaves and starts by that key. Player lookups scan every arena linearly, compare by
 * reference and return the first match in the map's iteration order.
 */
package me.dalrano.SwapMania.Arena;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class ArenaManager {

    /**
     * Other classes look arenas up again by Arena.getName(), so each key should equal its arena's
     * name.
     */
    public static HashMap<String, Arena> arenas = new HashMap<>();

    public static void addArena(String s, Arena a){
        arenas.put(s, a);
    }
    public static boolean isPlayerInArena(Player p){
        for(Arena a : arenas.values()){
            if(a.getPlayer1() == p){
                return true;
            }
            if(a.getPlayer2() == p){
                return true;
            }
        }
        return false;
    }
    public static Arena getArena(String s){
        if(arenas.containsKey(s)){
            return arenas.get(s);
        }
        return null;
    }
    public static Arena getArenaByPlayer(Player p){
        for(Arena a: arenas.values()){
            if(a.getPlayer1() == p){
                return a;
            }
            if(a.getPlayer2() == p){
                return a;
            }
        }
        return null;
    }
    /**
     * Fills slot 1 first, then slot 2. With an unknown name, or with both slots taken, the call
     * does nothing and reports nothing.
     */
    public static void addPlayer(String s, Player p){
        if(arenas.containsKey(s)){
            Arena a = getArena(s);
            if(a.getPlayer1() == null){
                a.setPlayer1(p);
            } else
                if(a.getPlayer2() == null){
                    a.setPlayer2(p);
            }
        }
    }
    public static void remPlayer(String s, Player p){
        if(arenas.containsKey(s)){
            Arena a = getArena(s);
            if(a.containsPlayer(p)){
                a.remPlayer(p);
            }
        }
    }
    public static void startArena(String s){
        if(arenas.containsKey(s)){
            Arena a = getArena(s);
            a.start();
        }
    }
}
