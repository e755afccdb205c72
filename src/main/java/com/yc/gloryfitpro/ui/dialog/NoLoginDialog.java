/*
 * Confirm-only dialog whose title text comes from the caller, with the same window setup as
 * LocationOutRangeDialog: aligned to the end edge, full width, and cancelable by an outside touch.
 * A tap on tv_determine goes to the listener from setPositiveButton as BUTTON_POSITIVE, with this
 * dialog as the DialogInterface.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.DialogNoLoginBinding;
import com.yc.gloryfitpro.ui.dialog.device.BaseDialogBinding;

public class NoLoginDialog extends BaseDialogBinding<DialogNoLoginBinding> {

    private Activity mActivity;
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    public NoLoginDialog(@NonNull Activity context) {
        super(context,R.style.ActionSheetDialogStyle);
        mActivity = context;
    }

    @Override
    public void init() {
        Window window = getWindow();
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
                // Requires setPositiveButton beforehand, since the listener is not null-checked.
                // The dialog stays open unless that listener dismisses it.
                positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }

    public void setPositiveButton(DialogInterface.OnClickListener positiveButtonClickListener){
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    /**
     * This overload takes a String, so a String argument resolves here and fills tvTitle rather
     * than the window title that Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title){
        binding.tvTitle.setText(title);
    }

}
