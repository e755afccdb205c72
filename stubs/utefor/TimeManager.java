// Stands in for the utefor TimeManager (the maker's watch SDK, which can't be had): the watch's time and clock.
package utefor;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.bean.TimeDisplay;

import static standin.NadalReplies.*;

public class TimeManager {
    private static final TimeManager INSTANCE = new TimeManager();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public Response<TimeClock> getTimeClock() {
        return read("timeClock", new TimeClock());
    }

    public Response<?> setTimeClock(TimeClock timeClock) {
        return write("timeClock", timeClock);
    }

    public Response<?> setTimeClockAlt(TimeClock timeClock) {
        return write("timeClockAlt", timeClock);
    }

    public Response<?> setTimeDisplay(TimeDisplay timeDisplay) {
        return write("timeDisplay", timeDisplay);
    }

    public Response<?> setTimeValue(int value) {
        return write("timeValue", value);
    }
}
