// Stands in for the nadalsdk bean EphemerisParams (the maker's watch SDK, which can't be had): where and how often the watch wants ephemeris.
package com.yc.nadalsdk.bean;

import java.util.List;

public class EphemerisParams {
    private int interval;
    private int version;
    private List<String> urlList;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
