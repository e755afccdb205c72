// Stands in for the utefor NotificationManager (the maker's watch SDK, which can't be had): the phone's notifications on the watch.
package utefor;

import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;

import static standin.NadalReplies.*;

public class NotificationManager {
    private static final NotificationManager INSTANCE = new NotificationManager();

    public static NotificationManager getInstance() {
        return INSTANCE;
    }

    public Response<List<Convention>> getConventions() {
        return read("conventions", new ArrayList<>());
    }

    public Response<Boolean> getNotificationFlag() {
        return read("notificationFlag", false);
    }

    public Response<?> setNotificationFlag(boolean flag) {
        return write("notificationFlag", flag);
    }

    public Response<List<Integer>> getNotificationTypeList() {
        return read("notificationTypeList", new ArrayList<>());
    }

    public Response<?> setMessageInfo(MessageInfo messageInfo) {
        return write("messageInfo", messageInfo);
    }

    public Response<?> setNotificationConfig(NotificationConfig notificationConfig) {
        return write("notificationConfig", notificationConfig);
    }

    public Response<?> setNotifyValue(int value) {
        return write("notifyValue", value);
    }
}
