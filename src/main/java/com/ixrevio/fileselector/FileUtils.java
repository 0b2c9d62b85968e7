package com.ixrevio.fileselector;

import java.io.File;

/**
 * Utility class to filter the files with
 * specific extension
 *
 */
public class FileUtils {

    /**
     * Allow all extensions
     */
    public static final String FILTER_ALLOW_ALL = "*.*";

    /**
     * Method to accept or reject the file
     *
     * @param aFile File to analyse
     * @param aFilter Extension to accept else reject
     *
     * @return true if accept the file otherwise false
     */
    public static boolean accept(File aFile, String aFilter) {
        // Directories always pass; only files are checked against the filter.
        boolean accepted = true;

        // Only the exact string "*.*" accepts everything. A null filter throws
        // NullPointerException.
        if (aFilter.compareTo(FILTER_ALLOW_ALL) != 0) {
            // reject all files that does not match the desire extension

            if (!aFile.isDirectory()) {
                // test only files
                int idx = aFile.getName().lastIndexOf('.');

                if (idx == -1) {
                    //no extension
                    accepted = false;
                } else {
                    // The extension keeps its dot and is lowercased, so filters must look like
                    // ".json". For example, "Data.JSON" gives ".json" and "a.tar.gz" gives ".gz".
                    String extension = (aFile.getName().substring(idx)).toLowerCase();

                    if (extension.compareTo(aFilter) != 0) {
                        accepted = false;
                    } else {
                        accepted = true;
                    }
                }

            }
        }

        return accepted;
    }


}
