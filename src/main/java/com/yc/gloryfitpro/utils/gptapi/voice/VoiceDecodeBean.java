package com.yc.gloryfitpro.utils.gptapi.voice;

/**
 * Outcome of decoding the watch's voice: state 1 with msg the path of the PCM file, or state -1
 * with msg the reason.
 */
public class VoiceDecodeBean {
    private final int state;
    private final String msg;

    public VoiceDecodeBean(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
