package com.yc.gloryfitpro.config;

public class ConstantScan {
    /** Set when the watch was reset before binding, so the next connection waits for it. */
    public static boolean mResetResult = false;
}
