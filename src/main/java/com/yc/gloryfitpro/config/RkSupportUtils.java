package com.yc.gloryfitpro.config;

import com.yc.utesdk.ble.open.DeviceMode;

/**
 * What the bound watch supports, as the watch SDK learns it on connecting: flags of its function
 * group 8 (DeviceMode), which the SDK forgets when the watch is unbound.
 */
public class RkSupportUtils {
    public static final int ECG = 16384;
    public static final int STEP_COUNT = 32768;
    public static final int CHAT_GPT = 65536;
    public static final int JX_AI_WATCH = 131072;

    public static boolean isSupChatGpt() {
        return DeviceMode.isHasFunction_8(CHAT_GPT);
    }

    public static boolean isSupEcgFun() {
        return DeviceMode.isHasFunction_8(ECG);
    }

    public static boolean isSupJxAIWatch() {
        return DeviceMode.isHasFunction_8(JX_AI_WATCH);
    }

    public static boolean isSupStepCount() {
        return DeviceMode.isHasFunction_8(STEP_COUNT);
    }
}
