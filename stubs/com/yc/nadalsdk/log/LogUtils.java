// Stands in for the nadalsdk LogUtils (the maker's watch SDK, which can't be had): its error log.
package com.yc.nadalsdk.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "nadalsdk";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
