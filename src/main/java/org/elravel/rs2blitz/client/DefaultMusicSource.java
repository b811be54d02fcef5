package org.elravel.rs2blitz.client;

import org.elravel.pokemon.cache.CacheSettings;

/*
 * Constructs a default {@link CacheSettings} instance with
 * the parameters used by the music player.
 */
class DefaultMusicSource extends CacheSettings {

	/**
	 * Takes no arguments, so every instance is built with the same two base settings.
	 */
	public DefaultMusicSource() {
		super(100L, null);
	}

}
