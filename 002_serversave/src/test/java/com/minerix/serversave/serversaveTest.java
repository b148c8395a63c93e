/*
 * A plain file named world makes the first SaveIt's save of that world fail; after deleting it,
 * the test expects a second SaveIt to have written both worlds' level.dat.
 */
package com.minerix.serversave;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class serversaveTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savesEveryWorldAgainAfterFailedSave() throws Exception {
		File world = folder.newFile("world");
		serversave plugin = (serversave) new Server(folder.getRoot()).load(getClass().getClassLoader());
		plugin.SaveIt();
		world.delete();
		plugin.SaveIt();
		assertTrue(new File(world, "level.dat").exists());
		assertTrue(new File(folder.getRoot(), "world_nether/level.dat").exists());
	}
}
