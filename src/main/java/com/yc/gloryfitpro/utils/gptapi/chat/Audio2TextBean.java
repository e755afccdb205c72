package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * The text recognised from a voice recording.
 */
public class Audio2TextBean {
    private String audioMessage;

    public String getAudioMessage() {
        return audioMessage;
    }

    public void setAudioMessage(String audioMessage) {
        this.audioMessage = audioMessage;
    }
}
