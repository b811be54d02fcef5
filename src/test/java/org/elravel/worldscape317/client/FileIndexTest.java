/*
 * Checks that FileIndex reads its text file as records of three lines (index, name, path), that a
 * repeated index replaces the earlier record, and that an absent index gives null.
 */
package org.elravel.worldscape317.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileIndexTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void repeatedIndexReplacesTheEarlierEntry() throws Exception {
		File file = folder.newFile("index.txt");
		Files.write(file.toPath(), "1\nold\nold.dat\n2\ntwo\ntwo.dat\n1\nnew\nnew.dat\n".getBytes());
		FileIndex index = new FileIndex(file.getPath());
		index.load();

		assertEquals("new.dat", index.getEntry(1).path);
		assertEquals("two", index.getEntry(2).name);
		assertNull(index.getEntry(3));
	}
}
