// Stand-in for the Bukkit API: a task run on its own thread on a real clock, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private Timer timer;

    /** Delay and period are in ticks; a period under one tick runs every tick. */
    public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
        timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                BukkitRunnable.this.run();
            }
        }, delay * 50, Math.max(1, period) * 50);
    }

    public void cancel() {
        timer.cancel();
    }
}
