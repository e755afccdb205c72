// Stands in for the utefor WorkoutManager (the maker's watch SDK, which can't be had): workouts on the watch and their records.
package utefor;

import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.listener.FileService;

import java.util.concurrent.Future;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class WorkoutManager {
    private static final WorkoutManager INSTANCE = new WorkoutManager();

    public static WorkoutManager getInstance() {
        return INSTANCE;
    }

    /** The watch's workout files of a type: Files added as records of kind "recordFiles." + type. */
    public Future<?> fetchRecordFiles(int type, FileService.MultiCallback callback) {
        return fetch("recordFiles." + type, callback);
    }

    public Response<DeviceOperator> getDeviceOperator() {
        return read("deviceOperator", new DeviceOperator());
    }

    public Response<?> setDeviceOperatorConfig(DeviceOperatorConfig deviceOperatorConfig) {
        return write("deviceOperatorConfig", deviceOperatorConfig);
    }

    public Response<Record> getRecord(RecordRequest request) {
        return read("record", new Record());
    }

    public Response<RecordDetail> getRecordDetail(RecordDetailRequest request) {
        return read("recordDetail", new RecordDetail());
    }

    public RecordGpsInfo getRecordGpsInfo() {
        return StandInWatch.get().get("recordGpsInfo", new RecordGpsInfo());
    }

    public Response<RecordSummary> getRecordSummary(int index) {
        return read("recordSummary", new RecordSummary());
    }

    public Response<WorkOutManageInfo> getWorkOutManageInfo() {
        return read("workOutManageInfo", new WorkOutManageInfo());
    }

    public Response<?> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        return write("workOutManageInfo", workOutManageInfo);
    }

    public Response<WorkoutAbility> getWorkoutAbility() {
        return read("workoutAbility", new WorkoutAbility());
    }

    public Response<WorkoutAbilityConfig> setWorkoutAbilityConfig(WorkoutAbilityConfig workoutAbilityConfig) {
        return echo("workoutAbilityConfig", workoutAbilityConfig);
    }

    public Response<WorkoutPace> setWorkoutPace(WorkoutPace workoutPace) {
        return echo("workoutPace", workoutPace);
    }

    public Response<Boolean> getWorkoutState() {
        return read("workoutState", false);
    }

    public Response<?> sendWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        return write("workoutRealTimeData", workoutRealTimeData);
    }

    public Response<?> setWorkoutFlag(boolean flag) {
        return write("workoutFlag", flag);
    }

    public Response<?> setWorkoutSwitch(boolean flag) {
        return write("workoutSwitch", flag);
    }
}
