/*
 * Bottom-sheet time picker with an hour wheel and a minute wheel. Builder.create() builds the
 * dialog and attaches change listeners that copy each wheel's position into hour and minute.
 * initWheelWiew() seeds both fields and both wheels from a TimeSetInfo and must follow create().
 * saveData() packs the current fields into a new TimeSetInfo.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

/**
 * Picks a time of day (24-hour) on an hour wheel and a minute wheel.
 */
public class TimeSetDialog extends Dialog {

    public TimeSetDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private TimeSetDialog dialog;
        private TextView tvTitle;
        private WheelView wheelHour;
        private WheelView wheelMinute;
        private int hour;
        private int minute;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            confirmClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            cancelClickListener = listener;
            return this;
        }

        /**
         * Each call makes a fresh dialog and fresh views, replacing the ones the builder held
         * before.
         */
        public TimeSetDialog create() {
            dialog = new TimeSetDialog(mContext, R.style.BottomAnimDialogStyle);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.time_set_dialog, null);
            tvTitle = layout.findViewById(R.id.title);
            wheelHour = layout.findViewById(R.id.wheel_hour);
            wheelMinute = layout.findViewById(R.id.wheel_minute);
            wheelHour.setAdapter(new NumericWheelAdapter(0, 23, 1, true));
            wheelMinute.setAdapter(new NumericWheelAdapter(0, 59, 1, true));
            wheelHour.setCyclic(true);
            wheelMinute.setCyclic(true);
            // The wheel position is stored as the value itself, which matches initWheelWiew, where
            // position hour and position minute are selected.
            wheelHour.addChangingListener((w, oldValue, newValue) -> hour = newValue);
            wheelMinute.addChangingListener((w, oldValue, newValue) -> minute = newValue);
            // The listeners are read when a button is clicked, so they can be set before or after
            // create().
            layout.findViewById(R.id.comfire).setOnClickListener(v -> confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            layout.findViewById(R.id.cancel).setOnClickListener(v -> cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            return dialog;
        }

        public void initWheelWiew(String title, TimeSetInfo info) {
            tvTitle.setText(title);
            // The fields are set before the wheels move, so saveData returns the initial time even
            // if the user never scrolls.
            hour = info.getHour();
            minute = info.getMinute();
            wheelHour.setCurrentItem(hour);
            wheelMinute.setCurrentItem(minute);
        }

        /**
         * If neither initWheelWiew nor a scroll has run, both fields are still 0 and this returns
         * 0:00.
         */
        public TimeSetInfo saveData() {
            return new TimeSetInfo(hour, minute);
        }
    }
}
