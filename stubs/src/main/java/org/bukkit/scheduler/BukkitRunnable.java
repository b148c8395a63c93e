// Stand-in for Bukkit's BukkitRunnable: 20 ticks to a second.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public void runTaskLater(JavaPlugin plugin, long ticks) {
		// Runs on one background thread, not Bukkit's main thread.
		scheduler.schedule(this, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public void runTask(JavaPlugin plugin) {
		scheduler.execute(this);
	}
}
