// Stands in for the utefor AlarmClockManager (the maker's watch SDK, which can't be had): the watch's alarms.
package utefor;

import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;

import static standin.NadalReplies.*;

public class AlarmClockManager {
    private static final AlarmClockManager INSTANCE = new AlarmClockManager();

    public static AlarmClockManager getInstance() {
        return INSTANCE;
    }

    public Response<List<? extends Alarm>> getAlarms() {
        return read("alarms", new ArrayList<Alarm>());
    }

    public Response<?> setAlarms(List<Alarm> alarms) {
        return write("alarms", alarms);
    }
}
