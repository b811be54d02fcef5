package org.elravel.worldscape317.client.jagex;

/**
 * Stand-in for the engine's floor settings: the two values that the start-up sets.
 */
public class FloSettings {

	public static int replacementFloColor;
	public static int replacementFloTexture;
}
