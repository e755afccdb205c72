package com.yc.gloryfitpro.bean;

import java.util.List;

/**
 * The watch's current language and the languages it offers (RK platform), as LanguageUtils
 * numbers them.
 */
public class RkDeviceLanguageInfo {
    private int currentLanguageType;
    private List<Integer> deviceLanguageList;

    public int getCurrentLanguageType() {
        return currentLanguageType;
    }

    public void setCurrentLanguageType(int currentLanguageType) {
        this.currentLanguageType = currentLanguageType;
    }

    public List<Integer> getDeviceLanguageList() {
        return deviceLanguageList;
    }

    public void setDeviceLanguageList(List<Integer> deviceLanguageList) {
        this.deviceLanguageList = deviceLanguageList;
    }
}
