// Stand-in server: loads the plug-in jar named as its argument, with its data folder under the folder it
// runs in, then reads one player action a line (see README) and fires what a server fires for it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConsoleServer {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader()), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                run(server, line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("Mistyped line (" + e + "): " + line);
            }
        }
        server.stop();
        System.exit(0);
    }

    private static void run(Server server, String[] w) throws Exception {
        if (w[0].equals("wait")) {
            Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
            return;
        }
        if (w[1].equals("login")) {
            System.out.println(w[0] + " logs in at " + server.login(w[0]).getLocation());
            return;
        }
        Player p = server.getPlayer(w[0]);
        if (p == null) {
            throw new IllegalArgumentException(w[0] + " has not logged in");
        }
        String rest = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
        if (w[1].startsWith("/")) {
            server.dispatch(p, (w[1] + " " + rest).substring(1).trim());
        } else if (w[1].equals("op")) {
            p.setOp(true);
        } else if (w[1].equals("chat")) {
            // The chat event fires on the thread reading the console, while a real server fires it
            // off its main thread; if no listener cancels it, the line is printed as chat.
            if (!call(new AsyncPlayerChatEvent(p, rest))) {
                System.out.println("<" + p.getName() + "> " + rest);
            }
        } else if (w[1].equals("click")) {
            Inventory inv = p.getOpenInventory();
            int slot = Integer.parseInt(w[2]);
            ItemStack item = inv.getItem(slot);
            // If the click is not cancelled and the slot holds an item, the item is removed and
            // reported. On a real server, a click picks the item up onto the cursor instead.
            if (!call(new InventoryClickEvent(p, inv, slot)) && item != null) {
                inv.setItem(slot, null);
                p.see(p.getName() + " takes " + item);
            }
        } else if (w[1].equals("break")) {
            Block b = block(p, w);
            boolean cancelled = call(new BlockBreakEvent(b, p));
            if (!cancelled) {
                b.setType(Material.AIR);
            }
            System.out.println("block at " + b.getLocation() + (cancelled ? " stays" : " broken"));
        } else if (w[1].equals("sign") || w[1].equals("wallsign")) {
            server.writeSign(p, block(p, w), w[1].equals("sign") ? Material.SIGN_POST : Material.WALL_SIGN, w[5], w.length > 6 ? w[6] : "");
        } else if (w[1].equals("use")) {
            call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(p, w)));
        } else if (w[1].equals("die")) {
            call(new PlayerDeathEvent(p));
        } else if (w[1].equals("give")) {
            Inventory inv = p.getInventory();
            int slot = Arrays.asList(inv.getContents()).indexOf(null);
            inv.setItem(slot, new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3]), (short) 0));
        } else if (w[1].equals("status")) {
            Object[] items = Arrays.stream(p.getInventory().getContents()).filter(i -> i != null).toArray();
            p.see(p.getName() + " at " + p.getLocation() + ", holding " + Arrays.toString(items));
        } else {
            throw new IllegalArgumentException("no action " + w[1]);
        }
    }

    private static Block block(Player p, String[] w) {
        return p.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
    }

    /** Fires the event and tells whether a listener cancelled it. */
    private static boolean call(Event event) {
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
