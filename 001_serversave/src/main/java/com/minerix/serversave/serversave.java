/*
 * Reads the save messages and timings from config, raises them to minimum values, and starts a
 * background timer that fires a save at a fixed rate. Each firing hands the save to the server
 * scheduler.
 */
package com.minerix.serversave;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class serversave extends JavaPlugin {
	
	private String saveing, saved;
	private int interval, retry;
	private boolean saveIP = false;
	private ScheduledExecutorService exec;
	
    public void onEnable() {
		saveDefaultConfig();
    	
		saveing = getConfig().getString("save_message");
		saved = getConfig().getString("save_finished");
		interval = getConfig().getInt("save_interval");
		retry = getConfig().getInt("save_retry");
		
		// A configured interval of 3 becomes 5, and a retry below 1 becomes 1.
		if(interval < 5) { interval = 5; getLogger().info("Minimum save interval is 5 minutes, defaulting to 5."); }
		if(retry < 1) { retry = 1; getLogger().info("Minimum retry interval is 1 minute, defaulting to 1."); }
		
        exec = Executors.newSingleThreadScheduledExecutor();
        // The first save comes one full interval after enable, then every interval minutes, on the
        // executor's own thread.
        exec.scheduleAtFixedRate(new Runnable() {
          @Override
          public void run() {
            SaveIt();
          }
        }, interval, interval, TimeUnit.MINUTES);
    	getLogger().info("Auto saving every " + interval + " minutes.");
    }
    
    /**
     * Stops the timer from firing again.
     */
    public void onDisable() { exec.shutdown(); }
    
    public void SaveIt() {
    	// runTask queues the save on the server's main thread instead of running it on the timer
    	// thread.
    	new SaveIt(this, saveIP, saveing, saved, retry).runTask(this);
    }
}
