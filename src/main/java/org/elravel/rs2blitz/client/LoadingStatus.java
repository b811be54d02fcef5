package org.elravel.rs2blitz.client;

/**
 * Shows what a loader is doing: the file in hand and a status line.
 */
public interface LoadingStatus {

	void setFilename(String filename);

	void setStatus(String status);
}
