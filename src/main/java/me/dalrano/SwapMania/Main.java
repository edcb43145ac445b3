/*
 * Plugin entry point. On enable it prepares the data folder and config, builds the shared messages
 * object, registers the two commands and three listeners, then loads arenas; on disable it saves
 * them. Other classes read messages through the static mu field and the plugin through instance.
 */
package me.dalrano.SwapMania;

import java.io.File;

import me.dalrano.SwapMania.Commands.AdminCommands;
import me.dalrano.SwapMania.Commands.PlayerCommands;
import me.dalrano.SwapMania.Listeners.GUIInventory;
import me.dalrano.SwapMania.Listeners.PlayerDeath;
import me.dalrano.SwapMania.Listeners.SignListeners;
import me.dalrano.SwapMania.Util.ArenaHandle;
import me.dalrano.SwapMania.Util.MessagingUtil;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main instance;
    public static MessagingUtil mu;

    @Override
    public void onEnable() {
        instance = this;
        // The Arenas subfolder, and the data folder above it, are created only when absent.
        File f = new File(getDataFolder() + "/Arenas");
        if (!f.exists()) {
            f.mkdirs();
        }
        // copyDefaults fills keys missing from the user's config with the bundled defaults.
        // saveDefaultConfig writes config.yml only when no file exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // Runs before any handler is registered, because the handlers read Main.mu.
        setMessages(this.getConfig());
        // getCommand returns null unless the command is declared in plugin.yml, so both names must
        // be declared there.
        getCommand("swapadmin").setExecutor(new AdminCommands());
        getCommand("swapmania").setExecutor(new PlayerCommands());
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new GUIInventory(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new SignListeners(), this);
        // Arenas load last, after every command and listener is in place.
        ArenaHandle.load();
    }

    @Override
    public void onDisable(){
        ArenaHandle.save();
    }

    /**
     * Each message comes from one config key, read once at enable. Arena.Remove feeds the delete
     * message.
     */
    public void setMessages(FileConfiguration config){
        MessagingUtil mu = new MessagingUtil(config);
        Main.mu = mu;
        mu.setNoPerms(config.getString("NoPerms"));
        mu.setJoinGame(config.getString("Game.Join"));
        mu.setLeaveGame(config.getString("Game.Leave"));
        mu.setWin(config.getString("Game.Win"));
        mu.setLose(config.getString("Game.Lose"));
        mu.setArenaCreate(config.getString("Arena.Create"));
        mu.setArenaDelete(config.getString("Arena.Remove"));
        mu.setArenaSetPoint(config.getString("Arena.SetPoint"));
        mu.setAlreadyIn(config.getString("Game.AlreadyIn"));
        mu.setNotIn(config.getString("Game.NotIn"));
    }
}
