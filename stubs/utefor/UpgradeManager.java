// Stands in for the utefor UpgradeManager (the maker's watch SDK, which can't be had): firmware upgrades of the watch.
package utefor;

import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;

import java.io.File;

import static standin.NadalReplies.*;

public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public PackageHeader getPackageHeader(File file) {
        return new PackageHeader();
    }

    public Response<?> getUpgradeState() {
        return read("upgradeState", false);
    }

    public Response<?> setUpgradeState() {
        return write("upgradeState", true);
    }

    public Response<?> setDownloadConfig(DownloadConfig downloadConfig) {
        return write("downloadConfig", downloadConfig);
    }

    public Response<?> setUpgradeConfig(UpgradeConfig upgradeConfig) {
        return write("upgradeConfig", upgradeConfig);
    }

    public Response<?> setVersionConfig(VersionConfig versionConfig) {
        return write("versionConfig", versionConfig);
    }
}
