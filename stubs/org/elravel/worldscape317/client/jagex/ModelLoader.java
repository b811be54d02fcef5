package org.elravel.worldscape317.client.jagex;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's model loader: it keeps each model's bytes by id and decodes nothing.
 */
public class ModelLoader {

	public static final Map<Integer, byte[]> models = new HashMap<Integer, byte[]>();

	public static void loadModel(byte[] data, int unused, int id) {
		models.put(id, data);
	}
}
