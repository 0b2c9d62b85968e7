package com.ixrevio.fileselector;

/**
 * Class to define the operation to handle
 * the file
 *
 */

public enum FileOperation {
    /**
     * The Save file operation
     */
    SAVE,
    /**
     * The Load file operation
     */
    LOAD,

}
