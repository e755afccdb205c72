/*
 * Parsed firmware-check answer, with flag and msg inherited from BaseResultBean. Every field has
 * only a getter, so Gson fills them from the answer and callers can only read them.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * Newest firmware for the watch; a flag above 0 means there is one. forceupdate "1" makes the
 * update mandatory.
 */
public class CheckBleVersionResult extends BaseResultBean {
    private String btname;
    private String versionname;
    private String description;
    private String pubtime;
    private String forceupdate;
    /**
     * Each element of fileurl holds one urladdress. The list is null when the answer has no
     * fileurl key, so check it before indexing.
     */
    private List<FileurlBean> fileurl;

    public String getBtname() {
        return btname;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public List<FileurlBean> getFileurl() {
        return fileurl;
    }

    public static class FileurlBean {
        private String urladdress;

        public String getUrladdress() {
            return urladdress;
        }
    }
}
