package org.elravel.pokemon.cache;

import java.io.File;

/**
 * How a remote cache reaches its host and where it keeps its files: the connect timeout in
 * milliseconds, and the local folder (null for a new temporary folder).
 */
public class CacheSettings {

	public final long timeout;
	public final File directory;

	public CacheSettings(long timeout, File directory) {
		this.timeout = timeout;
		this.directory = directory;
	}
}
