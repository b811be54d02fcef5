/*
 * Checks that ConfigData splits each line at its first '=', trims both sides, and reads the values
 * as text, as decimal, or as decimal or hex.
 */
package net.elravel.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigDataTest {

	/**
	 * The CRLF line has no '=', so it is skipped and "# no pair" never becomes a key; the url line
	 * splits only at its first '=', so the value keeps "?b=c".
	 */
	private final ConfigData config = ConfigData.parse("# no pair\r\nport = 43594\ncolour=0x3366cc\nurl=http://a/?b=c\n".getBytes());

	@Test
	public void readsTrimmedValuesUpToTheFirstEquals() {
		assertEquals("http://a/?b=c", config.getString("url"));
		assertEquals(43594, config.getInt("port"));
	}

	@Test
	public void getNumberTakesHexWhereGetIntDoesNot() {
		assertEquals(0x3366cc, config.getNumber("colour"));
		assertEquals(43594, config.getNumber("port"));
		try {
			config.getInt("colour");
		} catch (NumberFormatException e) {
			return;
		}
		throw new AssertionError("getInt took hex");
	}

	@Test(expected = IllegalArgumentException.class)
	public void missingKeyThrows() {
		config.getString("# no pair");
	}
}
