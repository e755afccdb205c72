// Stands in for the utefor SwitchManager (the maker's watch SDK, which can't be had): a switch of the watch.
package utefor;

import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class SwitchManager {
    private static final SwitchManager INSTANCE = new SwitchManager();

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public Response<?> setSwitchFlag(boolean flag) {
        return write("switchFlag", flag);
    }
}
