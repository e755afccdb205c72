package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemindModelImpl;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The app's notification listener, bound by the system once the user grants notification access
 * (ApiModelHelper asks it to be bound again through requestRebind). Each notification of an app
 * switched on in App reminder is shown on the connected watch.
 */
public class StatusbarMsgNotificationListener extends NotificationListenerService {
    private static final String TAG = "StatusbarMsgNotificationListener";
    /** The watch's id for an app's message; the app names no per-app ids, so every app goes as this one. */
    public static final int APP_ID = 0;
    private final RemindModelImpl model = new RemindModelImpl();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (GlobalVariable.CONNECTION_STATUS != 2 || !SPDao.getInstance().getAppRemindPackages().contains(sbn.getPackageName())) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        String text = extras.getCharSequence(Notification.EXTRA_TITLE, "") + ":" + extras.getCharSequence(Notification.EXTRA_TEXT, "");
        model.appRemind(APP_ID, text, new CompositeDisposable(), new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                UteLog.i(TAG, "appRemind " + sbn.getPackageName() + " = " + isSuccess);
            }
        });
    }
}
