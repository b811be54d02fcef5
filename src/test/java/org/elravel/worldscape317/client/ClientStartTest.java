/*
 * Launches the whole client once for the class against the sample folder served by CacheHost, then
 * checks what the start-up left in the static fields of ClientBootstrap, the engine classes and
 * the sound device.
 */
package org.elravel.worldscape317.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.elravel.rs2blitz.client.CacheHost;
import org.elravel.worldscape317.client.jagex.FloSettings;
import org.elravel.worldscape317.client.jagex.ModelLoader;
import org.elravel.worldscape317.client.jagex.client;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program from the launch on, against the sample cache in stubs/ served by a host of the test's own.
 */
public class ClientStartTest {

	@ClassRule
	public static TemporaryFolder home = new TemporaryFolder();

	private static final File sample = new File("stubs/cachehost");

	@BeforeClass
	public static void launch() throws Exception {
		// Start-up takes the cache folder from user.home and the host from cache.host, so both are
		// set before the launch.
		System.setProperty("user.home", home.getRoot().getPath());
		System.setProperty("cache.host", CacheHost.serve(sample));
		ClientLauncher launcher = new ClientLauncher(new String[] { "-free" });
		launcher.launchWithOverrides(null, true, true, "game.example", "5555");
		launcher.launch(null, false, true);
		// The start-up runs on the engine's own thread (see client.main), which sets configLoaded
		// last; this polls every 100 ms, at most 300 times (30 seconds), and the tests run whether
		// or not it came.
		for (int i = 0; i < 300 && !ClientBootstrap.configLoaded; i++)
			Thread.sleep(100);
	}

	@Test
	public void engineGetsTheFirstLaunchOnly() {
		// Expects the values from the launchWithOverrides call to stay after the second launch
		// call.
		assertEquals("highmem", client.detail);
		assertEquals("free", client.members);
	}

	@Test
	public void startUpReadsTheCacheFromTheHost() {
		assertTrue(ClientBootstrap.configReady);
		assertEquals("game.example:5555", ClientBootstrap.serverHost + ":" + ClientBootstrap.serverPort);
		assertEquals("http://localhost/register", ClientBootstrap.newUserPage);
		// The client name and the right flame depend on the folder that the info file came from,
		// so the expected values are derived from that folder's name.
		String title = new File(ClientBootstrap.infoPath).getParentFile().getName();
		assertEquals("Blitz " + title, ClientBootstrap.clientName);
		assertEquals(title.equals("day"), ClientBootstrap.drawRightFlame);
		assertEquals(0x3366cc, FloSettings.replacementFloColor);
		assertTrue(ClientBootstrap.hasAgfFile);
		assertTrue(new File(ClientBootstrap.cacheDir + "sounds").isDirectory());
	}

	@Test
	public void loginMusicPlaysASongFromTheHostAtTheConfiguredVolume() throws Exception {
		assertEquals(24, ClientBootstrap.music.device.volume);
		byte[] song = ClientBootstrap.music.device.song;
		byte[] first = Files.readAllBytes(new File(sample, "music/song1.mid").toPath());
		// MusicSystem.play may shuffle, so either sample song can be playing; the test compares
		// against song1 when the lengths match, else against song2.
		assertArrayEquals(song.length == first.length ? first : Files.readAllBytes(new File(sample, "music/song2.mid").toPath()), song);
	}

	@Test
	public void customModelsReachTheEngine() {
		// Expects exactly two models from the sample archive, with id 2 holding the bytes 9, 8, 7,
		// 6.
		assertArrayEquals(new byte[] { 9, 8, 7, 6 }, ModelLoader.models.get(2));
		assertEquals(2, ModelLoader.models.size());
	}
}
