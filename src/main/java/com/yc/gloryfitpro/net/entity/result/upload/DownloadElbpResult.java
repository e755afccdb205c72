/*
 * Models a download reply that adds a ret payload to BaseResultBean's common fields. ret holds a
 * list of DatasBean, each holding a datetime string and two lists, dataArray and watchData, of the
 * same reading type, DataArrayBean, with four blood fields. Nothing is computed, and every field
 * may be null except bloodLevel, which defaults to 0.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

public class DownloadElbpResult extends BaseResultBean {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {
        /**
         * The accessors are named getDatas and setDatas, but they read and write this field,
         * datas1.
         */
        private List<DatasBean> datas1;

        public List<DatasBean> getDatas() {
            return datas1;
        }

        public void setDatas(List<DatasBean> datas1) {
            this.datas1 = datas1;
        }

        public static class DatasBean {

            private String datetime;
            private List<DataArrayBean> dataArray;
            /**
             * It shares the element type of dataArray, so code that reads one list can read the
             * other with the same logic.
             */
            private List<DataArrayBean> watchData;

            public List<DataArrayBean> getWatchData() {
                return watchData;
            }

            public void setWatchData(List<DataArrayBean> watchData) {
                this.watchData = watchData;
            }


            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public List<DataArrayBean> getDataArray() {
                return dataArray;
            }

            public void setDataArray(List<DataArrayBean> dataArray) {
                this.dataArray = dataArray;
            }


            public static class DataArrayBean {

                private String bloodStart;
                /**
                 * This is the only numeric field in a reading; as an int it is 0 when never set,
                 * while the other three stay null.
                 */
                private int bloodLevel;
                private String bloodH;
                private String bloodL;

                public int getBloodLevel() {
                    return bloodLevel;
                }

                public void setBloodLevel(int bloodLevel) {
                    this.bloodLevel = bloodLevel;
                }

                public String getBloodH() {
                    return bloodH;
                }

                public void setBloodH(String bloodH) {
                    this.bloodH = bloodH;
                }

                public String getBloodL() {
                    return bloodL;
                }

                public void setBloodL(String bloodL) {
                    this.bloodL = bloodL;
                }

                public String getBloodStart() {
                    return bloodStart;
                }

                public void setBloodStart(String bloodStart) {
                    this.bloodStart = bloodStart;
                }
            }
        }
    }
}
