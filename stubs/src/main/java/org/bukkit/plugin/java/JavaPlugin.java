// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File config;
	private Logger logger;
	private final FileConfiguration values = new FileConfiguration();

	public void init(Server server, String name, File folder) {
		this.server = server;
		config = new File(folder, "config.yml");
		logger = Logger.getLogger(name);
	}

	public abstract void onEnable();

	public void saveDefaultConfig() {
		try {
			if (!config.exists()) {
				config.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
			// Unlike Bukkit's saveDefaultConfig, this also loads the file into getConfig's values,
			// parsed as Properties rather than YAML.
			values.load(new StringReader(Files.readString(config.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		return values;
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}
}
