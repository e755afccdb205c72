// Stands in for the nadalsdk bean GptVoiceInfo (the maker's watch SDK, which can't be had): voice the watch recorded.
package com.yc.nadalsdk.bean;

public class GptVoiceInfo {
    private byte[] voiceOpusData;

    public GptVoiceInfo(byte[] voiceOpusData) {
        this.voiceOpusData = voiceOpusData;
    }

    public byte[] getVoiceOpusData() {
        return voiceOpusData;
    }
}
