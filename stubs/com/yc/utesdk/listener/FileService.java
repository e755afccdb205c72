// Stand-in for com.yc.utesdk.listener.FileService: the callbacks of file transfers with the watch
// (watch faces, ephemeris).
package com.yc.utesdk.listener;

import java.io.File;

/**
 * Both callback classes have only empty bodies; MultiCallback.onStart returns null unless
 * overridden.
 */
public class FileService {

    public abstract static class Callback {
        public void onProgress(int progress, int total) {
        }

        public void onCompleted() {
        }

        public void onFail(int errorCode, Throwable e) {
        }
    }

    public abstract static class MultiCallback {
        public File onStart(String filePath) {
            return null;
        }

        public void onFound(String[] paths) {
        }

        public void onProgress(String filePath, int progress, int total) {
        }

        public void onCompleted(String filePath) {
        }

        public void onFail(int errorCode, Throwable e) {
        }
    }
}
