/*
 * Holds static key strings; MyApplication passes UMENG_APP_KEY to Umeng and SM_GAME_APP_KEY to the
 * game client.
 */
package com.yc.gloryfitpro.bean;

public class AppBaseInfo {

    public static final String appKey = "YOUR_APP_KEY";


    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static final String SM_GAME_APP_KEY = "YOUR_SM_GAME_APP_KEY";

}
