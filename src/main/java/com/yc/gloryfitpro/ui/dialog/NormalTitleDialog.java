package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * NoTitleDoubleDialog with a title above the message.
 */
public class NormalTitleDialog extends NoTitleDoubleDialog {
    private final TextView tvTitle;

    public NormalTitleDialog(Context context) {
        super(context, R.layout.dialog_normal_title);
        tvTitle = findViewById(R.id.tv_title);
    }

    /** Sets the layout's title text; a String argument selects this overload. */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Sets the confirm (positive) button's visibility (View.VISIBLE is 0) and label, after
     * setPositiveButton gave it its listener.
     */
    public void setConfirmButton(int visibility, String text) {
        btPositive.setVisibility(visibility);
        btPositive.setText(text);
    }
}
