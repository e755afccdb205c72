// Stands in for the nadalsdk bean EphemerisFileInfo (the maker's watch SDK, which can't be had): one GPS ephemeris file.
package com.yc.nadalsdk.bean;

import java.io.File;

public class EphemerisFileInfo {
    private int id;
    private File file;
    private int type;
    private String filename;
    private long timestamp;
    private int constellation;

    public int getId() {
        return id;
    }

    public File getFile() {
        return file;
    }

    public int getType() {
        return type;
    }

    public String getFilename() {
        return filename;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getConstellation() {
        return constellation;
    }
}
