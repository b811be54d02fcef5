package org.elravel.rs2blitz.client;

import java.util.LinkedList;

import org.elravel.audio.MusicSystem;

/**
 * Files waiting to be fetched. It has no thread of its own: a scheduler that watches it fetches them.
 */
public class DownloadQueue {

	private final LinkedList<RemoteFile> files = new LinkedList<RemoteFile>();

	public void add(RemoteFile file) {
		files.add(file);
	}

	/**
	 * Queues each file of the system's remote cache that is missing or out of date.
	 */
	public void register(MusicSystem system) {
		for (RemoteFile file : system.server.files) {
			if (!file.isCurrent()) {
				add(file);
			}
		}
	}

	public int remaining() {
		return files.size();
	}

	/**
	 * @return The next file to fetch, or null when none is waiting.
	 */
	public RemoteFile poll() {
		return files.poll();
	}
}
