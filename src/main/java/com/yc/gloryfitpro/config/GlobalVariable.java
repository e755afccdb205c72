package com.yc.gloryfitpro.config;

public class GlobalVariable {
    /** The watch's connection state as the SDK reports it (1 = connecting, 2 = connected). */
    public static int CONNECTION_STATUS = 0;
    public static boolean IS_APP_RUNNING_BACKGROUND = false;
    public static boolean IS_BT3_PAIRING = false;
    public static boolean IS_MANUAL_UNBIND = false;
    public static int bandAccountID = 0;
}
