// Stand-in for the watch SDK bean com.yc.utesdk.bean.StepOneDayAllInfo: the steps of one day
// (calendar yyyyMMdd), hour by hour.
package com.yc.utesdk.bean;

import java.util.List;

public class StepOneDayAllInfo {
    private final String calendar;
    private final List<StepOneHourInfo> stepOneHourInfoList;

    public StepOneDayAllInfo(String calendar, List<StepOneHourInfo> stepOneHourInfoList) {
        this.calendar = calendar;
        this.stepOneHourInfoList = stepOneHourInfoList;
    }

    public String getCalendar() {
        return calendar;
    }

    public List<StepOneHourInfo> getStepOneHourInfoList() {
        return stepOneHourInfoList;
    }
}
