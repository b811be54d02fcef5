/*
 * Prepares the client's cache and settings before the game starts, and runs as a Runnable in one
 * of two modes. In normal mode startClient downloads the cache through GameCacheLoader. Its
 * listener picks a random background title, reads that title's info file and starts a MusicPlayer.
 * Afterwards startClient reads the main config and the same info file into the public static
 * fields the rest of the client reads, and sets configReady last. In music mode the thread instead
 * queues agfmusic files that are missing or whose size differs from the remote copy. The modes
 * share state only through static fields, so cacheDir must be set by a normal run first.
 */
package org.elravel.worldscape317.client;

import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.elravel.rs2blitz.client.DownloadQueue;
import org.elravel.rs2blitz.client.DownloaderScreen;
import org.elravel.rs2blitz.client.GameCacheLoader;
import org.elravel.rs2blitz.client.LoadingStatus;
import org.elravel.rs2blitz.client.MusicListFile;
import org.elravel.rs2blitz.client.MusicListener;
import org.elravel.rs2blitz.client.MusicPlayer;
import org.elravel.rs2blitz.client.RemoteFile;
import org.elravel.worldscape317.client.jagex.FloSettings;

public class ClientBootstrap implements Runnable {

	/**
	 * Cache directory path ending in a separator; assigned only in startClient and prefixed to
	 * every file path used here.
	 */
	public static String   cacheDir;
	public static String   titleImage = "title.jpg";
	public static String   logoImage = "logo.jpg";
	/**
	 * Becomes true only as the final step of a startClient run that threw nothing.
	 */
	public static boolean  configReady = false;
	public static boolean  configLoaded = false;
	public static int      loginSong = 1024;
	public static boolean  drawLeftFlame = true;
	public static boolean  drawRightFlame = true;
	public static boolean  drawLogo = true;
	public static boolean  showFlameColor = true;
	/**
	 * True only when agf.agf exists and its first line equals agf, ignoring case.
	 */
	public static boolean  hasAgfFile = false;
	public static DownloadQueue downloadQueue;
	public static DownloaderScreen downloader;
	public static String newUserPage = "";
	public static String serverHost = "";
	public static String serverPort = "";	
	public static String frontText = "";
	public static String configFile = "nconfig.agf";
    /**
     * Preferred over the config defaults, but only while serverHost or serverPort is still empty;
     * ClientLauncher sets these before starting the client.
     */
    private static String overrideServer = null;
    private static String overridePort = null;	

	private final boolean musicMode;
	private final Container container;	
	public static MusicPlayer music;
	public static String clientName = "WorldScape Classic";
	public static String infoPath = "";
	public String sourceUrl;
	
	public ClientBootstrap(boolean musicMode, Container container, String sourceUrl){
		this.musicMode = musicMode;
		this.container = container;
		this.sourceUrl = sourceUrl;
	}
	
	 
    public static void setOverrideServer(String host){
    	overrideServer = host;
    }
    
    public static void setOverridePort(String port){
    	overridePort = port;
    }	

	/**
	 * Reads the list as pairs of lines, a source URL then a file name, and queues a download for
	 * each name whose local copy is absent or out of date. The flag is cleared only in the catch
	 * block, so an exception from reading or checking is the only thing that ends the loop.
	 */
	private static void downloadMusicList(MusicListFile musicList) {
		boolean reading = true;

		while(reading) {
			try {
				String source = musicList.nextLine();
				String filename = musicList.nextLine();
				File localFile = new File(cacheDir + "agfmusic/" + filename);
				// Skips names that resolve outside agfmusic, such as ../other.txt; both lines of
				// that pair have already been consumed.
				if(!isInsideDirectory(new File(cacheDir + "agfmusic/"), localFile)) {
					continue;
				}
				RemoteFile remoteFile = new RemoteFile(source, filename, cacheDir + "/agfmusic/");
				
				if(!localFile.exists()) {
					downloadQueue.add(remoteFile);
				}
				else if(!isUpToDate(localFile, source)) {
					downloadQueue.add(remoteFile);
				}
			} catch (Exception e) {
				reading = false;
			}
		}
	}

