package org.elravel.worldscape317.client.jagex;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.elravel.audio.Scheduler;
import org.elravel.rs2blitz.client.DownloadQueue;
import org.elravel.rs2blitz.client.DownloaderScreen;
import org.elravel.worldscape317.client.ClientBootstrap;
import org.elravel.worldscape317.client.ModelArchive;

/**
 * Stand-in for the game engine, which is not part of this project. It reads the slots that
 * ClientLauncher fills, opens a window and, on a thread of its own, runs the start-up against the
 * cache host that the system property cache.host names, loads the custom models, fetches the music
 * list, then shows in plain text what the engine would read. It draws and plays nothing.
 */
public class client {

	public static String detail;
	public static String members;

	public static void main(String[] args) {
		detail = args[2];
		members = args[3];
		ClientBootstrap.configFile = args[6];

		final JFrame frame = new JFrame("Game client");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(765, 503);
		frame.setVisible(true);

		new Thread(new Runnable() {
			public void run() {
				Container pane = frame.getContentPane();
				new ClientBootstrap(false, pane, System.getProperty("cache.host")).run();
				if (ClientBootstrap.configReady) {
					ModelArchive.loadModels();
					ClientBootstrap.downloader = new DownloaderScreen();
					pane.add(ClientBootstrap.downloader, BorderLayout.SOUTH);
					pane.validate();
					ClientBootstrap.downloadQueue = new DownloadQueue();
					new ClientBootstrap(true, pane, null).run();
					Scheduler scheduler = new Scheduler();
					scheduler.watch(ClientBootstrap.downloadQueue);
					while (ClientBootstrap.downloadQueue.remaining() > 0)
						scheduler.process();
				}
				ClientBootstrap.configLoaded = true;

				String text = "Client: " + ClientBootstrap.clientName
						+ "\nFront text: " + ClientBootstrap.frontText
						+ "\nServer: " + ClientBootstrap.serverHost + ":" + ClientBootstrap.serverPort
						+ "\nNew user page: " + ClientBootstrap.newUserPage
						+ "\nDetail: " + detail + ", " + members
						+ "\nTitle image: " + ClientBootstrap.titleImage + ", logo image: " + ClientBootstrap.logoImage
						+ "\nLeft flame: " + ClientBootstrap.drawLeftFlame + ", right flame: " + ClientBootstrap.drawRightFlame
						+ ", flame colour: " + ClientBootstrap.showFlameColor + ", logo: " + ClientBootstrap.drawLogo
						+ "\nFloor colour: 0x" + Integer.toHexString(FloSettings.replacementFloColor)
						+ ", floor texture: " + FloSettings.replacementFloTexture
						+ "\nModels: " + ModelLoader.models.size()
						+ "\nConfig ready: " + ClientBootstrap.configReady;
				System.out.println(text);
				pane.removeAll();
				pane.add(new JTextArea(text));
				pane.validate();
				pane.repaint();
			}
		}).start();
	}
}
