/*
 * Bottom dialog with one cyclic wheel, built through the nested Builder in the same pattern as
 * RangeSetDialog: set the listeners, call create(), fill the wheel with initWheelWiew, then read
 * the pick with getCurrentInfo. Each wheel entry is labeled through a pattern built from the xhour
 * string, and the selected index is tracked in newValue. getCurrentInfo turns indices 0 to 6 into
 * the fixed counts 10, 30, 60, 120, 180, 240 and 360 instead of using the linear step formula.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter3;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelScrollListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.StringUtil;

public class TemperatureCircleSetDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "CountSetDialog";

    public TemperatureCircleSetDialog(Context context) {
        super(context);
    }

    public TemperatureCircleSetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * create fills dialog, tv_title and wheel. setTitle, initWheelWiew and isShowing read those
     * fields, so they need create first.
     */
    public static class Builder {
        private Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        TemperatureCircleSetDialog dialog;
        private Button comfire;
        private Button cancel;
        /**
         * Default last index. initWheelWiew replaces it and turns it from a maximum value into
         * MIN_COUNT plus the step count.
         */
        private int MAX_COUNT = 23;

        private int MIN_COUNT = 0;

        private int scale = 1;

        private String format;
        private int newValue;
        private TextView tv_title;
        private WheelView wheel;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Listeners are wired only when create() runs, so set them before calling it.
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            confirmClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            cancelClickListener = listener;
            return this;
        }

        /**
         * There is no cancel callback here, but an outside touch or the back key still closes the
         * dialog because it is made cancelable.
         */
        public TemperatureCircleSetDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new TemperatureCircleSetDialog(mContext, R.style.BottomAnimDialogStyle);
            View layout = inflater.inflate(R.layout.count_set_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_title = (TextView) layout.findViewById(R.id.title);
            wheel = (WheelView) layout.findViewById(R.id.passw_1);
            wheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // set confirm button
            comfire = ((Button) layout.findViewById(R.id.comfire));
            // set cancel button
            cancel = (Button) layout.findViewById(R.id.cancel);
            if (confirmClickListener != null) {
                comfire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog is left to the confirm listener.
                        confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (cancelClickListener != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            initUI();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            return dialog;
        }

        public boolean isShowing() {
            // Needs create() first, because dialog is null before that.
            return dialog.isShowing();
        }

        public void setTitle(String title) {
            tv_title.setText(title);
        }

        /**
         * 滑轮控件监听，此处只要返回新值索引即可
         */
        private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps the index, which getCurrentInfo later maps to a count.
                Builder.this.newValue = newValue;
            }
        };


        /**
         * 滑轮控件滚动监听
         */
        private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

            }

        };

        public void initUI() {
        }

        /**
         * 初始化轮盘，内部使用
         */
        private void initWheel() {
            // Builds a label pattern of "%s " followed by the xhour string resource, which goes to
            // the adapter along with the range, step and format.
            String value = "%s " + StringUtil.getInstance().getStringResources(R.string.xhour);
            wheel.setAdapter(new NumericWheelAdapter3(MIN_COUNT, MAX_COUNT, scale, format, value));
            wheel.setCurrentItem(newValue);
            wheel.addChangingListener(changedListener);
            wheel.addScrollingListener(scrolledListener);
            wheel.setValueTextColor(mContext.getResources().getColor(R.color.setting_bg_color));
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        /**
         * Same conversion as RangeSetDialog's initWheelWiew, except the format comes from
         * getFormat instead of getLabel.
         */
        public void initWheelWiew(String title, CountSetInfo info) {
            setTitle(title);
            this.MAX_COUNT = info.getMax();
            this.MIN_COUNT = info.getMin();
            this.scale = info.getScale();
            this.format = info.getFormat();
            // Example: min 0, max 6 and scale 1 give MAX_COUNT 0 + 6 / 1 = 6. A count of 3 then
            // starts the wheel at index (3 - 0) / 1 = 3.
            MAX_COUNT = MIN_COUNT + (MAX_COUNT - MIN_COUNT) / scale;
            newValue = (info.getCount() - MIN_COUNT) / scale;
            initWheel();
        }

        public CountSetInfo getCurrentInfo() {
            CountSetInfo info = new CountSetInfo();
            // The linear value stands only for indices outside 0 to 6, because the switch below
            // overwrites it for those.
            info.setCount((newValue * scale + MIN_COUNT));
            // Example: with min 0 and scale 1, index 3 first gives 3 * 1 + 0 = 3, then the switch
            // replaces it with 2 * 60 = 120. Index 7 would keep 7.
            switch (newValue) {
                case 0:
                    info.setCount(10);
                    break;
                case 1:
                    info.setCount(30);
                    break;
                case 2:
                    info.setCount(60);
                    break;
                case 3:
                    info.setCount(2 * 60);
                    break;
                case 4:
                    info.setCount(3 * 60);
                    break;
                case 5:
                    info.setCount(4 * 60);
                    break;
                case 6:
                    info.setCount(6 * 60);
                    break;
            }
            info.setMin(MIN_COUNT);
            // Rebuilds the original maximum from the step count, the inverse of the conversion in
            // initWheelWiew. With min 0, MAX_COUNT 6 and scale 1 it gives back 6.
            info.setMax(MIN_COUNT + (MAX_COUNT - MIN_COUNT) * scale);
            info.setScale(scale);
            info.setFormat(format);
            return info;
        }
    }
}
