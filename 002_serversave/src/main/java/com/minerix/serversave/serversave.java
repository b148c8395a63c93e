/*
 * Periodically saves player data and every loaded world, using the save interval in minutes and
 * the two broadcast messages read from the config on enable. A background scheduler only triggers
 * each save and hands the work to the server's main thread, and a flag stops saves from
 * overlapping.
 */
package com.minerix.serversave;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class serversave extends JavaPlugin {
	
	private String saveing, saved;
	private int interval;
	private boolean saveIP = false;
	private ScheduledExecutorService exec;

	public void onEnable() {
		saveDefaultConfig();
		saveing = getConfig().getString("save_message");
		saved = getConfig().getString("save_finished");
		interval = getConfig().getInt("save_interval");
        exec = Executors.newSingleThreadScheduledExecutor();
        // The first save runs one interval after enable, so save_interval 10 saves at 10, 20 and
        // 30 minutes; a value below 1 makes the scheduler reject the task.
        exec.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
            	// runTask queues SaveIt onto the main server thread instead of running it on the
            	// scheduler thread.
            	new BukkitRunnable() { public void run() { SaveIt(); } }.runTask(serversave.this);
            }
        }, interval, interval, TimeUnit.MINUTES);
		getLogger().info("[ServerSave Enabled]" + "Auto saving every " + interval + " minutes.");
    	}

	public void onDisable() { exec.shutdown(); }
	
	public void SaveIt(){
		if (!saveIP){
        	saveIP = true;
			try{
				getServer().broadcastMessage(saveing);
        		getLogger().info("Starting save..");
        		getServer().savePlayers();
    			for (World world : getServer().getWorlds()) {
    				getLogger().info("Saving world: " + world.getName());
    				world.save();
    			}
    			getLogger().info("Save finished!");
				getServer().broadcastMessage(saved);
			}catch(Exception e){
    			getLogger().severe("Save failed! Error: " + e.getMessage());
			}
			// The flag is cleared after the catch, so a failed save still lets later saves start.
			saveIP = false;
		}else{
			getLogger().warning("Could not start save, save already in progress.");
		}
	}
}
