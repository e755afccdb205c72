/*
 * Download answer for heart rate: ret lists days, each with a date string and the day's heart-rate
 * data in one of two forms. There are no setters, so any field the answer leaves out stays null.
 * Callers must check ret, datas and both per-day fields before reading them.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Heart rate per day: the samples themselves (watchData) or the name of a stored file holding them
 * (bpmArray).
 */
public class DownloadHeartRateResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String datetime;
            private String bpmArray;
            private List<WatchDataHeartReate> watchData;

            public String getDatetime() {
                return datetime;
            }

            public String getBpmArray() {
                return bpmArray;
            }

            public List<WatchDataHeartReate> getWatchData() {
                return watchData;
            }
        }
    }
}
