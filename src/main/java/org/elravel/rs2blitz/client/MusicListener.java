package org.elravel.rs2blitz.client;

import java.io.IOException;

/**
 * Called once the game cache is in place, to start the music.
 */
public interface MusicListener {

	void load(LoadingStatus status) throws IOException, InterruptedException;
}
