// Stands in for the utefor MusicManager (the maker's watch SDK, which can't be had): the phone's music shown on the watch.
package utefor;

import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class MusicManager {
    private static final MusicManager INSTANCE = new MusicManager();

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    public Response<?> setMusicPlayInfo(MusicAppPlayInfo musicAppPlayInfo) {
        return write("musicPlayInfo", musicAppPlayInfo);
    }

    public Response<?> setMusicValue(int value) {
        return write("musicValue", value);
    }

    public Response<?> syncMusicState() {
        return done();
    }
}
