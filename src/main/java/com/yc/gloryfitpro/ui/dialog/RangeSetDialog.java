/*
 * Bottom dialog with one numeric wheel for choosing a value in a stepped range, plus confirm and
 * cancel buttons, built through the nested Builder. Callers set listeners on the Builder, call
 * create() to inflate range_setting_dialog and wire the buttons, then fill the wheel with
 * initWheelWiew or initWheelWiewRemind from a CountSetInfo, and read the choice back with
 * getCurrentInfo. The wheel works in step indices rather than raw values. The init methods turn
 * min, max and count into indices, the change listener keeps the selected index in newValue, and
 * getCurrentInfo maps it back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public class RangeSetDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "LY";

    public RangeSetDialog(Context context) {
        super(context);
    }

    public RangeSetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * create stores the dialog and its views in these fields. setTitle, the init methods and
     * isShowing all read them, so they depend on create having run first.
     */
    public static class Builder {
        private Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private DialogInterface.OnCancelListener onCancelListener;
        /**
         * Null until create() runs.
         */
        RangeSetDialog dialog;
        private View layout;
        private Button comfire;
        private Button cancel;
        /**
         * 最大显示范围
         */
        private int MAX_COUNT = 24;

        /**
         * 最小范围
         */
        private int MIN_COUNT = 0;

        /**
         * 步进长 只有正整数，必须能够除尽最大范围-最小范围的结果
         */
        private int scale = 1;

        /**
         * Label taken from CountSetInfo and passed unchanged to the wheel adapter and back out in
         * getCurrentInfo. It stays null unless an init method sets it.
         */
        private String format = null;

        /**
         * 新值
         */
        private int newValue;
        private TextView tv_title;
        private LinearLayout ll_title_rate24hour;
        private WheelView wheel;

        public Builder(Context context) {
            this.mContext = context;

        }

        /**
         * Listeners are attached only inside create(), so the setters must be called before it. A
         * listener set afterwards is never wired.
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
         * 取消提示框时的回调
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;

        }

        /**
         * Steps run in this order: the dialog gets the bottom animation style, the layout is
         * inflated and added, the views are looked up, and only non-null listeners are attached. A
         * button without a listener does nothing on tap.
         */
        public RangeSetDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new RangeSetDialog(mContext, R.style.BottomAnimDialogStyle);
            layout = inflater.inflate(R.layout.range_setting_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_title = (TextView) layout.findViewById(R.id.title);
            ll_title_rate24hour = (LinearLayout) layout.findViewById(R.id.ll_title_rate24hour);
            wheel = (WheelView) layout.findViewById(R.id.passw_1);
            wheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // set confirm button
            comfire = ((Button) layout.findViewById(R.id.comfire));
            // set cancel button
            cancel = (Button) layout
                    .findViewById(R.id.cancel);
            if (confirmClickListener != null) {
                comfire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is not dismissed here. The confirm listener receives it and
                        // decides whether to close it.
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
            if (onCancelListener != null) {
                // Fires for an outside touch or the back key, since the dialog is made cancelable
                // below.
                dialog.setOnCancelListener(new OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface arg0) {
                        onCancelListener.onCancel(arg0);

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
            // Valid only after create(), because dialog is null before that.
            return dialog.isShowing();
        }

        public void setTitle(String title) {
            tv_title.setText(title);
            // When the title contains the text of the facebook_app_id string resource, the title
            // turns R.color.main and the ll_title_rate24hour row becomes visible. Nothing here
            // hides that row again.
            if (title.contains(mContext.getString(R.string.facebook_app_id))) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.main));
                ll_title_rate24hour.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 滑轮控件监听，此处只要返回新值索引即可
         */
        private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Stores the adapter index, not the displayed value. getCurrentInfo converts it
                // using scale and MIN_COUNT.
                Builder.this.newValue = newValue;
            }

        };

        public void initUI() {

        }

        /**
         * 初始化轮盘，内部使用
         */
        private void initWheel() {
            // MIN_COUNT and MAX_COUNT are already in index form here, because initWheelWiew
            // converts them before calling this method.
            wheel.setAdapter(new NumericWheelAdapter(MIN_COUNT, MAX_COUNT, scale, format));
            wheel.setCurrentItem(newValue);
            wheel.addChangingListener(changedListener);
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        /**
         * Copies the range from info, converts it to index form, and builds the plain numeric
         * wheel. setTitle runs first, so create() must already have set tv_title.
         */
        public void initWheelWiew(String title, CountSetInfo info) {
            setTitle(title);
            this.MAX_COUNT = info.getMax();
            this.MIN_COUNT = info.getMin();
            this.scale = info.getScale();
            this.format = info.getLabel();
            // Example: min 10, max 100, scale 10 and count 40 give MAX_COUNT 10 + 90 / 10 = 19 and
            // newValue (40 - 10) / 10 = 3. Integer division drops remainders, so count 45 also
            // lands on index 3. A scale of 0 throws ArithmeticException.
            MAX_COUNT = MIN_COUNT + (MAX_COUNT - MIN_COUNT) / scale;
            newValue = (info.getCount() - MIN_COUNT) / scale;
            initWheel();
        }

        /**
         * 初始化轮盘，内部使用
         */
        private void initWheelRemind(String mins, String hour) {
            // Same setup as initWheel, except the adapter also gets the minute and hour strings
            // and the context passed in by initWheelWiewRemind.
            wheel.setAdapter(new NumericWheelAdapter(MIN_COUNT, MAX_COUNT, scale, format, mins, hour, mContext));
            wheel.setCurrentItem(newValue);
            wheel.addChangingListener(changedListener);
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        /**
         * 提醒使用，减少分钟的显示
         */
        public void initWheelWiewRemind(String title, CountSetInfo info, String minsStr,
                                        String hourStr, boolean isOnly24) {
            setTitle(title);
            this.MAX_COUNT = info.getMax();
            this.MIN_COUNT = info.getMin();
            this.scale = info.getScale();
            this.format = info.getLabel();
            // Uses the same index conversion as initWheelWiew, then builds the reminder variant of
            // the wheel.
            MAX_COUNT = MIN_COUNT + (MAX_COUNT - MIN_COUNT) / scale;
            newValue = (info.getCount() - MIN_COUNT) / scale;
            initWheelRemind(minsStr, hourStr);
        }

        public CountSetInfo getCurrentInfo() {
            CountSetInfo info = new CountSetInfo();
            // Reverses the index conversion. With min 10, scale 10 and MAX_COUNT 19, index 3 gives
            // count 3 * 10 + 10 = 40 and max 10 + (19 - 10) * 10 = 100, which matches the original
            // maximum when scale divides max - min.
            info.setCount((newValue * scale + MIN_COUNT));
            info.setMin(MIN_COUNT);
            info.setMax(MIN_COUNT + (MAX_COUNT - MIN_COUNT) * scale);
            info.setScale(scale);
            info.setLabel(format);
            return info;
        }
    }

}
