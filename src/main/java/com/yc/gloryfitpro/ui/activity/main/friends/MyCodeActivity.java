/*
 * Shows the user's own QR code and shares it as an image. The code's address comes from the SPDao
 * cache. Glide loads it as a bitmap that is both displayed and kept in myBitmap for the share
 * button.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMyCodeBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.utils.sport.ShareHelper;

public class MyCodeActivity extends BaseBindingActivity<ActivityMyCodeBinding> {
    private final String TAG = MyCodeActivity.class.getSimpleName();
    /**
     * Set only once Glide delivers the image. It stays null while loading, if loading fails, or
     * when there is no cached address.
     */
    private Bitmap myBitmap;


    @Override
    public void init() {
        addClickListener(R.id.back, R.id.bt_share_code);
        //从本地缓存获取二维码地址
        String codeUrl = SPDao.getInstance().getMyQrcode();
        // With no cached address, nothing is loaded and the share button does nothing.
        if (!TextUtils.isEmpty(codeUrl)) {
            Glide.with(this).asBitmap().load(codeUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    myBitmap = resource;
                    binding.ivCode.setImageBitmap(resource);
                }


            });

        }


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.bt_share_code) {
            // Sharing waits for a loaded bitmap; until then, taps are ignored.
            if (myBitmap != null) {
                ShareHelper.shareImg(MyCodeActivity.this, null, myBitmap);
            }

        }

    }
}
