package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.entity.home.TemperatureInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface DetailsTemperatureView extends BaseView {
    void showChart(List<TemperatureInfo> list);

    /**
     * Lowest, average and highest reading of the day; 0 when there is none.
     */
    void showPressureMaxMin(float min, float point, float max);

    void showCalendarDialog(List<String> dataList);

    void showCalendar(String calendar);

    /**
     * @param isCurrentValueRecentOrVer true: the latest reading of today; false: the day's average
     */
    void showCurrentValue(boolean isCurrentValueRecentOrVer, float currentValue);
}
