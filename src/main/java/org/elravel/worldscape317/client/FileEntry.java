/*
 * Immutable pair of a file's name and path, read by FileIndex.
 */
package org.elravel.worldscape317.client;

public class FileEntry {
	public final String name;
	public final String path;
	
	public FileEntry(String name, String path) {
		this.name = name;
		this.path = path;
	}
}
