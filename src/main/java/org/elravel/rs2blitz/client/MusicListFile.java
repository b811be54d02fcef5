package org.elravel.rs2blitz.client;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a list file line by line. The file is opened on the first read, so a file that cannot be
 * read throws there and not in open.
 */
public class MusicListFile {

	private final String path;
	private BufferedReader in;

	private MusicListFile(String path) {
		this.path = path;
	}

	public static MusicListFile open(String path) {
		return new MusicListFile(path);
	}

	public String nextLine() throws IOException {
		if (in == null)
			in = new BufferedReader(new FileReader(path));
		String line = in.readLine();
		if (line == null) {
			in.close();
			throw new EOFException("End of " + path);
		}
		return line;
	}
}
