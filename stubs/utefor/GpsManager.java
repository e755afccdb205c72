// Stands in for the utefor GpsManager (the maker's watch SDK, which can't be had): the watch's GPS: position, settings and ephemeris.
package utefor;

import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.GpsCoordinates;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import static standin.NadalReplies.*;

public class GpsManager {
    private static final GpsManager INSTANCE = new GpsManager();

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    public Response<EphemerisParams> getEphemerisParams() {
        return read("ephemerisParams", new EphemerisParams());
    }

    public Future<?> sendEphemerisFiles(List<EphemerisFileInfo> ephemerisFileInfoList, FileService.MultiCallback callback) {
        List<File> files = new ArrayList<>();
        for (EphemerisFileInfo info : ephemerisFileInfoList) {
            files.add(info.getFile());
        }
        return sendAll("ephemerisFiles", files, callback);
    }

    public Response<?> setGpsCoordinates(GpsCoordinates gpsCoordinates) {
        return write("gpsCoordinates", gpsCoordinates);
    }

    public Response<?> setGpsParams(List<GpsParamsConfig> gpsParamsConfigList) {
        return write("gpsParams", gpsParamsConfigList);
    }

    public Response<?> setGpsValue(int value) {
        return write("gpsValue", value);
    }
}
