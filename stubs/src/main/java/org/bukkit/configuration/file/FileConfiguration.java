// Stand-in for Bukkit's FileConfiguration: flat key: value lines.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public String getString(String path) {
		return getProperty(path);
	}

	public int getInt(String path) {
		// A non-numeric value throws here; Bukkit returns 0 instead.
		return Integer.parseInt(getProperty(path, "0"));
	}
}
