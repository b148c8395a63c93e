// Stand-in for Bukkit's World: a folder of the server.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class World {
	private final File folder;

	public World(File folder) {
		this.folder = folder;
	}

	public String getName() {
		return folder.getName();
	}

	/**
	 * Writes an empty level.dat and throws IOException; Bukkit's save() declares no checked
	 * exception.
	 */
	public void save() throws IOException {
		Files.createDirectories(folder.toPath());
		Files.write(folder.toPath().resolve("level.dat"), new byte[0]);
	}
}
