/*
 * Runs GameCacheLoader.load against a local host that lists three files and checks which local
 * copies it replaces: one missing, one with other bytes but the same size, and one of another
 * size.
 */
package org.elravel.rs2blitz.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameCacheLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void fetchesOnlyMissingAndResizedFiles() throws Exception {
		File host = folder.newFolder("host");
		// The loader's path "cache/" and name "test" make the list URL base + "cache/test.lst".
		write(new File(host, "cache/test.lst"), "missing.agf\nsame.agf\nresized.agf\n");
		write(new File(host, "cache/missing.agf"), "new");
		write(new File(host, "cache/same.agf"), "host");
		write(new File(host, "cache/resized.agf"), "longer");
		// getCacheDirectory reads user.home, so it is set before that call; the local folder is
		// then home/.test1.
		System.setProperty("user.home", folder.newFolder("home").getPath());

		GameCacheLoader loader = new GameCacheLoader(1, "test", "cache/");
		File local = new File(loader.getCacheDirectory());
		// "here" and "host" are both 4 bytes, so isCurrent holds and the local bytes must stay;
		// "old" is 3 bytes against the host's 6 for "longer", so that file is fetched.
		write(new File(local, "same.agf"), "here");
		write(new File(local, "resized.agf"), "old");
		loader.setBaseUrl(CacheHost.serve(host));
		final boolean[] called = new boolean[1];
		loader.load(new JPanel(), new MusicListener() {
			public void load(LoadingStatus status) {
				called[0] = status instanceof DownloaderScreen;
			}
		});

		assertTrue(called[0]);
		assertArrayEquals(new String[] { "new", "here", "longer" }, new String[] {
				read(new File(local, "missing.agf")), read(new File(local, "same.agf")), read(new File(local, "resized.agf")) });
	}
}
