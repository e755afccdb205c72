package com.yc.gloryfitpro.bean.aiwatch;

/**
 * One AI agent of the list the AI service returns (read from its JSON by Gson).
 */
public class AIAgentBean {
    private String aismartCode;
    private String name;
    private String avatarUrl;

    public String getAismartCode() {
        return aismartCode;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
