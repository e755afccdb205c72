package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BitmapUtil {

    /** Shows the user's picture (a URL or a file path) in the view, cut to a circle; none keeps what the view shows. */
    public static void loadUserHeadPortrait(Context context, ImageView view, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context).load(url).circleCrop().into(view);
    }
}
