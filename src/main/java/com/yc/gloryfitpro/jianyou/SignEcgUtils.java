package com.yc.gloryfitpro.jianyou;

/**
 * Key of the ECG algorithm service for SignUtils.getSign.
 */
public class SignEcgUtils {
    public static final String KEY = "YOUR_JIAN_YOU_ECG_KEY";
}
