package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * One AI model in the model list: its type (the provider type of GptApiUtils), its logo and
 * whether it is the one in use.
 */
public class LargeModeBean {
    private final int type;
    private final int icon;
    private final boolean used;

    public LargeModeBean(int type, int icon, boolean used) {
        this.type = type;
        this.icon = icon;
        this.used = used;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isUsed() {
        return used;
    }
}
