package com.yc.gloryfitpro.jianyou.result;

/**
 * ECG heart-rate answer; code 0 is success. hrSQA 0 means the recording was good enough to read:
 * heartRateArchiving and hrCode are comma-separated label and code lists.
 */
public class GetEcgHeartResponse {
    private boolean status;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hrSQA;
        private int avgHR;
        private String heartRateArchiving;
        private String hrCode;

        public int getHrSQA() {
            return hrSQA;
        }

        public int getAvgHR() {
            return avgHR;
        }

        public String getHeartRateArchiving() {
            return heartRateArchiving;
        }

        public String getHrCode() {
            return hrCode;
        }
    }
}
