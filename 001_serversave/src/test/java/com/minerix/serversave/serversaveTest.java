/*
 * Tests load the plugin through the stub Server in a temporary folder, call SaveIt, then check
 * world files and captured log lines, polling under a 5000 ms timeout because results may arrive
 * on the scheduler thread.
 */
package com.minerix.serversave;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class serversaveTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private serversave enable() throws Exception {
		return (serversave) new Server(folder.getRoot()).load(getClass().getClassLoader());
	}

	@Test(timeout = 5000)
	public void savesEveryWorld() throws Exception {
		enable().SaveIt();
		while (!new File(folder.getRoot(), "world_nether/level.dat").exists()) Thread.sleep(10);
		assertTrue(new File(folder.getRoot(), "world/level.dat").exists());
	}

	@Test(timeout = 5000)
	public void raisesMinimumsAndRetriesFailedSave() throws Exception {
		// Thread-safe, as the scheduler thread may log while the test reads.
		var log = new CopyOnWriteArrayList<String>();
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		// Both values are under the minimums the test expects in the log, 5 and 1.
		Files.writeString(folder.newFolder("plugins", "ServerSave").toPath().resolve("config.yml"), "save_interval: 1\nsave_retry: 0\n");
		// A plain file where the world folder goes makes that world's save fail.
		folder.newFile("world");
		enable().SaveIt();
		assertTrue(log.contains("Auto saving every 5 minutes."));
		while (!log.contains("Scheduling save retry for 1 minutes from now.")) Thread.sleep(10);
	}
}
