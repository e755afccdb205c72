package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Newest app version; a flag above 0 means there is a newer one.
 */
public class GetAppVersionResult extends BaseResultBean {
    private String versionname;
    private String description;

    public String getVersionname() {
        return versionname;
    }

    public String getDescription() {
        return description;
    }
}
