package org.elravel.rs2blitz.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A file on a host, and where it goes once fetched.
 */
public class RemoteFile {

	private final String source;
	public final File target;

	/**
	 * A file to fetch from source into directory under filename.
	 */
	public RemoteFile(String source, String filename, String directory) {
		this.source = source;
		this.target = new File(directory, filename);
	}

	/**
	 * A file that is only asked for its size.
	 */
	public RemoteFile(String url) {
		this.source = url;
		this.target = null;
	}

	/**
	 * @return The host's size in bytes, or -1 when the host gives none or cannot be reached.
	 */
	public long getRemoteSize() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
			connection.setRequestMethod("HEAD");
			long size = connection.getResponseCode() == 200 ? connection.getContentLengthLong() : -1;
			connection.disconnect();
			return size;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * True when the local copy exists and has the host's size.
	 */
	public boolean isCurrent() {
		return target.exists() && target.length() == getRemoteSize();
	}

	public void fetch() throws IOException {
		target.getParentFile().mkdirs();
		InputStream in = new URL(source).openStream();
		try {
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
	}
}
