/*
 * Static one-call wrappers. They request a rebind of the status-bar notification listener, create
 * notification channels and audio-focus request builders, and start foreground services from the
 * login or main activity. The class holds no state, and each wrapper returns whatever its wrapped
 * call returns.
 */
package com.yc.gloryfitpro.bean;

import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioFocusRequest;

import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

public final class ApiModelHelper {

    public static void placeholder() {
    }

    public static void requestRebind(ComponentName componentName) {
        StatusbarMsgNotificationListener.requestRebind(componentName);
    }

    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Returns the ComponentName of the service that Context.startForegroundService started.
     */
    public static ComponentName startForegroundService(LoginActivity loginActivity, Intent intent2) {
        return loginActivity.startForegroundService(intent2);
    }


    public static ComponentName startForegroundService(MainActivity mainActivity, Intent intent) {
        return mainActivity.startForegroundService(intent);
    }


    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
