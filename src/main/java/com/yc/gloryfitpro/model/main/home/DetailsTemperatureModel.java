package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.List;

public interface DetailsTemperatureModel {
    /** The readings of a day (yyyyMMdd), earliest first. */
    List<TemperatureInfoDao> queryTemperature(String calendar);

    /** Every day (yyyyMMdd) that has a reading. */
    List<String> queryTemperatureCalendars();

    void saveTemperature(List<TemperatureInfo> list);

    /** Asks the watch to measure now; false when the watch did not take the command. */
    boolean startTestTemperature();
}
