package org.elravel.worldscape317.client;

import javax.swing.JFrame;

import org.elravel.worldscape317.client.jagex.client;

public class ClientLauncher {
	private final String[] args;
	
	private boolean launched = false;
	
	public ClientLauncher(String[] args){
		this.args = args;
	}
	
	/**
	 * Launch the main client.
	 * 
	 * @param frame The {@link JFrame} instance to dispose of.
	 * @param isHighMemory Whether to start the client in high-memory mode.
	 * @param isMembers Whether to enable members mode.
	 */
	public void launch(JFrame frame, boolean isHighMemory, boolean isMembers){
		launchWithOverrides(frame, isHighMemory, isMembers, null, null);
	}
	
	/**
	 * Launch the main client.
	 * 
	 * @param frame The {@link JFrame} instance to dispose of.
	 * @param isHighMemory Whether to start the client in high-memory mode.
	 * @param isMembers Whether to enable members mode.
	 * @param ipOverride The server to use instead of the configured default, or null.
	 * @param portOverride The port to use instead of the configured default, or null.
	 */
	public void launchWithOverrides(JFrame frame, boolean isHighMemory, boolean isMembers, String ipOverride, String portOverride){
		// Only the first call launches. Later calls are ignored, including their overrides.
		if(launched)
			return;
		
		launched = true;
		if(frame != null){
			frame.setVisible(false);
			frame.dispose();
		}
		
		// Seven fixed slots come first, then every original argument in its original order.
		String[] args2 = new String[7 + args.length];
		args2[0] = "10";
		args2[1] = "0";
		
		args2[2] = "lowmem";
		
		if (isHighMemory) {
			args2[2] = "highmem";
		}

		if (isMembers) {
			args2[3] = "members";
		} else {
			args2[3] = "free";
		}
		
		args2[4] = "0";
		args2[5] = "";
		args2[6] = "nconfig.agf";
		if (args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				String arg = args[i];
				if (arg.equalsIgnoreCase("-config")) {
					// -config must be followed by a value. As the last argument it throws
					// ArrayIndexOutOfBoundsException.
					args2[6] = args[i + 1];
				}
				// -free forces free mode even when the members box was checked.
				if (arg.equalsIgnoreCase("-free")) {
					args2[3] = "free";
				}
			}
		}
		// The original arguments are appended as given, -config and -free included.
		System.arraycopy(args, 0, args2, 7, args.length);
		
		ClientBootstrap.configLoaded = false;
        // A null override leaves any earlier override in place.
        if(ipOverride != null)
        	ClientBootstrap.setOverrideServer(ipOverride);
        if(portOverride != null)
        	ClientBootstrap.setOverridePort(portOverride);        
		client.main(args2);
	}
}
