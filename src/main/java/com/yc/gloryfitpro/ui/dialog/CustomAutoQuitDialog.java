package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.yc.gloryfitpro.R;

/**
 * A short notice that closes itself: shown for a moment, then faded out and dismissed. Built
 * through Builder.
 */
public class CustomAutoQuitDialog extends AppCompatDialog {
    /** How long the notice stays fully visible before it fades. */
    private static final int SHOW_TIME = 1000;

    public CustomAutoQuitDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * setAnimDuration applies only before create(); the other setters need create() first, since
     * they use the views made there.
     */
    public static class Builder {
        private final Context mContext;
        private int animDuration = 1000;
        private ImageView ivImage;
        private TextView tvMessage;

        public Builder(Context context) {
            this.mContext = context;
        }

        /** The fade-out time in ms. */
        public Builder setAnimDuration(int animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public CustomAutoQuitDialog create() {
            CustomAutoQuitDialog dialog = new CustomAutoQuitDialog(mContext);
            dialog.setContentView(R.layout.dialog_custom_auto_quit);
            View layout = dialog.findViewById(R.id.ll_auto_quit);
            ivImage = dialog.findViewById(R.id.iv_image);
            tvMessage = dialog.findViewById(R.id.tv_message);
            dialog.setCanceledOnTouchOutside(true);
            // The window may be gone by the end of the fade (dismissed, or its activity ended).
            dialog.setOnShowListener(d -> layout.animate().alpha(0f).setStartDelay(SHOW_TIME)
                    .setDuration(animDuration).withEndAction(() -> {
                        if (dialog.isShowing() && layout.isAttachedToWindow()) {
                            dialog.dismiss();
                        }
                    }));
            return dialog;
        }

        public void setMessage(String message) {
            tvMessage.setText(message);
        }

        public void setMessageVisible(boolean visible) {
            tvMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /** Shows the image above the message; without it the notice has no image. */
        public void setImageRes(int resId) {
            ivImage.setImageResource(resId);
            ivImage.setVisibility(View.VISIBLE);
        }
    }
}
