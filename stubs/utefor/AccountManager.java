// Stands in for the utefor AccountManager (the maker's watch SDK, which can't be had): the watch's account and pairing settings.
package utefor;

import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public Response<DeviceBt3StateInfo> getDeviceBt3State() {
        return read("deviceBt3State", new DeviceBt3StateInfo());
    }

    public Response<RequestDevicePairedState> getRequestDevicePairedState(int index) {
        return read("requestDevicePairedState", new RequestDevicePairedState());
    }

    public Response<?> setAccountFlag() {
        return done();
    }

    public Response<?> setAccountFlag(boolean flag) {
        return write("accountFlag", flag);
    }

    public Response<?> setAccountValue(int value) {
        return write("accountValue", value);
    }

    public Response<HonorAccountConfig> setHonorAccount(HonorAccountConfig honorAccountConfig) {
        return echo("honorAccount", honorAccountConfig);
    }
}
