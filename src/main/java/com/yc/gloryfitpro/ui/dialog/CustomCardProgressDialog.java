package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.yc.gloryfitpro.R;

/**
 * A card with a spinner and a message, shown while something runs. Built and handled through
 * Builder.
 */
public class CustomCardProgressDialog extends AppCompatDialog {

    public CustomCardProgressDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * create() must run before the other methods, which use the dialog and views made there.
     */
    public static class Builder {
        private final Context mContext;
        private CustomCardProgressDialog dialog;
        private TextView tvMessage;
        private TextView tvTip;

        public Builder(Context context) {
            this.mContext = context;
        }

        public CustomCardProgressDialog create() {
            dialog = new CustomCardProgressDialog(mContext);
            dialog.setContentView(R.layout.dialog_custom_card_progress);
            tvMessage = dialog.findViewById(R.id.tv_message);
            tvTip = dialog.findViewById(R.id.tv_tip);
            // It stays until dismissDialog; a tap outside does not close it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public void setMessage(String message) {
            tvMessage.setText(message);
        }

        /** Shows or hides the hint under the message. */
        public void setTipVisible(boolean visible) {
            tvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void dismissDialog() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
