package com.yc.gloryfitpro.listener;

/**
 * Told by a day chart which bar the finger is on (its time and value texts), and when the finger
 * leaves.
 */
public abstract class ViewTouchListener {
    public abstract void onResult(String time, String value);

    public abstract void dismiss();
}
