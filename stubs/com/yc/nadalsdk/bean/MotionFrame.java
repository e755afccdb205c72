// Stands in for the nadalsdk bean MotionFrame (the maker's watch SDK, which can't be had): one frame of motion records.
package com.yc.nadalsdk.bean;

import java.util.List;

public class MotionFrame {
    private int startTime;
    private List<FrameItem> frameItemList;

    public int getStartTime() {
        return startTime;
    }

    public List<FrameItem> getFrameItemList() {
        return frameItemList;
    }

    public static class FrameItem {
        private int offset;

        public int getOffset() {
            return offset;
        }
    }
}
