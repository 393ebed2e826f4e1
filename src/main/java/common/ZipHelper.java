package common;

import java.io.File;

/**
 * File helpers for unpacking a zip archive.
 */
public class ZipHelper {

    /**
     * Makes the folder of a directory entry (e.g. "images/") inside the destination folder, with
     * any missing parents. Returns whether the folder is there afterwards.
     */
    public boolean createDirectory(String destinationFolderPath, String entryName) {
        File directory = new File(destinationFolderPath, entryName);
        return directory.isDirectory() || directory.mkdirs();
    }
}
