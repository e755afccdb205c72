// Stands in for the utefor HealthDataManager (the maker's watch SDK, which can't be had): the watch's health data and the settings behind it.
package utefor;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.PaceZoneConfig;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.listener.FileService;

import java.util.List;
import java.util.concurrent.Future;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class HealthDataManager {
    private static final HealthDataManager INSTANCE = new HealthDataManager();

    public static HealthDataManager getInstance() {
        return INSTANCE;
    }

    /** The record kind of the watch's motion frames (MotionFrame objects a test or the run adds). */
    public static final String MOTION_FRAMES = "motionFrames";

    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest request) {
        return reply(new MotionFrameIndex(StandInWatch.get().records(MOTION_FRAMES).size()));
    }

    public Response<MotionFrame> getMotionFrame(int startTime, int endTime, int index) {
        List<Object> frames = StandInWatch.get().records(MOTION_FRAMES);
        return reply(index < frames.size() ? (MotionFrame) frames.get(index) : null);
    }

    public Response<MotionSummary> getMotionSummary() {
        return read("motionSummary", new MotionSummary());
    }

    public SciSleepData getSciSleepData() {
        return StandInWatch.get().get("sciSleepData", new SciSleepData());
    }

    /** The watch's sleep files: Files added as records of kind "sciSleepFiles". */
    public Future<?> fetchSciSleepFiles(SciSleepFileRequest request, FileService.MultiCallback callback) {
        return fetch("sciSleepFiles", callback);
    }

    public Response<StateFrameData> getStateFrameData(int type, int start, int end) {
        return read("stateFrameData", new StateFrameData());
    }

    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex stateFrameIndex) {
        return read("stateFrameIndex", new StateFrameIndex());
    }

    public Response<StatusFrame> getStatusFrame(int type, int start, int end) {
        return read("statusFrame", new StatusFrame());
    }

    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest request) {
        return read("statusFrameCount", new StatusFrameCount());
    }

    public Response<ActivityRemind> getActivityRemind() {
        return read("activityRemind", new ActivityRemind(false, 0));
    }

    public Response<?> setActivityRemind(ActivityRemind activityRemind) {
        return write("activityRemind", activityRemind);
    }

    public Response<BloodOxygenRemind> getBloodOxygenRemind() {
        return read("bloodOxygenRemind", new BloodOxygenRemind(false, 0));
    }

    public Response<?> setBloodOxygenRemind(BloodOxygenRemind bloodOxygenRemind) {
        return write("bloodOxygenRemind", bloodOxygenRemind);
    }

    public Response<?> setHealthDataEnabled(boolean flag) {
        return write("healthDataEnabled", flag);
    }

    public Response<?> setHealthDataSwitch(boolean flag) {
        return write("healthDataSwitch", flag);
    }

    public Response<?> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        return write("motionGoal", motionGoalConfig);
    }

    public Response<?> setPaceZoneConfig(PaceZoneConfig paceZoneConfig) {
        return write("paceZoneConfig", paceZoneConfig);
    }

    public Response<?> setPhoneState(PhoneState phoneState) {
        return write("phoneState", phoneState);
    }

    public Response<?> setUserPhysicalInfo(UserPhysicalInfo userPhysicalInfo) {
        return write("userPhysicalInfo", userPhysicalInfo);
    }
}
