// Stand-in for JieLi's watch file type (com.jieli.jl_fatfs), which can't be had here: a file on the
// watch, by path and size.
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String path;
    private final long size;

    public FatFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public long getSize() {
        return size;
    }
}
