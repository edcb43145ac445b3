// Stand-in for the Bukkit API and the server: one world, the players who logged in, and one plug-in
// loaded from its plugin.yml, whose commands players run through dispatch.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public Server() {
        Bukkit.server = this;
    }

    /** Loads the plug-in whose plugin.yml the loader holds, with its data folder under folder, and enables it. */
    public JavaPlugin load(ClassLoader loader, File folder) throws Exception {
        plugin = JavaPlugin.load(loader, folder);
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Player login(String name) {
        Player p = new Player(name, world.getSpawnLocation());
        players.put(name, p);
        return p;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Runs a command line typed by a player, without its slash. */
    public void dispatch(Player p, String line) {
        String[] words = line.split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            p.sendMessage("Unknown command.");
            return;
        }
        command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Places a sign (SIGN_POST standing, WALL_SIGN on a wall) that a player writes; it keeps the lines the SignChangeEvent ends with. */
    public void writeSign(Player p, Block block, Material type, String line0, String line1) {
        block.setType(type);
        SignChangeEvent e = new SignChangeEvent(p, new String[] {line0, line1, "", ""});
        pluginManager.callEvent(e);
        Sign s = block.getState();
        for (int i = 0; i < 4; i++) {
            s.setLine(i, e.getLine(i));
        }
        s.update();
    }
}
