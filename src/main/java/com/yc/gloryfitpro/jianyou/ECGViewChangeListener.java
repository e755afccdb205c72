/*
 * Declares three callbacks: one for a maximum, one for an index change, and one for an initial
 * float with two int values.
 */
package com.yc.gloryfitpro.jianyou;

public interface ECGViewChangeListener {
    void onSetMax(int max);
    void onECGViewChange(int index);
    void onGetInitViewData(float value,int left,int right);

}
