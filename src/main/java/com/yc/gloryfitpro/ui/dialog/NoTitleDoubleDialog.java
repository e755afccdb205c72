package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.yc.gloryfitpro.R;

/**
 * A message with a positive and a negative button. A button's listener is called with this dialog;
 * closing it is up to the listener. The views exist from construction, so the setters work before
 * or after show().
 */
public class NoTitleDoubleDialog extends AppCompatDialog {
    private final TextView tvComment1;
    protected final TextView btPositive;
    private final TextView btNegative;

    public NoTitleDoubleDialog(Context context) {
        this(context, R.layout.dialog_no_title_double);
    }

    /** For the dialogs that add texts to this one; their layout has the same three ids. */
    protected NoTitleDoubleDialog(Context context, int layoutId) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(layoutId);
        tvComment1 = findViewById(R.id.tv_comment1);
        btPositive = findViewById(R.id.bt_positive);
        btNegative = findViewById(R.id.bt_negative);
    }

    public void setComment1(String comment) {
        tvComment1.setText(comment);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        btPositive.setText(text);
        btPositive.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        btNegative.setText(text);
        btNegative.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    /** Relabels both buttons and replaces the message; the listeners stay. */
    public void updateMessage(String positiveText, String negativeText, String comment) {
        btPositive.setText(positiveText);
        btNegative.setText(negativeText);
        tvComment1.setText(comment);
    }
}
