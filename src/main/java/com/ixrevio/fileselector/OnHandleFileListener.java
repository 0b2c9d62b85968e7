package com.ixrevio.fileselector;

/**
 * Listener interface to report the operations success
 * over file
 *
 */
public interface OnHandleFileListener {
    /**
     * Called when the operation ends
     *
     * @param aFileName name of the file
     */
    public abstract void handleFile(String aFileName);

}
