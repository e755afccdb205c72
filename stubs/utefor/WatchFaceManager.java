// Stands in for the utefor WatchFaceManager (the maker's watch SDK, which can't be had): the watch's faces and the files sent for them.
package utefor;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

import static standin.NadalReplies.*;

public class WatchFaceManager {
    private static final WatchFaceManager INSTANCE = new WatchFaceManager();

    public static WatchFaceManager getInstance() {
        return INSTANCE;
    }

    public Response<ApplyWatchFace> applyWatchFace(ApplyWatchFace applyWatchFace) {
        return echo("applyWatchFace", applyWatchFace);
    }

    public Response<ImageWatchFace> getImageWatchFace() {
        return read("imageWatchFace", new ImageWatchFace());
    }

    public Response<ImageWatchFaceConfig> setImageWatchFaceConfig(ImageWatchFaceConfig imageWatchFaceConfig) {
        return echo("imageWatchFaceConfig", imageWatchFaceConfig);
    }

    public Response<WatchFaceInfo> getWatchFaceInfo(int type) {
        return read("watchFaceInfo", new WatchFaceInfo());
    }

    public Response<WatchFaceParams> getWatchFaceParams() {
        return read("watchFaceParams", new WatchFaceParams());
    }

    public Response<?> setWatchFaceNames(List<String> names) {
        return write("watchFaceNames", names);
    }

    public Future<?> sendWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        return send("watchFace", watchFaceFile.getFile(), callback);
    }

    public Future<?> sendFileWithType(File file, int type, FileService.Callback callback) {
        return send("file." + type, file, callback);
    }

    public Future<?> sendFileWithName(File file, String command, int type, FileService.Callback callback) {
        return send("file." + type, file, callback);
    }
}
