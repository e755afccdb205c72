/*
 * Download answer for mood, pressure and fatigue: ret lists days, and each day carries two lists
 * of the same entry type, dataArray and watchData. An entry has a time string, a type and three
 * int values. The entry's type says which of the three values it holds, so callers should read the
 * one the type selects rather than all three.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Mood, pressure and fatigue per day; type 1, 2 or 4 tells which value an entry of dataArray holds.
 */
public class DownloadMoodResult extends BaseResultBean {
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
            private List<DataArrayBean> dataArray;
            private List<DataArrayBean> watchData;

            public String getDatetime() {
                return datetime;
            }

            public List<DataArrayBean> getDataArray() {
                return dataArray;
            }

            public List<DataArrayBean> getWatchData() {
                return watchData;
            }

            public static class DataArrayBean {
                private String time;
                private int type;
                /**
                 * Int fields stay 0 when the answer omits them, so a 0 here cannot be told apart
                 * from a missing value.
                 */
                private int mood;
                private int pressure;
                private int fatigue;

                public String getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                public int getMood() {
                    return mood;
                }

                public int getPressure() {
                    return pressure;
                }

                public int getFatigue() {
                    return fatigue;
                }
            }
        }
    }
}
