// Stand-in for com.yc.webai.HType: which page of the maker's AI service AiMobile.start opens.
package com.yc.webai;

public enum HType {
    AI_DRAWING, AI_TOOLS
}
