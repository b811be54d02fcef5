/*
 * Reads models.idx, an int count followed by an id and a byte length for each model. It hands that
 * many bytes, taken in order from models.dat, to ModelLoader. Offsets come only from order, so
 * both files must match.
 */
package org.elravel.worldscape317.client;

import java.io.DataInputStream;
import java.io.FileInputStream;

import org.elravel.worldscape317.client.jagex.ModelLoader;

public class ModelArchive {

	public static void loadModels() {
		try (DataInputStream index = new DataInputStream(new FileInputStream(ClientBootstrap.cacheDir + "models.idx"));
				DataInputStream data = new DataInputStream(new FileInputStream(ClientBootstrap.cacheDir + "models.dat"))) {
			int max = index.readInt();
			for (int i = 0; i < max; i++) {
				int modelId = index.readInt();
				int modelLength = index.readInt();
				byte[] modelData = new byte[modelLength];
				data.readFully(modelData);
				ModelLoader.loadModel(modelData, -4036, modelId);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
