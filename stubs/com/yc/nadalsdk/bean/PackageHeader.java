// Stands in for the nadalsdk bean PackageHeader (the maker's watch SDK, which can't be had): the header
// of a firmware package, as UpgradeManager.getPackageHeader reads it from the file.
package com.yc.nadalsdk.bean;

public class PackageHeader {
    private final String version;
    private final long size;

    public PackageHeader(String version, long size) {
        this.version = version;
        this.size = size;
    }

    /** The firmware version the package installs. */
    public String getVersion() {
        return version;
    }

    /** The package's length in bytes. */
    public long getSize() {
        return size;
    }
}
