package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.utils.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A details screen of one day (today at first): the day moves with ahead/back, never past today,
 * or to the day picked in the calendar; showDay shows the day in calendar.
 */
public abstract class DayPagingPresenter<M, V> extends BasePresenter<M, V> {
    protected String calendar = CalendarUtil.getCalendar();
    /** The calendar's count of picks last seen: a different one means the user picked a day. */
    private int lastPickCount = CalendarDialogCommon.getPickCount();

    public DayPagingPresenter(M model, V view) {
        super(model, view);
    }

    protected abstract void showDay();

    @Override
    public void subscribe() {
        showDay();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The day before the one shown. */
    public void showAhead() {
        moveDay(-1);
    }

    /** The day after the one shown, never past today. */
    public void showBack() {
        moveDay(1);
    }

    private void moveDay(int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(CalendarUtil.dateToStamp(calendar));
        c.add(Calendar.DAY_OF_MONTH, days);
        String moved = new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
        if (moved.compareTo(CalendarUtil.getCalendar()) <= 0) {
            calendar = moved;
            showDay();
        }
    }

    /** Takes the day picked in the calendar, if the user picked one since. */
    protected void takePickedDay() {
        if (CalendarDialogCommon.getPickCount() != lastPickCount) {
            lastPickCount = CalendarDialogCommon.getPickCount();
            calendar = CalendarDialogCommon.getSelectDate();
        }
    }
}
