// Stand-in for com.yc.webai.InitCallback: the answer to AiMobile.initialize.
package com.yc.webai;

import java.util.List;

public abstract class InitCallback {
    public void onSuccess(List<WatchInfo> watches) {
    }

    public void onFailure(String reason) {
    }
}
