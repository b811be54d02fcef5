/*
 * Shows a small window where the player picks low or high detail and whether to play as a member,
 * then starts the client through a ClientLauncher built from the command-line arguments. Either
 * detail button calls launch with its detail flag and the checkbox state. The launcher hides and
 * disposes this window and ignores every press after the first. The window is centred on screen
 * when it is built.
 */
package org.elravel.worldscape317.client;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

public class DetailSelect extends JFrame {

	private final ClientLauncher launcher;
	
	/**
	 * Creates new form DetailSelect
	 */
	public DetailSelect(String[] args) {
		this.launcher = new ClientLauncher(args);
		
		initComponents();

		// Calculate centered position
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int width = getWidth();
		int height = getHeight();
		// Centres a box 8 pixels wider and 28 taller than the packed size; for a 1920x1080 screen
		// and a 400x150 form this gives x 756, y 451 and size 408x178.
		setBounds(dim.width / 2 - (width + 8) / 2, dim.height / 2 - (height + 28) / 2, width + 8, height + 28);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		detailLabel = new javax.swing.JLabel();
		lowDetailButton = new javax.swing.JButton();
		highDetailButton = new javax.swing.JButton();
		membersCheckbox = new javax.swing.JCheckBox();

		// Closing the window by hand ends the program; a launch instead hides and disposes the
		// window, which does not fire this close action.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setResizable(false);

		detailLabel.setFont(new java.awt.Font("Lucida Grande", 0, 20)); // NOI18N
		detailLabel.setText("Please select a detail level.");

		lowDetailButton.setText("Low Detail");
		lowDetailButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onLowDetail(evt);
			}
		});

		highDetailButton.setText("High Detail");
		highDetailButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onHighDetail(evt);
			}
		});

		// Members starts ticked, so a launch without touching the checkbox passes members mode.
		membersCheckbox.setSelected(true);
		membersCheckbox.setText("Members");
		membersCheckbox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onMembersToggle(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The two buttons share one row under the label, with a flexible gap between them, at
		// least 74 pixels of flexible space on the left and 70 fixed on the right; the checkbox
		// sits 144 pixels from the left edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(74, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(lowDetailButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(highDetailButton)).addComponent(detailLabel, GroupLayout.Alignment.TRAILING)).addGap(70, 70, 70)).addGroup(layout.createSequentialGroup().addGap(144, 144, 144).addComponent(membersCheckbox).addContainerGap()));
		// Vertically the order is label, a stretchable gap of at least 9, the checkbox, then both
		// buttons aligned on their text baseline.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(detailLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE).addComponent(membersCheckbox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lowDetailButton).addComponent(highDetailButton)).addContainerGap()));

		// pack fixes the size that the constructor reads for centring, so it must run before
		// getWidth and getHeight.
		pack();
	}

	private void onLowDetail(java.awt.event.ActionEvent evt) {
		launch(false);
	}

	private void onHighDetail(java.awt.event.ActionEvent evt) {
		launch(true);
	}

	/**
	 * Nothing happens on toggle; launch reads the checkbox state when a detail button is pressed.
	 */
	private void onMembersToggle(java.awt.event.ActionEvent event) {
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(final String args[]) {
		/* Create and display the form */
		java.awt.EventQueue.invokeLater(new Runnable() {
			// Built on the Swing event thread, where Swing components are meant to be created.
			public void run() {
				new DetailSelect(args).setVisible(true);
			}
		});
	}

	private void launch(boolean highDetail) {
		launcher.launch(this, highDetail, membersCheckbox.isSelected());
	}

	// Variables declaration - do not modify                     
	private JLabel detailLabel;
	private JButton highDetailButton;
	private JButton lowDetailButton;
	private JCheckBox membersCheckbox;
	// End of variables declaration                   
}
