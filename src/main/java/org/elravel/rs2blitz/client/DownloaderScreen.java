package org.elravel.rs2blitz.client;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a status line above the name of the file being fetched.
 */
public class DownloaderScreen extends JPanel implements LoadingStatus {

	private final JLabel status = new JLabel("Idle");
	private final JLabel filename = new JLabel();

	public DownloaderScreen() {
		super(new GridLayout(2, 1));
		add(status);
		add(filename);
	}

	public void setStatus(String s) {
		status.setText(s);
	}

	public void setFilename(String name) {
		filename.setText(name);
	}
}
