package com.yc.gloryfitpro.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemindModelImpl;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows what arrives on the phone on the connected watch while its reminder switch is on: each
 * SMS (sender's contact name, text, number) and each incoming call, whose screen on the watch
 * closes once the call is answered or ends.
 */
public class RemindReceiver extends BroadcastReceiver {
    private static final String TAG = "RemindReceiver";
    private final RemindModelImpl model = new RemindModelImpl();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (GlobalVariable.CONNECTION_STATUS != 2) {
            return;
        }
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction()) && SPDao.getInstance().getSmsRemindSwitch()) {
            // A long SMS arrives in parts: one reminder per sender.
            Map<String, String> bySender = new LinkedHashMap<>();
            for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                String number = message.getOriginatingAddress();
                String body = bySender.containsKey(number) ? bySender.get(number) : "";
                bySender.put(number, body + message.getMessageBody());
            }
            for (Map.Entry<String, String> sms : bySender.entrySet()) {
                model.smsRemind(contactName(context, sms.getKey()), sms.getValue(), sms.getKey(), new CompositeDisposable(), logged("smsRemind"));
            }
        }
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()) && SPDao.getInstance().getCallRemindSwitch()) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
                // With READ_CALL_LOG the system sends the ringing twice, once without the number:
                // the watch shows the one with it.
                if (!TextUtils.isEmpty(number)) {
                    model.callRemind(contactName(context, number), number, new CompositeDisposable(), logged("callRemind"));
                }
            } else {
                // Answered (off-hook) or hung up (idle): the watch closes its incoming-call screen.
                model.callerInterfaceDisappears(new CompositeDisposable(), logged("callerInterfaceDisappears"));
            }
        }
    }

    /** The contact's name for number, or the number when it is no contact or contacts can't be read. */
    private static String contactName(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            UteLog.e(TAG, "contactName " + e);
        }
        return number;
    }

    /**
     * Registered apart for call states, which the system sends without the SMS-only sender
     * permission that guards the SMS entry.
     */
    public static class CallReceiver extends RemindReceiver {
    }

    private static BaseDisposableObserver<Boolean> logged(String what) {
        return new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                UteLog.i(TAG, what + " = " + isSuccess);
            }
        };
    }
}
