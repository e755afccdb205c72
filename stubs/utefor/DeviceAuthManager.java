// Stands in for the utefor DeviceAuthManager (the maker's watch SDK, which can't be had): the watch's device and payment authorisation.
package utefor;

import com.yc.nadalsdk.bean.OlvDeviceAuthState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WechatPayAuthState;

import static standin.NadalReplies.*;

public class DeviceAuthManager {
    private static final DeviceAuthManager INSTANCE = new DeviceAuthManager();

    public static DeviceAuthManager getInstance() {
        return INSTANCE;
    }

    /** Never authorised. */
    public Response<OlvDeviceAuthState> getDeviceAuthState() {
        return reply(new OlvDeviceAuthState());
    }

    /** Never paid. */
    public Response<WechatPayAuthState> getWechatPayAuthState() {
        return reply(new WechatPayAuthState());
    }

    public Response<?> setDeviceAuthBytes(byte[] deviceAuthBytes) {
        return write("deviceAuthBytes", deviceAuthBytes);
    }
}
