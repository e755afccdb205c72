// Stands in for the utefor DoNotDisturbManager (the maker's watch SDK, which can't be had): the watch's do-not-disturb time.
package utefor;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class DoNotDisturbManager {
    private static final DoNotDisturbManager INSTANCE = new DoNotDisturbManager();

    public static DoNotDisturbManager getInstance() {
        return INSTANCE;
    }

    public Response<DoNotDisturbInfo> getDoNotDisturb() {
        return read("doNotDisturb", new DoNotDisturbInfo(false, 0, 0));
    }

    public Response<?> setDoNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        return write("doNotDisturb", doNotDisturbInfo);
    }
}
