// Stand-in for MMKV (com.tencent.mmkv), whose native library can't be had here: initialising makes
// and remembers the storage folder.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    private static String rootDir;

    private MMKV() {
    }

    /**
     * Uses the folder "mmkv" in the app's files folder and returns its path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
