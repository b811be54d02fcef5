package org.elravel.rs2blitz.client;

import java.awt.Container;
import java.io.File;
import java.io.IOException;

import org.elravel.pokemon.cache.CacheSettings;
import org.elravel.pokemon.cache.RemoteCache;

/**
 * Brings one revision of the game cache from the cache host. The third argument is the cache's folder
 * on the host, below the base URL ("" for the base URL itself).
 */
public class GameCacheLoader {

	private final int revision;
	private final String name;
	private final String path;
	private String baseUrl;

	public GameCacheLoader(int revision, String name, String path) {
		this.revision = revision;
		this.name = name;
		this.path = path;
	}

	/**
	 * @return The local cache folder, such as ~/.withextras317, with no trailing separator.
	 */
	public String getCacheDirectory() {
		return System.getProperty("user.home") + File.separator + "." + name + revision;
	}

	public void setBaseUrl(String url) {
		baseUrl = url;
	}

	public String getMusicUrl() {
		return baseUrl + path + "music/";
	}

	/**
	 * Fetches each file that the host's list names and that is missing here or differs in size, then
	 * hands the screen on to the listener.
	 */
	public void load(Container container, MusicListener listener) throws IOException, InterruptedException {
		DownloaderScreen screen = new DownloaderScreen();
		container.add(screen);
		container.validate();

		RemoteCache cache = new RemoteCache(name, baseUrl + path, new CacheSettings(10000L, new File(getCacheDirectory())));
		screen.setStatus("Contacting cache server...");
		cache.connect();
		for (int i = 0; i < cache.files.length; i++) {
			if (!cache.files[i].isCurrent()) {
				screen.setFilename(cache.names[i]);
				cache.files[i].fetch();
			}
			screen.setStatus("Loading cache - " + cache.getPercentComplete() + "%");
		}
		listener.load(screen);
	}
}
