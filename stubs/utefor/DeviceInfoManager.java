// Stands in for the utefor DeviceInfoManager (the maker's watch SDK, which can't be had): what the watch tells about itself.
package utefor;

import com.yc.nadalsdk.bean.ActivateWarrantyTimeConfig;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DeviceInfoRequest;
import com.yc.nadalsdk.bean.Response;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    public Response<BatteryInfo> getBatteryInfo() {
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setPercents(StandInWatch.get().battery);
        return reply(batteryInfo);
    }

    /** The request selects what to tell; the stand-in watch tells its firmware version for any. */
    public Response<DeviceInfo> getDeviceInfo(DeviceInfoRequest request) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSystemVersion(StandInWatch.get().firmware);
        return reply(deviceInfo);
    }

    public Response<Integer> getStringCode(String name) {
        return read("stringCode." + name, 0);
    }

    public Response<Integer> getStringState(String name) {
        return read("stringState." + name, 0);
    }

    public Response<Integer> getStringValue(String name) {
        return read("stringValue." + name, 0);
    }

    /** Keeps the warranty times; the answer is 0: the warranty is not activated. */
    public Response<Integer> setActivateWarrantyTimeConfig(ActivateWarrantyTimeConfig activateWarrantyTimeConfig) {
        write("activateWarrantyTimeConfig", activateWarrantyTimeConfig);
        return reply(0);
    }
}
