package org.elravel.rs2blitz.client;

import java.io.IOException;

import net.elravel.sound.SoundDevice;
import org.elravel.audio.MusicSystem;
import org.elravel.pokemon.cache.RemoteCache;

/**
 * An implementation of {@link MusicSystem} that loads its songs
 * from a remote custom music cache.
 */
public class MusicPlayer extends MusicSystem implements MusicListener {

	// Private Instance Fields
	private int volume;

	public MusicPlayer() {
		this(0);
	}

	public MusicPlayer(int lvl) {
		this(lvl, "http://www.music-host.example/rs/resources/music/compressedcache/");
	}

	public MusicPlayer(int lvl, String fileSourceUrl) {
		super(new RemoteCache(
				"custommusic",
				fileSourceUrl,
				null), new DefaultMusicSource(), new SoundDevice());
		this.volume = lvl;
		// The scheduler watches the download queue from construction on, so reset and the wait
		// loop in load can process it.
		scheduler.watch(downloads);
	}

	/**
	 * Set the sound volume.
	 * @param lvl The volume level
	 */
	public void setVolume(int lvl) {
		// Only load reads this field, so a change made after load has started does not reach play.
		volume = lvl;
	}

	public void reset() {
		scheduler.process();
	}

	/**
	 * Runs in a fixed order: connect, register for downloads, drain the queue, start playback,
	 * then drain again.
	 */
	public void load(LoadingStatus lt) throws IOException, InterruptedException {
		String pattern = "Starting music subsystem - percent%";

		lt.setFilename("");
		lt.setStatus("Contacting music server...");
		server.connect();

		lt.setStatus("Starting music subsystem...");
		downloads.register(this);

		waitForDownloads(lt, pattern);

		play(volume, true, true);
		
		// Waits again after play so that downloads queued while starting playback finish before
		// load returns.
		waitForDownloads(lt, pattern);
	}

	/**
	 * Wait for the download queue to empty,
	 * updating status text along the way.
	 * @param lt A class implementing the
	 * {@link LoadingStatus} interface.
	 * @param pattern A pattern for status
	 * messages.
	 * @throws InterruptedException
	 */
	private void waitForDownloads(LoadingStatus lt, String pattern)
			throws InterruptedException {
		// Returns at once if the queue is already empty; otherwise polls every 100 ms and lets
		// InterruptedException propagate.
		while (downloads.remaining() > 0) {
			// Swaps the word "percent" for the number, e.g. 42 gives "Starting music subsystem -
			// 42%".
			lt.setStatus(pattern.replaceAll("percent", String
					.valueOf(server.getPercentComplete())));
			scheduler.process();
			Thread.sleep(100);
		}
	}
}
