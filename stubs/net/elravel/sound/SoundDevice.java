package net.elravel.sound;

/**
 * Stand-in for the sound device. It keeps the song bytes and volume that it is given and prints one
 * line; no sound hardware is used.
 */
public class SoundDevice {

	public byte[] song;
	public int volume;

	public void play(byte[] song, int volume, boolean loop) {
		this.song = song;
		this.volume = volume;
		System.out.println("SoundDevice: playing " + song.length + " bytes at volume " + volume + (loop ? ", looped" : ""));
	}
}
