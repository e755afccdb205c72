/*
 * Bottom-sheet wheel picker for a temperature threshold. Builder.create() inflates the layout and
 * wires the wheel and the buttons. initWheelWiew() then fills the wheel from a CountSetInfo and
 * selects its count, and the wheel's change listener keeps index current. getCurrentInfo() turns
 * index back into a count. initWheelWiew must follow create(), and getCurrentInfo must follow
 * initWheelWiew, since each uses fields the previous one set.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.WheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

/**
 * Picks the high-temperature alarm threshold on a wheel. The CountSetInfo counts tenths of a
 * degree (373 is 37.3) from min to max in steps of scale, shown through its format.
 */
public class TemperatureHighAlarmSetDialog extends Dialog {

    public TemperatureHighAlarmSetDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private TemperatureHighAlarmSetDialog dialog;
        private TextView tvTitle;
        private WheelView wheel;
        private CountSetInfo info;
        private int index;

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

        public TemperatureHighAlarmSetDialog create() {
            dialog = new TemperatureHighAlarmSetDialog(mContext, R.style.BottomAnimDialogStyle);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.count_set_dialog, null);
            tvTitle = layout.findViewById(R.id.title);
            wheel = layout.findViewById(R.id.passw_1);
            wheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // Tracks the selected position as the user scrolls, so getCurrentInfo can read it
            // without asking the wheel.
            wheel.addChangingListener((w, oldValue, newValue) -> index = newValue);
            // The lambdas read the listener fields only when a button is clicked, so
            // setConfirmButton and setCancelButton also take effect if called after create().
            layout.findViewById(R.id.comfire).setOnClickListener(v -> confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            layout.findViewById(R.id.cancel).setOnClickListener(v -> cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            return dialog;
        }

        public void initWheelWiew(String title, CountSetInfo countSetInfo) {
            tvTitle.setText(title);
            info = countSetInfo;
            // Counts the steps from min to max, both ends included; for example, min 350, max 420
            // and scale 1 give 71 items.
            int count = (info.getMax() - info.getMin()) / info.getScale() + 1;
            wheel.setAdapter(new WheelAdapter() {
                @Override
                public int getItemsCount() {
                    return count;
                }

                @Override
                public String getItem(int i) {
                    // Item i is min + i*scale tenths turned into degrees, so i = 3 with min 370
                    // and scale 1 passes 37.3 to the format.
                    return String.format(info.getFormat(), (info.getMin() + i * info.getScale()) / 10f);
                }

                @Override
                public int getMaximumLength() {
                    return info.getFormat().length() + 4;
                }
            });
            // Works as the inverse of getItem: count 373 with min 370 and scale 1 selects item 3,
            // and for a count at or above min, integer division puts a count that falls between
            // steps on the step below it.
            index = (info.getCount() - info.getMin()) / info.getScale();
            wheel.setCurrentItem(index);
        }

        public CountSetInfo getCurrentInfo() {
            CountSetInfo current = new CountSetInfo();
            // Returns a new object rather than changing info, and only count is recomputed, from
            // the wheel position.
            current.setCount(info.getMin() + index * info.getScale());
            current.setMin(info.getMin());
            current.setMax(info.getMax());
            current.setScale(info.getScale());
            current.setFormat(info.getFormat());
            return current;
        }
    }
}
