package com.yc.gloryfitpro.watchface.bean;

/**
 * A file to fetch: where from and where to keep it.
 */
public class RequestDownLoad {
    private final String url;
    private final String filePath;

    public RequestDownLoad(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
