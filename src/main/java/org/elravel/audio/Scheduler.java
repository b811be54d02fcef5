package org.elravel.audio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.elravel.rs2blitz.client.DownloadQueue;
import org.elravel.rs2blitz.client.RemoteFile;

/**
 * Fetches what the watched queues hold, one file a call: its callers call process in a loop.
 */
public class Scheduler {

	private final List<DownloadQueue> queues = new ArrayList<DownloadQueue>();

	public void watch(DownloadQueue queue) {
		queues.add(queue);
	}

	public void process() {
		for (DownloadQueue queue : queues) {
			RemoteFile file = queue.poll();
			if (file != null) {
				// A file that fails is dropped, so a host that is down cannot hold its queue forever.
				try {
					file.fetch();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}
}
