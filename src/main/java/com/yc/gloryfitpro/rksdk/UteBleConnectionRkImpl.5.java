package com.yc.gloryfitpro.rksdk;

import com.google.gson.Gson;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.CSBPDevicePmInfo;
import com.yc.utesdk.bean.CSBPHeartRateAndOxygenInfo;
import com.yc.utesdk.bean.ElbpBleMiddleInfo;
import com.yc.utesdk.bean.ElbpBlePpgInfo;
import com.yc.utesdk.bean.ElbpMiddleDataInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.listener.BloodPressureChangeListener;
import com.yc.utesdk.listener.CsbpChangeListener;
import com.yc.utesdk.listener.ElbpListener;
import com.yc.utesdk.listener.MoodPressureListener;
import com.yc.utesdk.listener.OxygenChangeListener;
import com.yc.utesdk.listener.TemperatureChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Turns the SDK listener callbacks into answers for blocking callers. Each command type has its
 * own list of latches. The callback that completes a command stores its result, calls
 * writeNextCommand, and then notifies that list. The result fields are therefore set before any
 * waiter is woken.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {

    private List<OxygenInfo> oxygenList;
    private List<MoodPressureFatigueInfo> moodPressureFatigueList;
    private MoodSensorInterfaceInfo moodSensorInterfaceInfo;
    private List<TemperatureInfo> temperatureList;
    private List<BloodPressureInfo> bloodPressureList;
    private boolean isElbpActivated;
    private boolean doElbpActivated;
    // 408 until a callback reports success (100000)
    private int mErrorCode = 408;
    /**
     * -1 until onMoodPressureStatus reports a status in 107–110. After that, each holds the last
     * status received in its pair.
     */
    private Integer moodAlgorithmActiveState = -1, moodPressureActiveState = -1;

    /**
     * One latch list per command type. A callback only notifies the list that belongs to its own
     * status or sync result, so waiters on other lists keep waiting.
     */
    private List<CountDownLatch> oxygenAutomaticTestLatchList = new ArrayList<>();
    private List<CountDownLatch> oxygenTimePeriodLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureFatigueAutoLatchList = new ArrayList<>();
    private List<CountDownLatch> setLoginElServerInfoList = new ArrayList<>();
    private List<CountDownLatch> temperatureAutomaticTestLatchList = new ArrayList<>();
    private List<CountDownLatch> temperatureIntervalatchList = new ArrayList<>();
    private List<CountDownLatch> temperatureTimePeriodList = new ArrayList<>();
    private List<CountDownLatch> queryMoodActiveStateLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodSensorLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureActiveLatchList = new ArrayList<>();
    private List<CountDownLatch> queryOxygenLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodPressureFatigueLatchList = new ArrayList<>();
    private List<CountDownLatch> querytemperatureLatchList = new ArrayList<>();
    private List<CountDownLatch> queryBloodPressureLatchList = new ArrayList<>();

    private List<CountDownLatch> setElbpDataToDeviceLatchList = new ArrayList<>();
    private List<CountDownLatch> elbpCalibrationModelLatchList = new ArrayList<>();
    private List<CountDownLatch> elbpActivatedLatchList = new ArrayList<>();
    private List<CountDownLatch> queryElbpCodeLatchList = new ArrayList<>();

    private final OxygenChangeListener mOxygenChangeListener = new OxygenChangeListener() {
        @Override
        public void onOxygenStatus(boolean result, int status) {
            // Only statuses 6 and 7 finish a command here. Every status, including these two, is
            // still forwarded below.
            if (status == 6) {//数显一键测试的状态 关闭成功
                mErrorCode = 100000;
                // writeNextCommand is called before the notify, so the next queued command is
                // already being written when the waiter resumes.
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(oxygenAutomaticTestLatchList);
            } else if (status == 7) {//血氧数显分时段时间采样
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(oxygenTimePeriodLatchList);
            }
            DeviceRkListenerManager.getInstance().onOxygenStatus(result, status);
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            //血氧数显 实时数据
            DeviceRkListenerManager.getInstance().onOxygenRealTime(oxygenInfo);
        }

        @Override
        public void onOxygenSyncing() {
            //当前血氧数显同步进度
        }

        @Override
        public void onOxygenSyncSuccess(List<OxygenInfo> oxygenInfoList) {
            //血氧数显历史数据 同步成功
            oxygenList = oxygenInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryOxygenLatchList);
        }

        @Override
        public void onOxygenSyncFail() {
            //血氧数显历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryOxygenLatchList);
        }

    };

    private final MoodPressureListener mMoodPressureListener = new MoodPressureListener() {
        @Override
        public void onMoodPressureStatus(boolean result, int status) {
            // 107/108 and 109/110 update separate state fields and notify separate latch lists.
            if (status == 107 || status == 108) {
                //疲劳应变算法 开始/结束
                mErrorCode = 100000;
                moodAlgorithmActiveState = status;
                // Only 107 calls writeNextCommand. On 108 the latch is still notified, but the
                // queue is not advanced from here.
                if (status == 107) {
                    writeNextCommand();
                }
                AppDownLatchUtil.getInstance().appLatchNotify(queryMoodActiveStateLatchList);
            } else if (status == 109 || status == 110) {
                moodPressureActiveState = status;
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(moodPressureActiveLatchList);
            }

            // This is a separate if, but 102 cannot match either branch above, so at most one
            // branch runs per status.
            if (status == 102) {
                //情绪压力自动测量
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(moodPressureFatigueAutoLatchList);
            }
            DeviceRkListenerManager.getInstance().onMoodPressureStatus(result, status);
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo moodPressureFatigueInfo) {
            //情绪压力疲劳测试 实时数据
            DeviceRkListenerManager.getInstance().onMoodPressureRealTime(moodPressureFatigueInfo);
        }

        @Override
        public void onMoodPressureSyncing() {
            //情绪压力疲劳测试 历史数据 同步进度
        }

        @Override
        public void onMoodPressureSyncSuccess(List<MoodPressureFatigueInfo> moodPressureFatigueInfoList) {
            //情绪压力疲劳测试 历史数据 同步成功
            moodPressureFatigueList = moodPressureFatigueInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodPressureFatigueLatchList);
        }

        @Override
        public void onMoodPressureSyncFail() {
            //情绪压力疲劳测试 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodPressureFatigueLatchList);
        }

        @Override
        public void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInterfaceInfo) {
            // The field is qualified because the parameter shadows it.
            UteBleConnectionRkImpl.this.moodSensorInterfaceInfo = moodSensorInterfaceInfo;
            mErrorCode = 100000;
            // The sensor info completes the pending query first and is then forwarded, so the
            // stored field is set before outside listeners see it.
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryMoodSensorLatchList);
            //情绪压力功能的功能列表
            DeviceRkListenerManager.getInstance().onMoodPressureSensor(moodSensorInterfaceInfo);
        }
    };

    private final TemperatureChangeListener mTemperatureChangeListener = new TemperatureChangeListener() {
        @Override
        public void onTemperatureStatus(boolean result, int status) {
            UteLog.i("onTemperatureStatus", "onTemperatureStatus result = " + result + "  status= " + status);
            // Statuses 3, 4 and 5 each complete a different command and notify a different list.
            // All statuses are forwarded afterwards.
            if (status == 3) {//一键测试关闭
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureAutomaticTestLatchList);
            } else if (status == 4) {//温度分时段时间采样
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureTimePeriodList);
            } else if (status == 5) {//温度定时采样间隔
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(temperatureIntervalatchList);
            }
            DeviceRkListenerManager.getInstance().onTemperatureStatus(result, status);
        }

        @Override
        public void onTemperatureRealTime(TemperatureInfo temperatureInfo) {
            //温度数显 实时数据
            UteLog.i("onTemperatureRealTime", "onTemperatureRealTime temperatureInfo = " + new Gson().toJson(temperatureInfo));
            DeviceRkListenerManager.getInstance().onTemperatureRealTime(temperatureInfo);
        }

        @Override
        public void onTemperatureSyncing() {
            //温度 历史数据 同步进度
        }

        @Override
        public void onTemperatureSyncSuccess(List<TemperatureInfo> temperatureInfoList) {
            //温度 历史数据 同步成功
            temperatureList = temperatureInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querytemperatureLatchList);
        }

        @Override
        public void onTemperatureSyncFail() {
            //温度 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(querytemperatureLatchList);
        }
    };


    private BloodPressureChangeListener mBloodPressureChangeListener = new BloodPressureChangeListener() {
        @Override
        public void onBloodPressureStatus(boolean result, int status) {
            // Blood pressure statuses never advance the queue or notify a latch. Only the sync
            // callbacks below do that.
            DeviceRkListenerManager.getInstance().onBloodPressureStatus(result, status);
        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
            //血压数显 实时数据
            DeviceRkListenerManager.getInstance().onBloodPressureRealTime(bloodPressureInfo);
        }

        @Override
        public void onBloodPressureSyncing() {
            //血压 历史数据 同步进度
        }

        @Override
        public void onBloodPressureSyncSuccess(List<BloodPressureInfo> bloodPressureInfoList) {
            //血压 历史数据 同步成功
            bloodPressureList = bloodPressureInfoList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryBloodPressureLatchList);
        }

        @Override
        public void onBloodPressureSyncFail() {
            //血压 历史数据 同步失败
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryBloodPressureLatchList);
        }
    };

    /**
     * 操作类型 CSBP监测
     */
    private final CsbpChangeListener mCsbpChangeListener = new CsbpChangeListener() {

        // These CSBP callbacks store nothing and release no latch. Only onCsbpStatus forwards
        // anything.
        @Override
        public void onSyncHeartRateAndOxygenSuccess(boolean iSsuccessful, List<CSBPHeartRateAndOxygenInfo> mCSBPHeartRateAndOxygenInfoList) {
        }

        @Override
        public void onCsbpStatus(boolean iSsuccessful, int operation) {
            // No command waits on CSBP status, so this callback does not call writeNextCommand.
            DeviceRkListenerManager.getInstance().onCsbpStatus(iSsuccessful, operation);
        }

        @Override
        public void onDevicePmSuccess(List<CSBPDevicePmInfo> mCSBPDevicePmInfoList) {
            //同步设备PM2.5数据（缓存数据）回调
        }


        @Override
        public void onDeviceSnSuccess(String sn) {
            //查询设备SN回调 sn :设备序列号
        }

        @Override
        public void onQueryDeviceModuleIdSuccess(int moduleId, String firmwareLen) {
            //查询设备moduleId成功
        }

        @Override
        public void onQueryDeviceChipSuccess(int chipId, int firmwareLen, String light) {
            //查询设备chipId成功
        }
    };

    private final ElbpListener mElbpListener = new ElbpListener() {
        @Override
        public void onElbpStatus(boolean result, int status) {
            // Each ELBP status below notifies its own latch list. Any other status is only
            // forwarded.
            if (status == 13) {
                //设置连续血压算法数据（401） 鉴权成功
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setElbpDataToDeviceLatchList);
            } else if (status == 19) {
                //开启血压校准模式
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(elbpCalibrationModelLatchList);
            } else if (status == 15 || status == 16) {
                //连续血压 激活状态
                mErrorCode = 100000;
                // True only when result is true and status is 15. A status of 16, or a failed
                // result, stores false.
                isElbpActivated = result && status == 15;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(elbpActivatedLatchList);
            } else if (status == 17 || status == 18) {
                //连续血压 激活码
                mErrorCode = 100000;
                // Same rule as above: true only for a successful 17, false for 18 or a failed
                // result.
                doElbpActivated = result && status == 17;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryElbpCodeLatchList);
            } else if (status == 20) {
                //登录pppl系统
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setLoginElServerInfoList);
            }
            DeviceRkListenerManager.getInstance().onElbpStatus(result, status);
        }

        @Override
        public void onElbpPpgRealTime(ElbpPpgDataInfo elbpPpgDataInfo) {
            //连续血压获取PPG数据（回传）
            DeviceRkListenerManager.getInstance().onElbpPpgRealTime(elbpPpgDataInfo);
        }

        @Override
        public void onElbpMiddleRealTime(List<ElbpMiddleDataInfo> elbpMiddleDataInfoList) {
            //连续血压获取中间值数据（回传）
            DeviceRkListenerManager.getInstance().onElbpMiddleRealTime(elbpMiddleDataInfoList);
        }

        @Override
        public void onElbpPpgDataSyncSuccess(List<ElbpBlePpgInfo> mElbpBlePpgInfoList) {
            //连续血压PPG 获取缓存数据列表成功
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncSuccess(mElbpBlePpgInfoList);
        }

        @Override
        public void onElbpPpgDataSyncing() {
            //连续血压PPG 获取缓存数据中。。。。
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncing();
        }

        @Override
        public void onElbpPpgDataSyncFail() {
            //连续血压PPG 获取缓存数据列表失败
            DeviceRkListenerManager.getInstance().onElbpPpgDataSyncFail();
        }

        @Override
        public void onElbpMiddleDataSyncSuccess(List<ElbpBleMiddleInfo> mElbpBleMiddleInfoList) {
            //连续血压中间值 获取缓存数据列表成功
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncSuccess(mElbpBleMiddleInfoList);
        }


        @Override
        public void onElbpMiddleDataSyncing() {
            //连续血压中间值 获取缓存数据中。。。
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncing();
        }


        @Override
        public void onElbpMiddleDataSyncFail() {
            //连续血压中间值 获取缓存数据失败
            DeviceRkListenerManager.getInstance().onElbpMiddleDataSyncFail();
        }

        @Override
        public void onElbpAlgorithmVersion(boolean iSsuccessful, String version) {
            //结果，算法版本号回调
            DeviceRkListenerManager.getInstance().onElbpAlgorithmVersion(iSsuccessful, version);
        }
    };
}
