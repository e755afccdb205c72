package com.yc.gloryfitpro.services;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener, bound by the system once the user grants notification access
 * (ApiModelHelper asks it to be bound again through requestRebind).
 */
public class StatusbarMsgNotificationListener extends NotificationListenerService {
}
