// Stands in for the nadalsdk FileService (the maker's watch SDK, which can't be had): callbacks of file transfers with the watch.
package com.yc.nadalsdk.listener;

import java.io.File;

public interface FileService {

    /** One file: progress, then completed or failed. */
    interface Callback {
        void onProgress(int progress, int total);

        void onCompleted();

        void onFail(int errorCode, Throwable e);
    }

    /** Several files: the names found, then for each the file to write it to, its progress and its end. */
    interface MultiCallback {
        File onStart(String filePath);

        void onFound(String[] paths);

        void onProgress(String filePath, int progress, int total);

        void onCompleted(String filePath);

        void onFail(int code, Throwable e);
    }
}
