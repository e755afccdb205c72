package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

public class BaseSportDataUploadResult extends BaseResultBean {
    /** Only the lastdate queries fill it. */
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        /** The last day the server holds of the kind asked for (yyyyMMdd), empty when none. */
        private String lastdate;

        public String getLastdate() {
            return lastdate;
        }
    }
}
