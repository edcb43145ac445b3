/*
 * Holds one two-player arena: its name, the two player slots, two spawns and a lobby location,
 * timing and inventory-swap settings, and its LOBBY or INGAME state. start fires a
 * SwapManiaStartGameEvent, sends both players to their spawns and creates the SwapPosition that
 * stop later halts. reset empties both slots and returns the arena to LOBBY. Player lookups
 * compare by reference, so callers must pass the same Player objects that were stored.
 */
package me.dalrano.SwapMania.Arena;

import me.dalrano.SwapMania.Main;
import me.dalrano.SwapMania.Util.SwapManiaStartGameEvent;
import me.dalrano.SwapMania.Util.SwapManiaStopServerEvent;
import me.dalrano.SwapMania.Util.SwapPosition;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Arena {

    private String name;
    private Player player1;
    private Player player2;
    private Location spawn1;
    private Location spawn2;
    private Location lobby;
    /**
     * Assigned only in start, and stop calls stop on it, so stop expects start to have run on this
     * arena first.
     */
    private SwapPosition swap;
    private int maxSecond;
    private int minSecond;
    private boolean swapInvs;
    /**
     * Starts null, and PlayerCommands accepts joins only in LOBBY, so setGameState or reset must
     * run before anyone can join.
     */
    private GameState gameState;

    public Arena(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setPlayer1(Player p){
        player1 = p;
    }
    public void setPlayer2(Player p){
        player2 = p;
    }
    public void setSpawn1(Location loc){
        spawn1 = loc;
    }
    public void setSpawn2(Location loc){
        spawn2 = loc;
    }
    public void setLobby(Location loc){
        lobby = loc;
    }
    public Player getPlayer1(){
        return player1;
    }
    public Player getPlayer2(){
        return player2;
    }
    public Location getSpawn1(){
        return spawn1;
    }
    public Location getSpawn2(){
        return spawn2;
    }
    public Location getLobby(){
        return lobby;
    }
    public GameState getGameState(){
        return gameState;
    }
    public void setGameState(GameState gs){
        gameState = gs;
    }
    /**
     * Reference comparison: a different Player object for the same person does not match.
     */
    public boolean containsPlayer(Player p){
        if(this.player1 == p){
            return true;
        }else
        if(this.player2 == p){
            return true;
        }
        return false;
    }
    public void remPlayer(Player p){
        if(this.player1 == p){
            this.player1 = null;
        }else
        if(this.player2 == p){
            this.player2 = null;
        }
    }
    /**
     * Returns the opponent of p, or null when p holds neither slot. An empty opposite slot also
     * yields null.
     */
    public Player getOtherPlayer(Player p){
        if(this.player1 == p){
            return this.player2;
        }else
        if(this.player2 == p){
            return this.player1;
        }
        return null;
    }
    /**
     * Requires both player slots to be filled. The event fires before any teleport, and the state
     * becomes INGAME only after the SwapPosition exists. Both players get the same join message
     * that the lobby join sent.
     */
    public void start(){
        SwapManiaStartGameEvent e = new SwapManiaStartGameEvent(this);
        Bukkit.getServer().getPluginManager().callEvent(e);
        player1.teleport(this.getSpawn1());
        player2.teleport(this.getSpawn2());
        player1.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getJoinGame().replace("{arena}", this.getName())));
        player2.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getJoinGame().replace("{arena}", this.getName())));
        swap = new SwapPosition(this);
        this.setGameState(GameState.INGAME);
    }
    /**
     * Only the slots and state change: players are not moved and the SwapPosition is not stopped
     * here, so code that ends a match calls stop first.
     */
    public void reset(){
        this.player1 = null;
        this.player2 = null;
        setGameState(GameState.LOBBY);
    }
    /**
     * p is the winner. It gets the Win message and is passed, with its opponent, to
     * SwapManiaStopServerEvent before the SwapPosition is stopped.
     */
    public void stop(Player p){
        SwapManiaStopServerEvent e = new SwapManiaStopServerEvent(this, p, this.getOtherPlayer(p));
        Bukkit.getServer().getPluginManager().callEvent(e);
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getWin().replace("{arena}",  this.getName())));
        swap.stop();
    }

    public int getMinSecond() {
        return minSecond;
    }

    public void setMinSecond(int minSecond) {
        this.minSecond = minSecond;
    }

    public int getMaxSecond() {
        return maxSecond;
    }

    public void setMaxSecond(int maxSecond) {
        this.maxSecond = maxSecond;
    }

    public boolean isSwapInvs() {
        return swapInvs;
    }

    public void setSwapInvs(boolean swapInvs) {
        this.swapInvs = swapInvs;
    }
}
