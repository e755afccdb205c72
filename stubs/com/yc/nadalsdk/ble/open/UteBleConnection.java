// Stands in for the nadalsdk UteBleConnection (the maker's watch SDK, which can't be had): commands to the connected watch.
package com.yc.nadalsdk.ble.open;

import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.VersionConfig;

import standin.NadalReplies;
import standin.StandInWatch;
import utefor.HealthDataManager;
import utefor.UpgradeManager;

public class UteBleConnection {

    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest request) {
        return HealthDataManager.getInstance().getMotionFrameIndex(request);
    }

    public Response<MotionFrame> getMotionFrame(int startTime, int endTime, int index) {
        return HealthDataManager.getInstance().getMotionFrame(startTime, endTime, index);
    }

    public Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        return HealthDataManager.getInstance().setUserPhysicalInfo(userPhysicalInfo);
    }

    public Response<?> notifyNewVersion(VersionConfig versionConfig) {
        return UpgradeManager.getInstance().setVersionConfig(versionConfig);
    }

    /** The watch forgets what the app wrote to it. */
    public Response<?> resetFactory(int type) {
        Response<?> response = NadalReplies.done();
        if (response.isSuccess()) {
            StandInWatch.get().clearSettings();
        }
        return response;
    }

    /** Whether a JieLi upgrade is under way, as the app tells it before connecting. */
    public void isJLUpgrade(boolean upgrading) {
        StandInWatch.get().put("jlUpgrade", upgrading);
    }
}
