// Stands in for the utefor DeviceSettingManager (the maker's watch SDK, which can't be had): the watch's settings.
package utefor;

import com.yc.nadalsdk.bean.ActivateWarrantyTimeConfig;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.DeviceActiveInfo;
import com.yc.nadalsdk.bean.DeviceDebugState;
import com.yc.nadalsdk.bean.DevicePasswordConfig;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.ScreenInfoConfig;
import com.yc.nadalsdk.bean.SoundVibrationConfig;
import com.yc.nadalsdk.bean.SupportAbilitySet;

import java.util.ArrayList;
import java.util.List;

import static standin.NadalReplies.*;

public class DeviceSettingManager {
    private static final DeviceSettingManager INSTANCE = new DeviceSettingManager();

    public static DeviceSettingManager getInstance() {
        return INSTANCE;
    }

    public Response<ActivateWarrantyTimeConfig> getActivateWarrantyTimeConfig() {
        return read("activateWarrantyTimeConfig", new ActivateWarrantyTimeConfig());
    }

    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return read("defaultConfiguration", new DefaultConfiguration());
    }

    public Response<DevicePasswordConfig> getDevicePasswordConfig() {
        return read("devicePasswordConfig", new DevicePasswordConfig());
    }

    public Response<?> setDevicePasswordConfig(DevicePasswordConfig devicePasswordConfig) {
        return write("devicePasswordConfig", devicePasswordConfig);
    }

    public Response<FindWearState> getFindWearState() {
        return read("findWearState", new FindWearState());
    }

    public Response<ScreenAutoLightSwitch> getScreenAutoLightSwitch() {
        return read("screenAutoLightSwitch", new ScreenAutoLightSwitch());
    }

    public Response<ScreenInfoConfig> getScreenInfoConfig() {
        return read("screenInfoConfig", new ScreenInfoConfig());
    }

    public Response<?> setScreenInfoConfig(ScreenInfoConfig screenInfoConfig) {
        return write("screenInfoConfig", screenInfoConfig);
    }

    public Response<SoundVibrationConfig> getSoundVibrationConfig() {
        return read("soundVibrationConfig", new SoundVibrationConfig());
    }

    public Response<?> setSoundVibrationConfig(SoundVibrationConfig soundVibrationConfig) {
        return write("soundVibrationConfig", soundVibrationConfig);
    }

    public Response<SupportAbilitySet> getSupportAbilitySet() {
        return read("supportAbilitySet", new SupportAbilitySet());
    }

    public Response<List<Integer>> getSettingIdList() {
        return read("settingIdList", new ArrayList<>());
    }

    public Response<List<Integer>> getSettingValueList() {
        return read("settingValueList", new ArrayList<>());
    }

    public Response<Integer> getSettingLevel() {
        return read("settingLevel", 0);
    }

    public Response<?> setSettingLevel(int value) {
        return write("settingLevel", value);
    }

    public Response<Integer> getSettingMode() {
        return read("settingMode", 0);
    }

    public Response<Integer> getSettingStatus() {
        return read("settingStatus", 0);
    }

    public Response<?> setAppPermissionSet(AppPermissionSet appPermissionSet) {
        return write("appPermissionSet", appPermissionSet);
    }

    public Response<?> setDeviceActiveInfo(DeviceActiveInfo deviceActiveInfo) {
        return write("deviceActiveInfo", deviceActiveInfo);
    }

    public Response<?> setDeviceDebugState(DeviceDebugState deviceDebugState) {
        return write("deviceDebugState", deviceDebugState);
    }

    public Response<?> setDeviceParam(int type, int value) {
        return write("deviceParam." + type, value);
    }

    /** One setting slot; the app writes slots 1 to 5. */
    public Response<?> setDeviceSetting(int slot, int count, int value) {
        return write("deviceSetting." + slot, value);
    }

    public Response<?> setSettingEnabled(boolean flag) {
        return write("settingEnabled", flag);
    }

    public Response<?> setSettingFlag(boolean flag) {
        return write("settingFlag", flag);
    }

    public Response<?> setSettingIndex(int value) {
        return write("settingIndex", value);
    }

    public Response<?> setSettingOption(int value) {
        return write("settingOption", value);
    }

    public Response<?> setSettingSwitch(boolean flag) {
        return write("settingSwitch", flag);
    }

    public Response<?> setSettingValue(int value) {
        return write("settingValue", value);
    }
}
