/*
 * Download answer for body temperature per day: ret lists days with a date string and two lists,
 * dataArray and watchData, of one entry type that pairs a time with a temperature. Unlike the
 * oxygen and mood answers, the value is a string, so callers must parse it themselves where they
 * need a number.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

public class DownloadTemperastureResult extends BaseResultBean {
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
                /**
                 * Kept as text; null when the entry omits it, not 0 as an int field would be.
                 */
                private String bodyTemperature;

                public String getTime() {
                    return time;
                }

                public String getBodyTemperature() {
                    return bodyTemperature;
                }
            }
        }
    }
}
