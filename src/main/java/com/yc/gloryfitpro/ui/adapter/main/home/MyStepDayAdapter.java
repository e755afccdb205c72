/*
 * Shows each StepDayListViewInfo as a walking or running segment with its time range, step count,
 * distance and calories. The unit system and the clock format are read once, in the constructor.
 * The distance value reads the km setting again for each row. On the RK platform the segment end
 * comes from the item's end time; on other platforms it is derived from the offset.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.util.List;

public class MyStepDayAdapter extends BaseQuickAdapter<StepDayListViewInfo, BaseViewHolder> {

    /**
     * These values are captured once at construction, so a later change to the settings shows only
     * in a newly created adapter.
     */
    private boolean isMetriceUnit;
    private boolean isHour24;

    public MyStepDayAdapter(List<StepDayListViewInfo> data) {
        super(R.layout.item_step_day_listview, data);
        isMetriceUnit = SPDao.getInstance().isKmType();
        isHour24 = CalendarUtil.is24HourFormat();
    }

    @Override
    protected void convert(BaseViewHolder helper, StepDayListViewInfo item) {

        int type = item.getType();
        int time = item.getTime();
        int duration = item.getOffset();
        int startTime = item.getTime();
        // Off the RK platform the end minute is the offset plus one; for example, an offset of 600
        // displays an end of 601.
        int endTime = duration + 1;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            endTime = item.getEndTime();
        }
        int step = item.getStep();
        // Divides the stored distance by 1000 to get kilometers, then rounds it to two decimals,
        // converting to miles first when the km setting is off; for example, 1234 becomes 1.23 km.
        float distance = item.getDistance() / 1000f;
        float calories = item.getCalories();
        distance = Utils.roundingToFloat(2, SPDao.getInstance().isKmType() ? distance : UnitUtils.kmToMile2(distance));
        calories = Utils.roundingToFloat(1, calories);
        UteLog.i("步数 Adapter " + "type=" + type + ",time=" + time + ",duration=" + duration + ",startTime=" + startTime + ",endTime=" + endTime + ",step=" + step + ",distance=" + distance + ",calories=" + calories);

        // Only type 0 counts as walking; every other type value gets the running icon and label.
        if (type == 0) {
            helper.setImageResource(R.id.iv_sport_type, R.drawable.icon_step_frg_walk);
            helper.setText(R.id.tv_sport_type, getString(R.string.sports_type_walk));
        } else {
            helper.setImageResource(R.id.iv_sport_type, R.drawable.icon_step_frg_run);
            helper.setText(R.id.tv_sport_type, getString(R.string.sports_type_run));
        }

        helper.setText(R.id.calories, String.valueOf(calories));

        // The unit label follows the constructor's snapshot, while the distance value above reads
        // the km setting anew for each row.
        if (!isMetriceUnit) {
            helper.setText(R.id.tv_distance_unit,  getString(R.string.length_unit_mile));///英里

        }else {
            helper.setText(R.id.tv_distance_unit, getString(R.string.length_unit_kilometer));////千米
        }

        helper.setText(R.id.time,TimeFormatUtils.minuteToTimeString(startTime, isHour24) + "~" + TimeFormatUtils.minuteToTimeString(endTime, isHour24));////运动时间开始-结束

        helper.setText(R.id.step, String.valueOf(step));

        helper.setText(R.id.distance, String.valueOf(distance));///距离

    }

    /**
     * Looks strings up through the context that BaseQuickAdapter supplies, so this adapter needs
     * no context of its own.
     */
    private String getString(int id) {
        return getContext().getString(id);
    }
}
