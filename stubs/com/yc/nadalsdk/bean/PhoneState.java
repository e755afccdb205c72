// Stands in for the nadalsdk bean PhoneState (the maker's watch SDK, which can't be had): the phone's call state shown on the watch.
package com.yc.nadalsdk.bean;

public class PhoneState {
    /** A call rings, or the ringing ended (answered or hung up). */
    public static final int RINGING = 1, ENDED = 0;
    private final int state;
    private final String name;
    private final String number;

    public PhoneState(int state, String name, String number) {
        this.state = state;
        this.name = name;
        this.number = number;
    }
}
