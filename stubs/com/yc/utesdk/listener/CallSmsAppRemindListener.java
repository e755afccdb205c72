// Stand-in for the watch SDK listener com.yc.utesdk.listener.CallSmsAppRemindListener: the watch's answers about call, SMS and app reminders.
package com.yc.utesdk.listener;

public abstract class CallSmsAppRemindListener {
    public void onQueryRemindDisplay(boolean status) {
    }

    public void onCallRemindStatus(boolean result, int status) {
    }

    public void onSmsAppRemindStatus(boolean result, int type) {
    }
}
