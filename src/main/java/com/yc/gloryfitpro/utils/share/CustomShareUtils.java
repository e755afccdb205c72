package com.yc.gloryfitpro.utils.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.yc.gloryfitpro.utils.sport.ShareHelper;

/** Shares what a screen shows, as a picture. */
public class CustomShareUtils {
    private final Activity activity;

    private CustomShareUtils(Activity activity) {
        this.activity = activity;
    }

    public static CustomShareUtils getInstance(Activity activity) {
        return new CustomShareUtils(activity);
    }

    /** Draws the view as it is laid out into a picture and shares it. */
    public void shareApk(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ShareHelper.shareImg(activity, null, bitmap);
    }
}
