// Stands in for the utefor UpgradeManager (the maker's watch SDK, which can't be had): firmware upgrades of
// the watch. A stand-in firmware package starts with a header line, the version it installs. The app
// hands the package to the watch (setUpgradeConfig) and starts the upgrade (setUpgradeState): the watch
// takes the package in steps, getUpgradeState answering the percent taken, then runs its version.
package utefor;

import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();
    /** Percent of the package the watch takes a step, and the time a step takes. */
    static final int STEP = 20;
    static final long STEP_MS = 200;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public PackageHeader getPackageHeader(File file) throws IOException {
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.ISO_8859_1)) {
            String version = in.readLine();
            if (version == null || version.trim().isEmpty()) {
                throw new IOException("No package header in " + file);
            }
            return new PackageHeader(version.trim(), file.length());
        }
    }

    public Response<?> getUpgradeState() {
        return read("upgradeState", 0);
    }

    public Response<?> setUpgradeState() {
        UpgradeConfig config = StandInWatch.get().get("upgradeConfig", null);
        return then(write("upgradeState", 0), () -> take(config));
    }

    /** The watch takes the next part of the package, while connected; with all of it, it runs its version. */
    private static void take(UpgradeConfig config) {
        StandInWatch watch = StandInWatch.get();
        if (!watch.isConnected()) {
            return;
        }
        int taken = Math.min(100, watch.get("upgradeState", 0) + STEP);
        if (taken == 100) {
            watch.firmware = config.getPackageHeader().getVersion();
        }
        watch.put("upgradeState", taken);
        if (taken < 100) {
            watch.answerLater(() -> take(config), STEP_MS);
        }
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