	/**
	 * Compares canonical paths, which resolve .. segments, and appends a separator so that a
	 * sibling such as agfmusic2/x does not count as inside agfmusic.
	 */
	private static boolean isInsideDirectory(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Treats the file as current unless the remote size is known and differs: a remote size of -1
	 * returns true, and so does an equal length.
	 */
	private static boolean isUpToDate(File file, String remoteUrl) {
		ClientBootstrap.downloader.setStatus("Checking remote file size...");
		RemoteFile remoteFile = new RemoteFile(remoteUrl);
		long local = file.length();
		long remote = remoteFile.getRemoteSize();

		if(remote != -1) {
			if(local != remote) {
				ClientBootstrap.downloader.setStatus("Idle");
				return false;
			}
		}

		ClientBootstrap.downloader.setStatus("Idle");
		return true;
	}
	
	private void startClient(String baseSourceUrl){
		try {
			String defaultServer;
			net.elravel.config.ConfigData infoBtree;
			String defaultPort;
			
			final GameCacheLoader loader = new GameCacheLoader(
				317,
				"withextras",
				""
			);
			cacheDir = loader.getCacheDirectory() + File.separator;

			loader.setBaseUrl(baseSourceUrl);

			MusicListener listener = new MusicListener() {

				public void load(LoadingStatus status) throws IOException, InterruptedException {
					net.elravel.config.ConfigData configBtree = net.elravel.config.ConfigData.parse(readFileBytes(new File(ClientBootstrap.cacheDir + configFile)));
					// Picks one comma-separated title at random; infoPath is set here and read
					// again by startClient after loader.load returns.
					String[] titles = configBtree.getString("titles").split(",");
					int index = net.elravel.util.RandomChoice.pickIndex(titles);
					String title = titles[index];

					infoPath = "backgrounds" + File.separator + title + File.separator + "info.agf";

					net.elravel.config.ConfigData infoBtree = net.elravel.config.ConfigData.parse(readFileBytes(new File(ClientBootstrap.cacheDir + infoPath)));

					int song = Integer.parseInt(infoBtree.getString("loginSong"));
					music = new MusicPlayer(0, loader.getMusicUrl());
					// The player is built at volume 0, and a loginSong above 1000 sets the volume
					// to the excess, so 1024 gives 24. This must come before load, because load
					// plays at the stored volume.
					if (song > 1000)
						music.setVolume(song - 1000);
					music.load(status);
				}
			};
			loader.load(container, listener);

			try {
				// Any exception while checking agf.agf is ignored and leaves hasAgfFile false.
				if (new File(cacheDir + "agf.agf").exists()) {
					MusicListFile agfFile = MusicListFile.open(cacheDir + "agf.agf");
					if (agfFile.nextLine().equalsIgnoreCase("agf")) {
						hasAgfFile = true;
					}
				}
			} catch (Exception e) {
			}

			net.elravel.config.ConfigData configBtree = net.elravel.config.ConfigData.parse(readFileBytes(new File(cacheDir + configFile)));
			defaultServer = configBtree.getString("defaultServer");
			if (serverHost.equalsIgnoreCase("")) {
				// Only pick a server when none has been set yet
				if (overrideServer != null) {
					serverHost = overrideServer;
				} else {
					serverHost = defaultServer;
				}
			}
			defaultPort = configBtree.getString("defaultPort");
			if (serverPort.equalsIgnoreCase("")) {
				// Only pick a port when none has been set yet
				if (overridePort != null) {
					serverPort = overridePort;
				} else {
					serverPort = defaultPort;
				}
			}
			newUserPage = configBtree.getString("newUserPage");

			// Depends on infoPath having been assigned by the listener during loader.load.
			infoBtree = net.elravel.config.ConfigData.parse(readFileBytes(new File(cacheDir + infoPath)));

			titleImage = infoBtree.getString("titleFilename");
			logoImage = infoBtree.getString("logoFileName");
			loginSong = Integer.parseInt(infoBtree.getString("loginSong"));
			clientName = infoBtree.getString("clientName");
			frontText = infoBtree.getString("frontText");
			// Each flag is true only for the value 1; any other value turns the feature off.
			drawLeftFlame = infoBtree.getInt("drawLeftFlame") == 1;
			drawRightFlame = infoBtree.getInt("drawRightFlame") == 1;
			showFlameColor = infoBtree.getInt("showFlameColor") == 1;
			drawLogo = infoBtree.getInt("drawLogo") == 1;
            FloSettings.replacementFloColor = infoBtree.getNumber("replacementFloColor");
            FloSettings.replacementFloTexture = infoBtree.getNumber("replacementFloTexture");

			File musicDir = new File(cacheDir + "music/");
			// mkdir creates only the last path level, so this relies on cacheDir already existing.
			if (!musicDir.exists()) {
				musicDir.mkdir();
			}

			File agfMusicDir = new File(cacheDir + "agfmusic/");

			if (!agfMusicDir.exists()) {
				agfMusicDir.mkdir();
			}

			File soundsDir = new File(cacheDir + "sounds/");

			if (!soundsDir.exists()) {
				soundsDir.mkdir();
			}

			configReady = true;
		} catch (Exception e) {
			// Any failure is only printed, and configReady stays false.
			e.printStackTrace();
		}
	}

	/**
	 * Reads a whole file, looping because a single read may return fewer bytes than requested. If
	 * the file yields fewer bytes than its length when opened, this throws IOException.
	 */
	public static byte[] readFileBytes(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] b = new byte[(int) file.length()];
			int i = 0, r;

			while (i < b.length && (r = in.read(b, i, b.length - i)) >= 0)
				i += r;

			if (i < b.length)
				throw new IOException("Could not completely read file " + file.getName());

			return b;
		} finally {
			in.close();
		}
	}

	/**
	 * Music mode reads cacheDir, which only startClient assigns, so it needs an earlier normal run
	 * in the same process.
	 */
	public void run() {
		if(musicMode){
			downloadMusicList(MusicListFile.open(cacheDir + "musiclist.agf"));
		}
		else{
			startClient(sourceUrl);
		}	
	}

}
