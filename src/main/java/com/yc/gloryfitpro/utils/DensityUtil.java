package com.yc.gloryfitpro.utils;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;

public class DensityUtil {

    /** dp to px at the screen's density, rounded. */
    public static int dip2px(int dp) {
        return dp2px(MyApplication.getContext(), dp);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
