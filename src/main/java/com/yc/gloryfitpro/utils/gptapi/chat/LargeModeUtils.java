package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * Names of the AI models by provider type, as GptApiUtils numbers them: 0 Baidu, 1 AdFlash.
 */
public class LargeModeUtils {
    public static String lmNameByType(int type) {
        if (type == 0) {
            return "Baidu";
        } else if (type == 1) {
            return "AdFlash";
        }
        return "";
    }
}
