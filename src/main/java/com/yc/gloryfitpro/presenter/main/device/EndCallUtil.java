package com.yc.gloryfitpro.presenter.main.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;

/**
 * What the phone does when the user rejects an incoming call on the watch: it ends the call and
 * may send the caller the quick reply the user picked on the watch.
 */
public class EndCallUtil {
    private static final String TAG = "EndCallUtil";
    private static EndCallUtil instance;
    private final Context mContext;

    private EndCallUtil(Context context) {
        mContext = context;
    }

    public static synchronized EndCallUtil getInstance(MyApplication application) {
        if (instance == null) {
            instance = new EndCallUtil(application);
        }
        return instance;
    }

    /**
     * Ends the ringing or active call. Needs Android 9 and the ANSWER_PHONE_CALLS permission;
     * returns false when the call could not be ended.
     */
    @SuppressLint("MissingPermission")
    public boolean endCall() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
        try {
            return telecomManager != null && telecomManager.endCall();
        } catch (SecurityException e) {
            UteLog.e(TAG, "endCall " + e);
            return false;
        }
    }

    /**
     * Sends content to phoneNumber as an SMS (needs SEND_SMS and a phone that sends SMS); an empty
     * number or text sends nothing. Returns whether the SMS went out.
     */
    public boolean sendEndCallSmsToCaller(String phoneNumber, String content) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            // The default SMS subscription named up front, so no SIM choice is asked for.
            SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
            smsManager.sendMultipartTextMessage(phoneNumber, null, smsManager.divideMessage(content), null, null);
            return true;
        } catch (SecurityException | UnsupportedOperationException e) {
            UteLog.e(TAG, "sendEndCallSmsToCaller " + e);
            return false;
        }
    }
}
