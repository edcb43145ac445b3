/*
 * Turns signs written by operators into arena join signs, and handles right-clicks on those signs
 * to put players into arenas. onSignChange restyles a sign whose first line reads "swapmania" and
 * whose second line names a registered arena. It sets a header, the arena name, a "0/2" count and
 * a "Lobby" status. onInteract reads the arena name back from that sign and adds a clicker who is
 * in no arena to an arena in the LOBBY state. It then updates the sign's count, and once both
 * player slots are filled it marks the sign "IN GAME" and starts the arena.
 */
package me.dalrano.SwapMania.Listeners;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Arena.GameState;
import me.dalrano.SwapMania.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListeners implements Listener{
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// Only operators create arena signs; sign text from anyone else is left as typed.
		if(!e.getPlayer().isOp()) return;
		for(Arena a : ArenaManager.arenas.values()){
			// The first line is matched ignoring case, but the second must equal the arena name
			// exactly, case included.
			if(e.getLine(0).equalsIgnoreCase("swapmania") && e.getLine(1).equals(a.getName())){ //Making sign
				e.setLine(0, ChatColor.LIGHT_PURPLE+"Swap Mania");
				e.setLine(1, ChatColor.GOLD+a.getName());
				e.setLine(2, ChatColor.GRAY+"0/2");
				e.setLine(3, ChatColor.RED+"Lobby");
			}
		}
	}
	
	@EventHandler
	//Join arena
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		// These three block types are the sign blocks this code checks for; clicks on any other
		// block are ignored.
		if(e.getClickedBlock().getType() != Material.SIGN && e.getClickedBlock().getType() != Material.SIGN_POST && e.getClickedBlock().getType() != Material.WALL_SIGN) return;
		Sign s = (Sign)e.getClickedBlock().getState();
		// The colour added on the second line when the sign was made is stripped, so the lookup
		// uses the plain arena name.
		Arena a = ArenaManager.getArena(ChatColor.stripColor(s.getLine(1)));
		// A sign that names no arena is not an arena sign.
		if(a == null) return;
		if(!ArenaManager.isPlayerInArena(e.getPlayer())){
			if(a.getGameState() == GameState.LOBBY) {
				ArenaManager.addPlayer(a.getName(), e.getPlayer());
				e.getPlayer().teleport(a.getLobby());
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.mu.getJoinGame().replace("{arena}", a.getName())));
				if(a.getPlayer1() == null){
					return;
				}
				// After the join, one filled slot sets the count to "1/2" and returns; with both
				// slots filled, the code falls through to mark the sign and start the arena.
				if(a.getPlayer2() == null){
					s.setLine(2, ChatColor.GRAY + "1/2");
					s.update();
					return;
				}
				
				//Start Arena
				
				s.setLine(2, ChatColor.GRAY + "2/2");
				s.setLine(3, ChatColor.RED + "IN GAME");
				s.update();
				if(a.getPlayer1() != null && a.getPlayer2() != null){
					ArenaManager.startArena(a.getName());
				}
			}
			else {
					e.getPlayer().sendMessage(ChatColor.RED+"Arena is already in use!");
			}
		}
		else {
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.mu.getAlreadyIn()));
		}
	}
}
