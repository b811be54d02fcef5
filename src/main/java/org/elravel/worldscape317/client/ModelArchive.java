package org.elravel.worldscape317.client;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.elravel.worldscape317.client.jagex.ModelLoader;

/**
 * The idx file holds a count, then id and length pairs. The dat file holds the model bytes back to
 * back in the same order.
 */
public class ModelArchive {

	public static void loadModels() {
		try (DataInputStream in = new DataInputStream(new FileInputStream(ClientBootstrap.cacheDir + "models.idx"));
				DataInputStream in2 = new DataInputStream(new FileInputStream(ClientBootstrap.cacheDir + "models.dat"))) {
			int max = in.readInt();
			for (int i = 0; i < max; i++) {
				int modelId = in.readInt();
				int modelLength = in.readInt();
				byte[] modelData = new byte[modelLength];
				in2.readFully(modelData);
				ModelLoader.loadModel(modelData, -4036, modelId);
			}
		}
		catch (Exception e) {
			// Models loaded before an error stay loaded; the rest are skipped.
			e.printStackTrace();
		}
	}
}
