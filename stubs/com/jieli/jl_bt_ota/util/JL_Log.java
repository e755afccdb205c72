// Stand-in for JieLi's OTA library log settings (com.jieli.jl_bt_ota), which can't be had here:
// keeps the settings given.
package com.jieli.jl_bt_ota.util;

import android.content.Context;

public final class JL_Log {

    private static boolean log;
    private static boolean saveLogFile;

    private JL_Log() {
    }

    public static void setLog(boolean log) {
        JL_Log.log = log;
    }

    public static boolean isLog() {
        return log;
    }

    public static void setIsSaveLogFile(Context context, boolean saveLogFile) {
        JL_Log.saveLogFile = saveLogFile;
    }

    public static boolean isSaveLogFile() {
        return saveLogFile;
    }
}
