// Stand-in for com.yc.utesdk.utils.open.SPUtil: the SDK's store of what it learned about the bound
// watch; clearing the function list forgets the watch's function flags (see DeviceMode).
package com.yc.utesdk.utils.open;

import standin.StandInWatch;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    public void clearFunctionList() {
        for (String group : new String[]{"function_5", "function_6", "function_8"}) {
            StandInWatch.get().put(group, 0);
        }
    }
}
