package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.MyApplication;

/**
 * Reads string resources through the application context, so callers need no context of their
 * own.
 */
public class StringUtil {
    private static StringUtil instance;

    private StringUtil() {
    }

    public static StringUtil getInstance() {
        if (instance == null) {
            instance = new StringUtil();
        }
        return instance;
    }

    public String getStringResources(int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
