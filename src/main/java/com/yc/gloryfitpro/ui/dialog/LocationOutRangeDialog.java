/*
 * Dialog on BaseDialogBinding that shows a head image and a nickname and offers a single confirm
 * button. init aligns the window to the end edge, stretches it to full width, lets an outside
 * touch cancel it and registers tv_determine for clicks. onClick reports that tap as
 * BUTTON_POSITIVE to the listener stored by setPositiveButton, passing this dialog as the
 * DialogInterface.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.DialogLocationOutRangeBinding;
import com.yc.gloryfitpro.ui.dialog.device.BaseDialogBinding;

public class LocationOutRangeDialog extends BaseDialogBinding<DialogLocationOutRangeBinding> {

    private Activity mActivity;
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    public LocationOutRangeDialog(@NonNull Activity context) {
        super(context,R.style.ActionSheetDialogStyle);
        mActivity = context;
    }

    @Override
    public void init() {
        Window window = getWindow();
        // Gravity END with MATCH_PARENT width makes the dialog span the screen width, so END only
        // affects vertical-free placement within the window edge.
        window.setGravity(Gravity.END);
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(localLayoutParams);
        setCanceledOnTouchOutside(true);
        addClickListener(new int[]{R.id.tv_determine});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_determine:
                // setPositiveButton must be called before the button can be tapped, because the
                // listener is called without a null check. The dialog is not dismissed here, so
                // closing it is up to that listener.
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }

    public void setPositiveButton(DialogInterface.OnClickListener positiveButtonClickListener){
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setHeald(String imgUrl){
        // Glide is bound to the Activity stored in the constructor, so the image load follows that
        // Activity's lifecycle.
        Glide.with(mActivity).load(imgUrl).into(binding.itemIvHead);
    }
    public void setTextNick(String nick){
        // The same nickname text fills both tvNick and tvNoet.
        binding.tvNick.setText(nick);
        binding.tvNoet.setText(nick);
    }
}
