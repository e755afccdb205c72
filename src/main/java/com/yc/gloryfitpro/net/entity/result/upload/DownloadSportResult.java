/*
 * Download answer for workouts: ret lists entries that carry only a file name, so no workout
 * values travel in this answer itself. ret or datas stay null when the answer omits them.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Workouts; each names a stored file that holds one.
 */
public class DownloadSportResult extends BaseResultBean {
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
            private String dataFile;

            public String getDataFile() {
                return dataFile;
            }
        }
    }
}
