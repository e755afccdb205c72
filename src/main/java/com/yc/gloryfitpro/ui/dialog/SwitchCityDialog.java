package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Offers the weather of the city the phone was located in: comment1 names it, comment2 asks,
 * and the buttons switch or keep the last city.
 */
public class SwitchCityDialog extends NoTitleDoubleDialog {
    private final TextView tvComment2;

    public SwitchCityDialog(Context context) {
        super(context, R.layout.dialog_update_tip);
        tvComment2 = findViewById(R.id.tv_comment2);
    }

    public void setComment2(String comment) {
        tvComment2.setText(comment);
    }
}
