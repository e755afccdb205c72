// Stands in for the nadalsdk bean MotionFrameIndex (the maker's watch SDK, which can't be had): how many motion frames the watch holds.
package com.yc.nadalsdk.bean;

public class MotionFrameIndex {
    private final int lastIndex;

    /** Made by the stand-in watch from the frames it holds. */
    public MotionFrameIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}
