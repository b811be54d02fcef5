/*
 * Checks that ModelArchive.loadModels, reading models.idx and models.dat from
 * ClientBootstrap.cacheDir, keeps the models that fit in a short dat file and drops the one that
 * runs past its end.
 */
package org.elravel.worldscape317.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.elravel.worldscape317.client.jagex.ModelLoader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelArchiveTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void datThatEndsEarlyKeepsTheModelsBeforeIt() throws Exception {
		ClientBootstrap.cacheDir = folder.getRoot().getPath() + File.separator;
		// Two models of 2 and 5 bytes, but the dat file holds only 3.
		Files.write(new File(folder.getRoot(), "models.idx").toPath(), ByteBuffer.allocate(20).putInt(2).putInt(7).putInt(2).putInt(8).putInt(5).array());
		Files.write(new File(folder.getRoot(), "models.dat").toPath(), new byte[] { 1, 2, 3 });

		ModelArchive.loadModels();

		assertArrayEquals(new byte[] { 1, 2 }, ModelLoader.models.get(7));
		assertEquals(1, ModelLoader.models.size());
	}
}
