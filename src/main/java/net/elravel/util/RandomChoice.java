package net.elravel.util;

import java.util.Random;

public class RandomChoice {

	private static final Random random = new Random();

	/**
	 * @return A random index into choices.
	 */
	public static int pickIndex(String[] choices) {
		return random.nextInt(choices.length);
	}
}
