// Stands in for the utefor MenstrualManager (the maker's watch SDK, which can't be had): the watch's menstrual cycle settings.
package utefor;

import com.yc.nadalsdk.bean.MenstrualCapability;
import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualNotify;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

import static standin.NadalReplies.*;

public class MenstrualManager {
    private static final MenstrualManager INSTANCE = new MenstrualManager();

    public static MenstrualManager getInstance() {
        return INSTANCE;
    }

    public Response<?> setMenstrualCapability(MenstrualCapability menstrualCapability) {
        return write("menstrualCapability", menstrualCapability);
    }

    public Response<?> setMenstrualCycle(MenstrualCycleData menstrualCycleData) {
        return write("menstrualCycle", menstrualCycleData);
    }

    public Response<?> setMenstrualNotify(List<MenstrualNotify> menstrualNotifyList) {
        return write("menstrualNotify", menstrualNotifyList);
    }

    public Response<?> setMenstrualValue(int value) {
        return write("menstrualValue", value);
    }

    public Response<?> setReminderValue(int value) {
        return write("reminderValue", value);
    }
}
