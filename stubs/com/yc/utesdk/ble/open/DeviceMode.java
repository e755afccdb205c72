// Stand-in for com.yc.utesdk.ble.open.DeviceMode: which optional functions the connected watch has, as
// bit flags per function group; the stand-in watch keeps them in its settings "function_5", "function_6"
// and "function_8" (none set: a plain watch).
package com.yc.utesdk.ble.open;

import standin.StandInWatch;

public class DeviceMode {

    public static boolean isHasFunction_5(int flag) {
        return has("function_5", flag);
    }

    public static boolean isHasFunction_6(int flag) {
        return has("function_6", flag);
    }

    public static boolean isHasFunction_8(int flag) {
        return has("function_8", flag);
    }

    private static boolean has(String group, int flag) {
        return (StandInWatch.get().get(group, 0) & flag) != 0;
    }
}
