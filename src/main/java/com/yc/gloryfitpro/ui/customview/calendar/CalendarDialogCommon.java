package com.yc.gloryfitpro.ui.customview.calendar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar to pick the day a details page shows. Days that have data (dataList, yyyyMMdd)
 * are written in the mark colour, the picked day sits on a disc of it, days after today can't be
 * picked. Tapping a day keeps it as the selected date (getSelectDate), counts the pick (getPickCount),
 * closes the dialog and calls DialogDismiss.newSelectDate(), where the page reloads its data for that day.
 */
public class CalendarDialogCommon extends DialogFragment {
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static String selectDate = DAY_FORMAT.format(Calendar.getInstance().getTime());
    private static int pickCount;
    private Context mContext;
    private final List<String> dataList;
    private final int markColor;
    private int dialogType;
    private DialogDismiss dialogDismiss;
    private final Calendar month = Calendar.getInstance(); //当前显示的月份
    private TextView tvTitle;
    private LinearLayout llDays;

    public CalendarDialogCommon(Activity activity, List<String> dataList, int markColor) {
        this.mContext = activity;
        this.dataList = dataList != null ? dataList : new ArrayList<String>();
        this.markColor = markColor;
    }

    /**
     * For the system, which rebuilds an open dialog after a rotation or a restore; the rebuilt one
     * has no page to tell of a pick, so it closes at once (onCreate).
     */
    public CalendarDialogCommon() {
        this(null, null, 0);
    }

    /**
     * The day last picked, yyyyMMdd; today until a day is picked.
     */
    public static String getSelectDate() {
        return selectDate;
    }

    /**
     * How many days were picked so far; it moves on a pick of the same day too.
     */
    public static int getPickCount() {
        return pickCount;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Kind of data the calling page shows; the picker works the same for every kind.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setDialogDismiss(DialogDismiss dialogDismiss) {
        this.dialogDismiss = dialogDismiss;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogDismiss == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Context context = mContext != null ? mContext : getActivity();
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(context.getResources().getColor(R.color.white));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = cell(context, "‹");
        tvTitle = cell(context, "");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = cell(context, "›");
        prev.setTextSize(24);
        next.setTextSize(24);
        header.addView(prev);
        header.addView(tvTitle);
        header.addView(next);
        prev.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        root.addView(header);

        LinearLayout week = new LinearLayout(context);
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            TextView tv = cell(context, weekdays[i]);
            tv.setTextColor(context.getResources().getColor(R.color.text_gray));
            week.addView(tv);
        }
        root.addView(week);

        llDays = new LinearLayout(context);
        llDays.setOrientation(LinearLayout.VERTICAL);
        root.addView(llDays);
        try {
            month.setTime(DAY_FORMAT.parse(selectDate));
        } catch (java.text.ParseException e) {
            month.setTime(Calendar.getInstance().getTime());
        }
        showMonth(0);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Moves the shown month by step months and fills the day grid, Sunday first.
     */
    private void showMonth(int step) {
        Context context = llDays.getContext();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, step);
        tvTitle.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        llDays.removeAllViews();
        String today = DAY_FORMAT.format(Calendar.getInstance().getTime());
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, 1 - month.get(Calendar.DAY_OF_WEEK));
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView tv = cell(context, "");
                if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    final String date = DAY_FORMAT.format(day.getTime());
                    tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    styleDay(tv, date, today);
                    if (date.compareTo(today) <= 0) {
                        tv.setOnClickListener(v -> onDayPicked(date));
                    }
                }
                line.addView(tv);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            llDays.addView(line);
        }
    }

    private void styleDay(TextView tv, String date, String today) {
        if (date.equals(selectDate)) {
            ShapeDrawable disc = new ShapeDrawable(new OvalShape()) {
                @Override
                protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
                    Rect b = getBounds();
                    canvas.drawCircle(b.width() / 2f, b.height() / 2f, Math.min(b.width(), b.height()) / 2f, paint);
                }
            };
            disc.getPaint().setColor(markColor);
            tv.setBackground(disc);
            tv.setTextColor(tv.getResources().getColor(R.color.white));
        } else if (dataList.contains(date)) {
            tv.setTextColor(markColor);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (date.compareTo(today) > 0) {
            tv.setTextColor(tv.getResources().getColor(R.color.text_gray));
        } else {
            tv.setTextColor(tv.getResources().getColor(R.color.text_black));
        }
    }

    private void onDayPicked(String date) {
        selectDate = date;
        pickCount++;
        dismiss();
        if (dialogDismiss != null) {
            dialogDismiss.newSelectDate();
        }
    }

    private TextView cell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(R.color.text_black));
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, dp(40), 1));
        return tv;
    }

    private int dp(int value) {
        Context context = mContext != null ? mContext : getActivity();
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told after a day is picked and the dialog has closed.
     */
    public abstract static class DialogDismiss {
        public abstract void newSelectDate();
    }
}
