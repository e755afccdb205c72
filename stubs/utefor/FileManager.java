// Stands in for the utefor FileManager (the maker's watch SDK, which can't be had): files sent to the watch.
package utefor;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;

import java.util.Collections;
import java.util.concurrent.Future;

import static standin.NadalReplies.*;

public class FileManager {
    private static final FileManager INSTANCE = new FileManager();

    public static FileManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no files of its own to send: the callback finds none. */
    public Future<?> sendFiles(FileService.MultiCallback multiCallback) {
        return sendAll("files", Collections.emptyList(), multiCallback);
    }
}
