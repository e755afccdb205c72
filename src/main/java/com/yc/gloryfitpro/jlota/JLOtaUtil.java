package com.yc.gloryfitpro.jlota;

/**
 * Firmware upgrade of JieLi watches.
 */
public class JLOtaUtil {
    /**
     * True once the JieLi OTA has been set up for the connected watch. While it is false, a JieLi
     * watch that shows only the OTA service is in the second stage of an upgrade.
     */
    public static boolean isJLOtaInit = false;
}
