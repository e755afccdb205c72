// Stands in for the nadalsdk bean UpgradeConfig (the maker's watch SDK, which can't be had): the
// firmware package an upgrade sends to the watch, with its header.
package com.yc.nadalsdk.bean;

import java.io.File;

public class UpgradeConfig {
    private File file;
    private PackageHeader packageHeader;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public PackageHeader getPackageHeader() {
        return packageHeader;
    }

    public void setPackageHeader(PackageHeader packageHeader) {
        this.packageHeader = packageHeader;
    }
}
