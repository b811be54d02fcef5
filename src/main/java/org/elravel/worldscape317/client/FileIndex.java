/*
 * Maps integer indices to FileEntry records loaded from a text file of three-line groups: index,
 * name, path. Call load before getEntry, which returns null for an unknown index.
 */
package org.elravel.worldscape317.client;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileIndex {

	private final String path;
	private final Map<Integer, FileEntry> entries;

	public FileIndex(String path) {
		this.path = path;
		this.entries = new HashMap<Integer, FileEntry>();
	}

	public FileEntry getEntry(int index) {
		return entries.get(index);
	}

	/**
	 * Any exception, including parseInt on the null returned at end of file, ends loading
	 * silently. Entries read so far are kept, and a repeated index replaces the earlier entry.
	 */
	public void load() throws FileNotFoundException {
		BufferedReader in = new BufferedReader(new FileReader(path));
		try {
			// Reads index/name/path triples until the end of the file
			while (true) {
				int index = Integer.parseInt(in.readLine());
				String name = in.readLine();
				String path = in.readLine();
				entries.put(index, new FileEntry(name, path));
			}
		} catch (Exception e) {
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
