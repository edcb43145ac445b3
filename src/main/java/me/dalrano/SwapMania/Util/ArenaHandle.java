/*
 * Stores each arena in its own YAML file, named after the arena, under the Arenas folder of the
 * plugin's data folder, and rebuilds the arenas from those files. save writes the spawn points as
 * strings via Utils.LocationConverter, along with the second limits and the inventory-swap flag.
 * load parses each file back and registers the arena with ArenaManager in the LOBBY state.
 */
package me.dalrano.SwapMania.Util;

import java.io.File;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Arena.GameState;
import me.dalrano.SwapMania.Main;

import org.bukkit.configuration.file.YamlConfiguration;

public class ArenaHandle {
	public static void save(){
		for(Arena a : ArenaManager.arenas.values()){
			File f = new File(Main.instance.getDataFolder()+"/Arenas/", a.getName()+".yml");
			// The file is deleted and recreated so each save starts from an empty file, with no
			// keys left over from an earlier save.
			if(f.exists()){
				f.delete();
				
			}
			try {
				f.createNewFile();
			}
			catch (Exception e){
				e.printStackTrace();
			}
			YamlConfiguration config = YamlConfiguration.loadConfiguration(f);
			config.set("Name", a.getName());
			config.set("Spawn.1", Utils.LocationConverter(a.getSpawn1()));
			config.set("Spawn.2", Utils.LocationConverter(a.getSpawn2()));
			config.set("Spawn.lobby", Utils.LocationConverter(a.getLobby()));
			// The limits are stored as strings, so load reads them with getString and parses them
			// with Integer.valueOf.
			config.set("MaxSeconds", String.valueOf(a.getMaxSecond()));
			config.set("MinSeconds", String.valueOf(a.getMinSecond()));
			config.set("SwapInv", a.isSwapInvs());
			try {
				config.save(f);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	public static void load(){
		File fdir = new File(Main.instance.getDataFolder()+"/Arenas/");
		// mkdir creates the folder on first run; if listFiles still returns null, j stays 0 and
		// nothing is loaded.
		fdir.mkdir();
		int j = 0;
		File[] files = fdir.listFiles();
		if(files != null){
			 j = files.length;
		}
		for(int i = 0; i < j; i++){
			File f = files[i];
			// The arena name comes from the file name, not the Name key, so "Desert.yml" loads as
			// "Desert".
			String name = f.getName().replace(".yml", "");
			YamlConfiguration config = YamlConfiguration.loadConfiguration(f);
			Arena a = new Arena(name);
			// The game state is not saved, so every loaded arena starts in LOBBY.
			a.setGameState(GameState.LOBBY);
			a.setLobby(Utils.StringLocConverter(config.getString("Spawn.lobby")));
			a.setSpawn1(Utils.StringLocConverter(config.getString("Spawn.1")));
			a.setSpawn2(Utils.StringLocConverter(config.getString("Spawn.2")));
			a.setMaxSecond(Integer.valueOf(config.getString("MaxSeconds")));
			a.setMinSecond(Integer.valueOf(config.getString("MinSeconds")));
			a.setSwapInvs(Boolean.valueOf(config.getString("SwapInv")));
			ArenaManager.addArena(name, a);
		}
	}
}
