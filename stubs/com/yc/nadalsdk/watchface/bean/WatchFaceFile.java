// Stands in for the nadalsdk watch-face bean WatchFaceFile (the maker's watch SDK, which can't be had): a file to send to the watch.
package com.yc.nadalsdk.watchface.bean;

import java.io.File;

public class WatchFaceFile {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
