/*
 * Runs the music-list step of ClientBootstrap against a local host, drains its download queue with
 * a Scheduler the way client.main does, then checks which songs land in agfmusic and which status
 * lines the downloader got.
 */
package org.elravel.worldscape317.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.elravel.audio.Scheduler;
import org.elravel.rs2blitz.client.CacheHost;
import org.elravel.rs2blitz.client.DownloadQueue;
import org.elravel.rs2blitz.client.DownloaderScreen;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MusicListTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fetchesMissingSongsIntoAgfmusicOnly() throws Exception {
		File host = folder.newFolder("host");
		Files.write(new File(host, "a.mid").toPath(), "song a".getBytes());
		Files.write(new File(host, "b.mid").toPath(), "song b".getBytes());
		String url = CacheHost.serve(host);
		File cache = folder.newFolder("cache");
		File agfmusic = new File(cache, "agfmusic");
		agfmusic.mkdir();
		Files.write(new File(agfmusic, "b.mid").toPath(), "kept b".getBytes());
		// The list holds pairs of lines, a URL then a file name: a.mid is missing and is expected
		// to be fetched; b.mid is 6 bytes both here and on the host, so it should be kept; the
		// third pair names ../x.mid, which must not be written above agfmusic.
		Files.write(new File(cache, "musiclist.agf").toPath(), (url + "a.mid\na.mid\n" + url + "b.mid\nb.mid\n" + url + "a.mid\n../x.mid\n").getBytes());

		final List<String> statuses = new ArrayList<String>();
		ClientBootstrap.cacheDir = cache.getPath() + File.separator;
		ClientBootstrap.downloader = new DownloaderScreen() {
			public void setStatus(String status) {
				statuses.add(status);
			}
		};
		ClientBootstrap.downloadQueue = new DownloadQueue();
		new ClientBootstrap(true, null, null).run();
		Scheduler scheduler = new Scheduler();
		scheduler.watch(ClientBootstrap.downloadQueue);
		// Each process call fetches at most one file, so this loops until the queue is empty.
		while (ClientBootstrap.downloadQueue.remaining() > 0)
			scheduler.process();

		assertEquals("song a", new String(Files.readAllBytes(new File(agfmusic, "a.mid").toPath())));
		assertEquals("kept b", new String(Files.readAllBytes(new File(agfmusic, "b.mid").toPath())));
		assertFalse(new File(cache, "x.mid").exists());
		assertEquals(Arrays.asList("Checking remote file size...", "Idle"), statuses);
	}
}
