/*
 * Launches the client with a config file that holds only defaultServer and checks that start-up
 * still finishes, keeps the file in the cache folder and leaves configReady false.
 */
package org.elravel.worldscape317.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.elravel.rs2blitz.client.CacheHost;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartUpFailureTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configWithoutAKeyLeavesConfigNotReady() throws Exception {
		File host = folder.newFolder("host");
		// The list is named withextras.lst, the name that the start-up is expected to ask for, and
		// it names only broken.agf.
		Files.write(new File(host, "withextras.lst").toPath(), "broken.agf\n".getBytes());
		Files.write(new File(host, "broken.agf").toPath(), "defaultServer=localhost\n".getBytes());
		System.setProperty("user.home", folder.newFolder("home").getPath());
		System.setProperty("cache.host", CacheHost.serve(host));

		new ClientLauncher(new String[] { "-config", "broken.agf" }).launch(null, false, false);
		// A missing key makes ConfigData.getString throw, yet this wait ends, because client.main
		// sets configLoaded whether or not the config is ready.
		for (int i = 0; i < 300 && !ClientBootstrap.configLoaded; i++)
			Thread.sleep(100);

		assertTrue(ClientBootstrap.configLoaded);
		assertEquals("broken.agf", ClientBootstrap.configFile);
		assertTrue(new File(ClientBootstrap.cacheDir + "broken.agf").exists());
		assertFalse(ClientBootstrap.configReady);
	}
}
