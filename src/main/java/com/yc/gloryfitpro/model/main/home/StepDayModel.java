package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;

import java.util.List;

public interface StepDayModel {
    /** The step records of a day (yyyyMMdd), earliest first. */
    List<StepNormalDayDao> queryStep(String calendar);

    /** Every day (yyyyMMdd) that has steps. */
    List<String> queryStepCalendars();
}
