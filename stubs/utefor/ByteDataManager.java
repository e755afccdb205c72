// Stands in for the utefor ByteDataManager (the maker's watch SDK, which can't be had): raw data written to the watch.
package utefor;

import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class ByteDataManager {
    private static final ByteDataManager INSTANCE = new ByteDataManager();

    public static ByteDataManager getInstance() {
        return INSTANCE;
    }

    public Response<?> setByteData(byte[] data) {
        return write("byteData", data);
    }
}
