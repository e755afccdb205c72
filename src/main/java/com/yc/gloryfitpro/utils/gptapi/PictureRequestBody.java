package com.yc.gloryfitpro.utils.gptapi;

/**
 * An AI drawing request: the text that describes the picture.
 */
public class PictureRequestBody {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
