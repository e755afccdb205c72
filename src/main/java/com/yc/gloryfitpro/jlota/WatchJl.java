package com.yc.gloryfitpro.jlota;

/**
 * State of the file work with a JieLi watch (watch faces, language packs).
 */
public class WatchJl {
    /** True while a language pack is being sent to the watch; the home screen clears it on resume. */
    public static boolean IS_SYNC_LANGUAGE = false;
}
