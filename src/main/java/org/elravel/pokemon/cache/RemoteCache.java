package org.elravel.pokemon.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.elravel.rs2blitz.client.RemoteFile;

/**
 * A cache of files on a host. The list named after the cache (&lt;name&gt;.lst at the url) names its
 * files, one a line. The settings may be null until the music system that the cache serves hands it
 * its own.
 */
public class RemoteCache {

	private final String name;
	private final String url;
	public CacheSettings settings;
	public String[] names = new String[0];
	public RemoteFile[] files = new RemoteFile[0];

	public RemoteCache(String name, String url, CacheSettings settings) {
		this.name = name;
		this.url = url;
		this.settings = settings;
	}

	/**
	 * Reads the host's list and makes the local folder.
	 */
	public void connect() throws IOException {
		File directory = settings.directory;
		if (directory == null)
			directory = Files.createTempDirectory(name).toFile();
		directory.mkdirs();

		URLConnection connection = new URL(url + name + ".lst").openConnection();
		connection.setConnectTimeout((int) settings.timeout);
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		List<String> list = new ArrayList<String>();
		String line;
		while ((line = in.readLine()) != null) {
			if (line.length() > 0)
				list.add(line);
		}
		in.close();

		names = list.toArray(new String[list.size()]);
		files = new RemoteFile[names.length];
		for (int i = 0; i < names.length; i++) {
			files[i] = new RemoteFile(url + names[i], names[i], directory.getPath());
		}
	}

	/**
	 * @return How many of the files are here, from 0 to 100.
	 */
	public int getPercentComplete() {
		if (files.length == 0)
			return 100;
		int here = 0;
		for (RemoteFile file : files) {
			if (file.target.exists())
				here++;
		}
		return here * 100 / files.length;
	}
}
