// Stand-in for the watch SDK bean com.yc.utesdk.bean.EphemerisParams: where and how often the watch
// wants GPS ephemeris.
package com.yc.utesdk.bean;

import java.util.ArrayList;
import java.util.List;

public class EphemerisParams {
    private final int interval;
    private final int version;
    private final List<String> urlList;

    public EphemerisParams(int interval, int version, List<String> urlList) {
        this.interval = interval;
        this.version = version;
        this.urlList = urlList == null ? new ArrayList<>() : urlList;
    }

    public int getInterval() {
        return interval;
    }

    public int getVersion() {
        return version;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
