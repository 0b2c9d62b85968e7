package com.ixrevio.jsonmanager.data;

import java.util.Date;

/**
 * Class to store the file information
 *
 */
public class FileData {
    /**
     * Plain holder with public fields; every field stays null until assigned.
     */
    public String FileName;
    public FileType FileType;
    public Date CreationDate;
    public Date ModificationDate;
}
