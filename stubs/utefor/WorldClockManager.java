// Stands in for the utefor WorldClockManager (the maker's watch SDK, which can't be had): the watch's world clocks.
package utefor;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;

import static standin.NadalReplies.*;

public class WorldClockManager {
    private static final WorldClockManager INSTANCE = new WorldClockManager();

    public static WorldClockManager getInstance() {
        return INSTANCE;
    }

    /** How many world clocks the watch can show. */
    public Response<Integer> getWorldClockCount() {
        return read("worldClockCount", 5);
    }

    public Response<List<WorldClockInfo>> getWorldClockInfoList() {
        return read("worldClockInfoList", new ArrayList<>());
    }

    public Response<?> setWorldClockInfoList(List<WorldClockInfo> worldClockInfoList) {
        return write("worldClockInfoList", worldClockInfoList);
    }
}
