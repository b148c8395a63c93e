/*
 * Saves player data and every loaded world, broadcasting a message before and after and logging
 * each world by name. If any step throws, it logs the error and schedules a fresh instance to try
 * again after the configured retry delay.
 */
package com.minerix.serversave;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class SaveIt extends BukkitRunnable {
	private final JavaPlugin plugin;
	private boolean saveIP;
	private String saveing, saved;
	private int retry;
	
	/**
	 * retry is in minutes and is passed unchanged to any retry instance, so retries keep the same
	 * spacing until a save succeeds.
	 */
	public SaveIt(JavaPlugin plugin, boolean saveIP, String saveing, String saved, int retry) {
		this.plugin = plugin;
		this.saveIP = saveIP;
		this.saveing = saveing;
		this.saved = saved;
		this.retry = retry;
	}
	
	@Override
	public void run() {
		Save();
	}
	
	public void Save() {
		// The flag blocks re-entry only within this instance, since each instance keeps its own
		// copy.
		if(!saveIP) {
			saveIP = true;
			try {
				plugin.getServer().broadcastMessage(saveing);
				plugin.getLogger().info("Starting save..");
				
	            plugin.getServer().savePlayers();
	
	            for (World world : plugin.getServer().getWorlds()) {
	                plugin.getLogger().info("Saving world: " + world.getName());
	                world.save();
	            }
	
	            plugin.getLogger().info("Save finished!");
	            plugin.getServer().broadcastMessage(saved);
			}  catch (Exception e) {
				plugin.getLogger().severe("Save failed! Error: " + e.getMessage());
				plugin.getLogger().severe("Scheduling save retry for " + retry + " minutes from now.");
				saveIP = false;
				// retry is in minutes; the scheduler counts ticks (20 per second)
				new SaveIt(plugin, saveIP, saveing, saved, retry).runTaskLater(plugin, retry*60*20);
			}
			// Cleared after both success and failure, so this instance can save again.
			saveIP = false;
		} else {
				plugin.getLogger().warning("Could not start save, save already in progress.");
		}
	}

}
