// Stand-in for the watch SDK bean com.yc.utesdk.bean.EphemerisFileInfo: one GPS ephemeris file to upload.
package com.yc.utesdk.bean;

import java.io.File;

public class EphemerisFileInfo {
    private int id;
    private File file;
    private int type;
    private String filename;
    private long timestamp;
    private int constellation;

    public void setId(int id) {
        this.id = id;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }
}
