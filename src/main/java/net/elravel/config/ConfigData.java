package net.elravel.config;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * The settings of an .agf config file, one key=value pair a line. Lines without '=' are skipped.
 */
public class ConfigData {

	private final Map<String, String> values = new HashMap<String, String>();

	public static ConfigData parse(byte[] data) {
		ConfigData config = new ConfigData();
		for (String line : new String(data, Charset.forName("UTF-8")).split("\r?\n")) {
			int split = line.indexOf('=');
			if (split > 0)
				config.values.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
		}
		return config;
	}

	/**
	 * @throws IllegalArgumentException When the file lacks the key.
	 */
	public String getString(String key) {
		String value = values.get(key);
		if (value == null)
			throw new IllegalArgumentException("No " + key + " in config");
		return value;
	}

	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}

	/**
	 * Takes decimal and hex (0x...) values, for colours.
	 */
	public int getNumber(String key) {
		return Integer.decode(getString(key));
	}
}
