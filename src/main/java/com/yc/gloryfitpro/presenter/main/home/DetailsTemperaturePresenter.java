package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.model.main.home.DetailsTemperatureModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.ui.view.main.home.DetailsTemperatureView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Body temperature of one day (today at first): chart, lowest/average/highest and the latest
 * reading; the day moves with ahead/back or the calendar; a test on demand is saved and shown.
 */
public class DetailsTemperaturePresenter extends BasePresenter<DetailsTemperatureModel, DetailsTemperatureView> {
    private String calendar = CalendarUtil.getCalendar();
    /** The calendar's pick last seen: a different one means the user picked a day. */
    private String lastPicked = CalendarDialogCommon.getSelectDate();

    public DetailsTemperaturePresenter(DetailsTemperatureModel model, DetailsTemperatureView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        showData();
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
            showData();
        }
    }

    public void showCalendarDialog() {
        mView.showCalendarDialog(mModel.queryTemperatureCalendars());
    }

    public void showData() {
        String picked = CalendarDialogCommon.getSelectDate();
        if (!picked.equals(lastPicked)) {
            lastPicked = picked;
            calendar = picked;
        }
        List<TemperatureInfo> list = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        float sum = 0;
        for (TemperatureInfoDao dao : mModel.queryTemperature(calendar)) {
            list.add(new TemperatureInfo(dao.getTime(), dao.getBodyTemperature()));
            values.add(dao.getBodyTemperature());
            sum += dao.getBodyTemperature();
        }
        boolean isToday = calendar.equals(CalendarUtil.getCalendar());
        mView.showCalendar(CalendarUtil.convertDateFormUniversal(calendar, "yyyyMMdd", "yyyy-MM-dd"));
        mView.showChart(list);
        if (values.isEmpty()) {
            mView.showPressureMaxMin(0, 0, 0);
            mView.showCurrentValue(isToday, 0);
            return;
        }
        float average = TempratureUtils.getInstance().roundingToFloat(1, sum / values.size());
        mView.showPressureMaxMin(Collections.min(values), average, Collections.max(values));
        mView.showCurrentValue(isToday, isToday ? values.get(values.size() - 1) : average);
    }

    public void startTestTemperature(boolean isStart) {
        if (isStart) {
            mModel.startTestTemperature();
        }
    }

    public void saveTemperature(com.yc.utesdk.bean.TemperatureInfo info) {
        mModel.saveTemperature(Collections.singletonList(info));
    }
}
