// Stands in for the utefor TwoWayManager (the maker's watch SDK, which can't be had): the watch's two-way settings.
package utefor;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TwoWaySettingConfig;

import static standin.NadalReplies.*;

public class TwoWayManager {
    private static final TwoWayManager INSTANCE = new TwoWayManager();

    public static TwoWayManager getInstance() {
        return INSTANCE;
    }

    public Response<TwoWaySettingConfig> getTwoWaySettingConfig() {
        return read("twoWaySettingConfig", new TwoWaySettingConfig());
    }
}
