// Stands in for the nadalsdk bean VersionConfig (the maker's watch SDK, which can't be had): a new firmware version.
package com.yc.nadalsdk.bean;

public class VersionConfig {
    private String versionNumber;

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
