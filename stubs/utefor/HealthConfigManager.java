// Stands in for the utefor HealthConfigManager (the maker's watch SDK, which can't be had): the watch's health measuring settings.
package utefor;

import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.util.concurrent.Future;

import static standin.NadalReplies.*;

public class HealthConfigManager {
    private static final HealthConfigManager INSTANCE = new HealthConfigManager();

    public static HealthConfigManager getInstance() {
        return INSTANCE;
    }

    public Response<AutoBp> getAutoBp() {
        return read("autoBp", new AutoBp());
    }

    public Response<AutoBpIntervalInfo> getAutoBpInterval() {
        return read("autoBpInterval", new AutoBpIntervalInfo());
    }

    public Response<?> setAutoBpInterval(AutoBpIntervalInfo autoBpIntervalInfo) {
        return write("autoBpInterval", autoBpIntervalInfo);
    }

    public Response<AutoMood> getAutoMood() {
        return read("autoMood", new AutoMood());
    }

    public Response<AutoMoodIntervalInfo> getAutoMoodInterval() {
        return read("autoMoodInterval", new AutoMoodIntervalInfo(false, 0));
    }

    public Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodIntervalInfo) {
        return write("autoMoodInterval", autoMoodIntervalInfo);
    }

    public Response<AutoStress> getAutoStress() {
        return read("autoStress", new AutoStress());
    }

    public Response<?> setAutoStressConfig(AutoStressConfig autoStressConfig) {
        return write("autoStressConfig", autoStressConfig);
    }

    public Response<ContinuousBloodOxygen> getContinuousBloodOxygen() {
        return read("continuousBloodOxygen", new ContinuousBloodOxygen());
    }

    public Response<ContinuousHeartRate> getContinuousHeartRate() {
        return read("continuousHeartRate", new ContinuousHeartRate());
    }

    public Response<Integer> getHealthConfigMode() {
        return read("healthConfigMode", 0);
    }

    public Response<Integer> getHealthConfigState() {
        return read("healthConfigState", 0);
    }

    public Response<Integer> getHealthConfigValue() {
        return read("healthConfigValue", 0);
    }

    public Response<?> setHealthConfigValue(int value) {
        return write("healthConfigValue", value);
    }

    public Response<RemindConfig> getRemindConfig() {
        return read("remindConfig", new RemindConfig());
    }

    public Response<?> setRemindConfig(RemindConfig remindConfig) {
        return write("remindConfig", remindConfig);
    }

    public Response<RemindConfig> getRemindConfigAlt() {
        return read("remindConfigAlt", new RemindConfig());
    }

    public Response<?> setRemindConfigAlt(RemindConfig remindConfig) {
        return write("remindConfigAlt", remindConfig);
    }

    public Response<WarningEvent> getWarningEvent(WarningEventRequest request) {
        return read("warningEvent", new WarningEvent());
    }

    public Future<?> sendStressFile(File file, StressFileRequest request, FileService.Callback callback) {
        return send("stressFile", file, callback);
    }

    public Response<?> setHealthConfigEnabled(boolean flag) {
        return write("healthConfigEnabled", flag);
    }

    public Response<?> setHealthConfigFlag(boolean flag) {
        return write("healthConfigFlag", flag);
    }

    public Response<?> setHealthConfigSwitch(boolean flag) {
        return write("healthConfigSwitch", flag);
    }

    public Response<?> setHealthMonitorEnabled(boolean flag) {
        return write("healthMonitorEnabled", flag);
    }

    public Response<?> setHealthRemindEnabled(boolean flag) {
        return write("healthRemindEnabled", flag);
    }

    public Response<?> setHealthValue(int value) {
        return write("healthValue", value);
    }

    public Response<?> setHealthValuePair(int type, int value) {
        return write("healthValue." + type, value);
    }

    public Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        return write("heartRateInterval", heartRateIntervalConfig);
    }

    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        return write("heartRateZone", heartRateZonConfig);
    }
}
