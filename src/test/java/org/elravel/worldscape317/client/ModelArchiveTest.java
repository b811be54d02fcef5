package org.elravel.worldscape317.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
		DataOutputStream idx = new DataOutputStream(new FileOutputStream(new File(folder.getRoot(), "models.idx")));
		idx.writeInt(2);
		idx.writeInt(7);
		idx.writeInt(2);
		idx.writeInt(8);
		idx.writeInt(5);
		idx.close();
		Files.write(new File(folder.getRoot(), "models.dat").toPath(), new byte[] { 1, 2, 3 });

		ModelArchive.loadModels();

		assertArrayEquals(new byte[] { 1, 2 }, ModelLoader.models.get(7));
		assertEquals(1, ModelLoader.models.size());
	}
}
