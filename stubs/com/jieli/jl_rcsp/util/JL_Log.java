// Stand-in for JieLi's RCSP library log settings (com.jieli.jl_rcsp), which can't be had here: keeps
// the settings given.
package com.jieli.jl_rcsp.util;

import android.content.Context;

public final class JL_Log {

    private static boolean useTest;
    private static boolean log;
    private static boolean saveLogFile;

    private JL_Log() {
    }

    public static void setUseTest(boolean useTest) {
        JL_Log.useTest = useTest;
    }

    public static boolean isUseTest() {
        return useTest;
    }

    public static void configureLog(Context context, boolean log, boolean saveLogFile) {
        JL_Log.log = log;
        JL_Log.saveLogFile = saveLogFile;
    }

    public static boolean isLog() {
        return log;
    }

    public static boolean isSaveLogFile() {
        return saveLogFile;
    }
}
