/*
 * Drives the plug-in end to end on an in-process Server. Each test starts a fresh server in its
 * own temporary folder, with one operator and two plain players logged in. It then dispatches
 * commands, fires events and reads the lines that each Player recorded in seen. A restart disables
 * the plug-in and loads it again over the same folder, so arenas come back only from their files.
 * The event helpers report whether a listener cancelled the event.
 */
package me.dalrano.SwapMania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.dalrano.SwapMania.Arena.Arena;
import me.dalrano.SwapMania.Arena.ArenaManager;
import me.dalrano.SwapMania.Arena.GameState;
import me.dalrano.SwapMania.Util.SwapManiaStartGameEvent;
import me.dalrano.SwapMania.Util.SwapManiaStopServerEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SwapManiaTest {
    /**
     * JUnit gives each test a new temporary folder, so the config and arena files of one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private World world;
    private Player op, p1, p2;

    @Before
    public void start() throws Exception {
        // ArenaManager.arenas is static and outlives the server; clearing it here keeps arenas
        // from earlier tests out, and after a restart it leaves only what the plug-in reloads from
        // disk.
        ArenaManager.arenas.clear();
        // Constructing the Server sets Bukkit's static server, which Bukkit.getWorld and
        // getPluginManager below resolve through.
        server = new Server();
        server.load(getClass().getClassLoader(), folder.getRoot());
        world = Bukkit.getWorld("world");
        op = server.login("op");
        op.setOp(true);
        p1 = server.login("p1");
        p2 = server.login("p2");
    }

    /**
     * Stops the plug-in and calls start again on the same folder root; players are logged in anew,
     * so earlier seen lines and locations are gone.
     */
    private void restart() throws Exception {
        server.stop();
        start();
    }

    /**
     * Returns the player's last seen line, which is the command's reply only if the command sent
     * something; otherwise it is an older line.
     */
    private String run(Player p, String line) {
        server.dispatch(p, line);
        return last(p);
    }

    private static String last(Player p) {
        return p.seen.get(p.seen.size() - 1);
    }

    /**
     * The flag is read after callEvent returns, so it holds whatever the listeners set.
     */
    private static boolean call(Event e) {
        Bukkit.getServer().getPluginManager().callEvent(e);
        return e.isCancelled();
    }

    private boolean click(int slot) {
        return call(new InventoryClickEvent(op, op.getOpenInventory(), slot));
    }

    private boolean chat(String message) {
        return call(new AsyncPlayerChatEvent(op, message));
    }

    /**
     * Spots at y 65, one above the y 64 of the world spawn where players log in.
     */
    private Location at(double x, double z) {
        return new Location(world, x, 65, z, 0, 0);
    }

    /**
     * Creates the arena through the real command, then sets both spawns, the lobby and a
     * one-second swap range, which is enough for two joins to start a match.
     */
    private Arena ready(String name) {
        run(op, "swapadmin create " + name);
        Arena a = ArenaManager.getArena(name);
        a.setSpawn1(at(10, 0));
        a.setSpawn2(at(-10, 0));
        a.setLobby(at(0, 10));
        a.setMinSecond(1);
        a.setMaxSecond(1);
        return a;
    }

    private File arenaFile(String name) {
        // The plug-in's data folder is plugins/SwapMania under the server root, the same place
        // AdminCommands deletes arena files from.
        return new File(folder.getRoot(), "plugins/SwapMania/Arenas/" + name + ".yml");
    }

    @Test
    public void enableWritesConfigAndRestartLoadsSavedArenasJoinable() throws Exception {
        assertTrue(new File(folder.getRoot(), "plugins/SwapMania/config.yml").isFile());
        Arena a = ready("a1");
        a.setMinSecond(5);
        a.setMaxSecond(9);
        a.setSwapInvs(true);
        // bare has no spawns or lobby, which checks that unset locations survive saving and
        // loading as null.
        run(op, "swapadmin create bare");
        restart();
        // The variable is reassigned because the restart replaced each Arena object with one
        // loaded from its file.
        a = ArenaManager.getArena("a1");
        assertEquals(GameState.LOBBY, a.getGameState());
        assertEquals(-10, a.getSpawn2().getX(), 0);
        assertEquals(5, a.getMinSecond());
        assertEquals(9, a.getMaxSecond());
        assertTrue(a.isSwapInvs());
        assertNull(ArenaManager.getArena("bare").getLobby());
        assertEquals("[p1] You joined a1!", run(p1, "swapmania join a1"));
        // Joining teleports to the lobby, which was set at z 10, so this proves the lobby survived
        // the round trip.
        assertEquals(10, p1.getLocation().getZ(), 0);
    }

    @Test
    public void adminCommandsCreateRemoveAndRefuse() throws Exception {
        assertEquals("[op] Arena a1 created!", run(op, "swapadmin create a1"));
        assertEquals(GameState.LOBBY, ArenaManager.getArena("a1").getGameState());
        restart();
        assertTrue(arenaFile("a1").isFile());
        assertEquals("[op] Arena a1 removed!", run(op, "swapadmin remove a1"));
        assertFalse(arenaFile("a1").exists());
        // The second restart proves the file is really gone and the arena is not rebuilt from it.
        restart();
        assertNull(ArenaManager.getArena("a1"));
        assertEquals("[op] Arena does not exist!", run(op, "swapadmin setup a1"));
        // Each action from a non-operator is refused before its arguments are used, so a2 is never
        // created.
        for (String line : new String[] {"create a2", "remove a1", "setup a1"}) {
            assertEquals("[p1] You do not have permission to do that!", run(p1, "swapadmin " + line));
        }
        assertNull(ArenaManager.getArena("a2"));
        // With only the action word, onCommand returns false and the plugin.yml usage is sent,
        // with <command> replaced by the label.
        assertEquals("[op] /swapadmin <create|remove|setup> <arena>", run(op, "swapadmin create"));
    }

    @Test
    public void setupGuiSetsSpawnsSwappingAndSeconds() {
        run(op, "swapadmin create a1");
        run(op, "swapadmin setup a1");
        Inventory gui = op.getOpenInventory();
        assertEquals("a1", gui.getName());
        assertEquals(27, gui.getContents().length);
        assertEquals(Material.CHEST, gui.getItem(14).getType());
        // GUI clicks are cancelled so the items stay put, and the click on slot 10 also closes the
        // inventory.
        assertTrue(click(0));
        assertTrue(click(10));
        assertNull(op.getOpenInventory());
        run(op, "swapadmin setup a1");
        click(11);
        assertEquals("[op] Please set another spawn you have selected!", last(op));
        Block block = world.getBlockAt(4, 64, 7);
        // After slot 11 arms a selection, the break is cancelled and taken as the point one block
        // higher: the broken block at y 64 gives spawn1 y 65.
        assertTrue(call(new BlockBreakEvent(block, op)));
        assertEquals("[op] Point set for a1!", last(op));
        Arena a = ArenaManager.getArena("a1");
        assertEquals(65, a.getSpawn1().getY(), 0);
        assertEquals(64, block.getLocation().getY(), 0);

        run(op, "swapadmin setup a1");
        // Slot 14 starts a setting that waits for a chat answer, so opening slot 15 before that
        // answer is refused.
        click(14);
        run(op, "swapadmin setup a1");
        click(15);
        assertEquals("[op] You need to finish another setting first!", last(op));
        // yes is not accepted and reaches chat uncancelled, while the capitalised True is taken,
        // cancelled and turns inventory swapping on.
        assertFalse(chat("yes"));
        assertTrue(chat("True"));
        assertTrue(a.isSwapInvs());
        run(op, "swapadmin setup a1");
        click(15);
        // Slot 15 wants an integer: soon is swallowed with a warning and the prompt stays open, 30
        // sets the max seconds and ends the prompt, and so a second 30 reaches chat.
        assertTrue(chat("soon"));
        assertEquals("[op] Must be a number!", last(op));
        assertTrue(chat("30"));
        assertEquals(30, a.getMaxSecond());
        assertFalse(chat("30"));
    }

    @Test
    public void joinAndLeaveByCommand() {
        ready("a1");
        assertEquals("[p1] /swapmania join <arena> | /swapmania leave", run(p1, "swapmania"));
        assertEquals("[p1] /swapmania join <arena> | /swapmania leave", run(p1, "swapmania join"));
        assertEquals("[p1] Arena does not exist!", run(p1, "swapmania join a2"));
        assertEquals("[p1] You are not in an arena!", run(p1, "swapmania leave"));
        assertEquals("[p1] You joined a1!", run(p1, "swapmania join a1"));
        // The teleport line sits just before the join reply; z 10 is the lobby that ready set.
        assertEquals("p1 -> world 0.0 65.0 10.0", p1.seen.get(p1.seen.size() - 2));
        assertEquals("[p1] You are already in an arena!", run(p1, "swapmania join a1"));
        assertEquals("[p1] You left a1.", run(p1, "swapmania leave"));
        // Leaving puts p1 back at y 64, the height it logged in at, not at the arena's 65.
        assertEquals(64, p1.getLocation().getY(), 0);
        assertFalse(ArenaManager.isPlayerInArena(p1));
        run(p1, "swapmania join a1");
        run(p2, "swapmania join a1");
        // The second join fills the arena and starts the match at once, so a third join is
        // refused.
        assertEquals(GameState.INGAME, ArenaManager.getArena("a1").getGameState());
        assertEquals("[op] Arena is already in use!", run(op, "swapmania join a1"));
    }

    @Test
    public void signsAreMadeByOperatorsAndJoin() {
        ready("a1");
        Block block = world.getBlockAt(5, 64, 5);
        // A plain player's sign is left exactly as typed, with its two blank lines.
        server.writeSign(p1, block, Material.SIGN_POST, "swapmania", "a1");
        assertEquals("swapmania|a1||", strip(block));
        server.writeSign(op, block, Material.SIGN_POST, "swapmania", "a1");
        // An operator's sign is rewritten to a title, the arena, the player count out of two and
        // the state.
        assertEquals("Swap Mania|a1|0/2|Lobby", strip(block));
        call(new PlayerInteractEvent(p1, Action.RIGHT_CLICK_BLOCK, block));
        assertEquals("[p1] You joined a1!", last(p1));
        assertEquals("Swap Mania|a1|1/2|Lobby", strip(block));
        Block wall = world.getBlockAt(6, 65, 5);
        // A wall sign works the same way; the second join starts the match and the sign shows the
        // full count and IN GAME.
        server.writeSign(op, wall, Material.WALL_SIGN, "swapmania", "a1");
        call(new PlayerInteractEvent(p2, Action.RIGHT_CLICK_BLOCK, wall));
        assertEquals("Swap Mania|a1|2/2|IN GAME", strip(wall));
        assertEquals(GameState.INGAME, ArenaManager.getArena("a1").getGameState());
    }

    /**
     * Joins all four sign lines with bars and strips colour codes, so assertions compare plain
     * text.
     */
    private static String strip(Block block) {
        org.bukkit.block.Sign s = block.getState();
        return org.bukkit.ChatColor.stripColor(s.getLine(0) + "|" + s.getLine(1) + "|" + s.getLine(2) + "|" + s.getLine(3));
    }

    public static class Watcher implements Listener {
        List<Event> events = new ArrayList<>();

        @EventHandler
        public void onStart(SwapManiaStartGameEvent e) {
            events.add(e);
        }

        @EventHandler
        public void onStop(SwapManiaStopServerEvent e) {
            events.add(e);
        }
    }

    @Test
    public void matchSwapsEverySecondsUntilDeath() throws Exception {
        Watcher watcher = new Watcher();
        // Registered under the plug-in so that the two custom events reach it; index 0 is then the
        // start event and index 1 the stop event.
        Bukkit.getServer().getPluginManager().registerEvents(watcher, Main.instance);
        Arena a = ready("a1");
        a.setSwapInvs(true);
        // An item in p1's slot 0 shows whether the inventories were swapped.
        p1.getInventory().setItem(0, new ItemStack(Material.CHEST));
        run(p1, "swapmania join a1");
        run(p2, "swapmania join a1");
        assertSame(a, ((SwapManiaStartGameEvent) watcher.events.get(0)).getArena());
        assertEquals(GameState.INGAME, a.getGameState());
        assertTrue(p1.seen.contains("p1 -> world 10.0 65.0 0.0"));
        Thread.sleep(500);
        // Joined, sent to spawn 1, then one swap at once; the next comes a second later.
        assertEquals(3, p1.seen.stream().filter(s -> s.startsWith("p1 ->")).count());
        // After one swap p1 stands at spawn2's x of -10 with p2's empty slot, and p2 holds the
        // chest.
        assertEquals(-10, p1.getLocation().getX(), 0);
        assertEquals(Material.CHEST, p2.getInventory().getItem(0).getType());
        assertNull(p1.getInventory().getItem(0));

        // p2's death ends the match: each side gets its result, the stop event names winner and
        // loser, and the arena is emptied back to the lobby.
        call(new PlayerDeathEvent(p2));
        assertEquals("[p2] You lost in a1!", last(p2));
        assertEquals("[p1] You won in a1!", last(p1));
        SwapManiaStopServerEvent stop = (SwapManiaStopServerEvent) watcher.events.get(1);
        assertSame(p1, stop.getWinner());
        assertSame(p2, stop.getLoser());
        assertEquals(GameState.LOBBY, a.getGameState());
        assertFalse(a.containsPlayer(p1) || a.containsPlayer(p2));
        // The seen count is compared before and after a 1.2-second wait, which checks that the
        // swap timer stopped with the match.
        int seen = p1.seen.size();
        Thread.sleep(1200);
        assertEquals(seen, p1.seen.size());
    }
}
