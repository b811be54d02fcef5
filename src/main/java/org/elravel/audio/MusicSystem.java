package org.elravel.audio;

import java.io.IOException;
import java.nio.file.Files;

import net.elravel.sound.SoundDevice;
import net.elravel.util.RandomChoice;
import org.elravel.pokemon.cache.CacheSettings;
import org.elravel.pokemon.cache.RemoteCache;
import org.elravel.rs2blitz.client.DownloadQueue;

/**
 * Plays the songs of a remote cache on a sound device, once its scheduler has fetched them.
 */
public class MusicSystem {

	public final RemoteCache server;
	public final DownloadQueue downloads = new DownloadQueue();
	public final Scheduler scheduler = new Scheduler();
	public final SoundDevice device;

	public MusicSystem(RemoteCache server, CacheSettings settings, SoundDevice device) {
		this.server = server;
		this.device = device;
		if (server.settings == null)
			server.settings = settings;
	}

	/**
	 * @param volume The volume to play at.
	 * @param shuffle Whether to pick the song at random rather than take the first.
	 * @param loop Whether the song repeats.
	 */
	public void play(int volume, boolean shuffle, boolean loop) throws IOException {
		int index = shuffle ? RandomChoice.pickIndex(server.names) : 0;
		device.play(Files.readAllBytes(server.files[index].target.toPath()), volume, loop);
	}
}
