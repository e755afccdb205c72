package com.yc.gloryfitpro.utils.heartrate;

import com.yc.gloryfitpro.entity.home.RateDataInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeartRateUtils {

    /** The readings the day chart draws: those with a rate above 0, in time order, in a new list. */
    public static List<RateDataInfo> filterHeartRate(List<RateDataInfo> list) {
        List<RateDataInfo> result = new ArrayList<>();
        if (list != null) {
            for (RateDataInfo info : list) {
                if (info.getRate() > 0) {
                    result.add(info);
                }
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.getTime(), b.getTime()));
        return result;
    }
}
