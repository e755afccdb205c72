package com.yc.gloryfitpro.utils;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** Rounds half up to the given number of decimals: (1, 12.25f) gives 12.3f. */
    public static float roundingToFloat(int scale, float value) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** Whether the text looks like an e-mail address: name@domain.tld. */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Seconds as HH:mm:ss, hours unbounded: 3723 gives "01:02:03". */
    public static String secToDetailHMS(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The Unix time in seconds, days days ago. */
    public static int getSeconds(int days) {
        return (int) (System.currentTimeMillis() / 1000 - days * 86400L);
    }

    /** Where the update button leads: the app's page in the phone's app store. */
    public static String appVersionJumpUrl(GetAppVersionResult result) {
        return "market://details?id=" + MyApplication.getContext().getPackageName();
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtils.showShort(context, text);
    }
}
