package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Offers an update: comment1 names the new version, comment2 describes it, and the two buttons
 * update or cancel.
 */
public class UpdateTipDialog extends NoTitleDoubleDialog {
    private final TextView tvComment2;

    public UpdateTipDialog(Context context) {
        super(context, R.layout.dialog_update_tip);
        tvComment2 = findViewById(R.id.tv_comment2);
    }

    public void setComment2(String comment) {
        tvComment2.setText(comment);
    }
}
