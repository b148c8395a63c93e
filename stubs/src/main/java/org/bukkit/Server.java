// Stand-in for a Bukkit server: two worlds, and plug-in jars loaded as Bukkit does.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;

	public Server(File folder) {
		this.folder = folder;
	}

	public List<World> getWorlds() {
		// Always these two folders, unlike Bukkit's list of loaded worlds.
		return Arrays.asList(new World(new File(folder, "world")), new World(new File(folder, "world_nether")));
	}

	public void broadcastMessage(String message) {
		Logger.getLogger("Server").info(message);
	}

	/**
	 * Does nothing here; Bukkit writes player data to disk.
	 */
	public void savePlayers() {}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		Properties description = new Properties();
		description.load(loader.getResourceAsStream("plugin.yml"));
		String name = description.getProperty("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		for (String jar : args) {
			new Server(new File(".")).load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }));
		}
	}
}
