// Stand-in for the watch SDK bean com.yc.utesdk.watchface.bean.acts.ApplyWatchFace: the face the watch is to show.
package com.yc.utesdk.watchface.bean.acts;

public class ApplyWatchFace {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
