// Stand-in for tenmeter's game client (com.tenmeter.smlibrary), which can't be had here: init keeps
// what it is given.
package com.tenmeter.smlibrary.utils;

import android.content.Context;

public final class SMGameClient {

    private static Context context;
    private static String appKey;
    private static String channel;

    private SMGameClient() {
    }

    public static void init(Context context, String appKey, String channel) {
        SMGameClient.context = context.getApplicationContext();
        SMGameClient.appKey = appKey;
        SMGameClient.channel = channel;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
