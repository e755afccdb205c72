// Stand-in for the watch SDK bean com.yc.utesdk.bean.EcgHeartRateInfo: an ECG result the app parsed
// and hands back to the watch.
package com.yc.utesdk.bean;

import java.util.List;

public class EcgHeartRateInfo {
    private int verHeartRate;
    private List<HeartRateData> heartRateDataList;

    public void setVerHeartRate(int verHeartRate) {
        this.verHeartRate = verHeartRate;
    }

    public void setHeartRateDataList(List<HeartRateData> heartRateDataList) {
        this.heartRateDataList = heartRateDataList;
    }

    public static class HeartRateData {
        private Integer heartRateCode;
        private String heartRateText;

        public void setHeartRateCode(Integer heartRateCode) {
            this.heartRateCode = heartRateCode;
        }

        public void setHeartRateText(String heartRateText) {
            this.heartRateText = heartRateText;
        }
    }
}
