package com.yc.gloryfitpro.rksdk;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.presenter.main.device.EndCallUtil;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.utesdk.bean.ActivityTimeInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.StandingTimeInfo;
import com.yc.utesdk.listener.CallSmsAppRemindListener;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.DeviceAlarmListener;
import com.yc.utesdk.listener.DeviceBatteryListener;
import com.yc.utesdk.listener.DeviceCameraListener;
import com.yc.utesdk.listener.DeviceFirmwareVersionListener;
import com.yc.utesdk.listener.DeviceLabelAlarmListener;
import com.yc.utesdk.listener.DeviceLanguageListener;
import com.yc.utesdk.listener.QuickReplySmsListener;
import com.yc.utesdk.listener.SosContactsListener;
import com.yc.utesdk.listener.TodayTargetListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Bridges the watch SDK's callback listeners to callers that block on a CountDownLatch. Each
 * command kind has its own latch list, so a reply only releases the callers waiting on that kind
 * of command.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {
    private List<CountDownLatch> queryDeviceBatteryTimeLatchList = new ArrayList<>();
    private List<CountDownLatch> queryFirmwareVersionLatchList = new ArrayList<>();
    private List<CountDownLatch> callRemindLatchList = new ArrayList<>();
    private List<CountDownLatch> callerInterfaceDisappearsLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceRemindDisplayLatchList = new ArrayList<>();
    private List<CountDownLatch> smsRemindLatchList = new ArrayList<>();
    private List<CountDownLatch> appRemindLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceLabelAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceLabelAlarmClockLatchList = new ArrayList<>();

    /**
     * Starts at 408 until the first handled reply. Every reply handled below writes 100000, except
     * a today-target reply with isOpen false, which leaves the previous value in place.
     */
    private int mErrorCode = 408;
    private BatteryInfo mBatteryInfo = new BatteryInfo();
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfos = new ArrayList<>();

    private final DeviceBatteryListener mDeviceBatteryListener = new DeviceBatteryListener() {
        @Override
        public void queryDeviceBatterySuccess(int batteryPercent) {
            UteLog.i("queryDeviceBatterySuccess battery =" + batteryPercent);
            // A fresh BatteryInfo is built rather than the old one updated, so a caller still
            // holding the previous object keeps its own values.
            mBatteryInfo = new BatteryInfo();
            mBatteryInfo.setPercents(batteryPercent);
            mErrorCode = 100000;
            writeNextCommand();

            // The result fields are set before the latch list is notified, so a caller woken here
            // reads this reply's values rather than the previous one's.
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceBatteryTimeLatchList);
        }

        @Override
        public void queryDeviceBatteryFail() {
            UteLog.i("queryDeviceBatteryFail");
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceBatteryTimeLatchList);
        }
    };

    private final DeviceFirmwareVersionListener mDeviceFirmwareVersionListener = new DeviceFirmwareVersionListener() {
        @Override
        public void queryFirmwareVersionSuccess(String firmwareVersion) {
            UteLog.i("queryFirmwareVersionSuccess firmwareVersion =" + firmwareVersion);
            // Only the system version is filled in; any other DeviceInfo field is left at the new
            // object's defaults.
            mDeviceInfo = new DeviceInfo();
            mDeviceInfo.setSystemVersion(firmwareVersion);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryFirmwareVersionLatchList);
        }

        @Override
        public void queryFirmwareVersionFail() {
            UteLog.i("queryFirmwareVersionFail");
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryFirmwareVersionLatchList);
        }
    };

    private final CallSmsAppRemindListener mCallSmsAppRemindListener = new CallSmsAppRemindListener() {
        @Override
        public void onQueryRemindDisplay(boolean status) {
            UteLog.i("onQueryRemindDisplay result =" + status);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceRemindDisplayLatchList);
        }

        @Override
        public void onCallRemindStatus(boolean isOpen,int callStatus) {
            UteLog.i("onCallRemindStatus result =" + isOpen + ",messageType = " + callStatus);
            // Status 1004 goes to incomingCallReject and returns without writeNextCommand or any
            // latch notify. No waiting caller is released by it.
            if (1004 == callStatus){
                incomingCallReject();

                return;
            }

            // Status 1003 releases callers waiting on the caller-interface-disappears command;
            // every other status releases the call-remind waiters.
            if (1003 == callStatus){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(callerInterfaceDisappearsLatchList);
                return;
            }

            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(callRemindLatchList);
        }

        @Override
        public void onSmsAppRemindStatus(boolean isOpen, int type) {
            UteLog.i("onSmsAppRemindStatus result =" + isOpen + ",messageType = " + type);
            mErrorCode = 100000;
            writeNextCommand();

            // Type 3 is the SMS reply; any other type, known or not, releases the app-remind
            // waiters.
            if (type == 3){
                AppDownLatchUtil.getInstance().appLatchNotify(smsRemindLatchList);
            }else {
                AppDownLatchUtil.getInstance().appLatchNotify(appRemindLatchList);
            }
        }
    };

    private final DeviceAlarmListener mDeviceAlarmListener = new DeviceAlarmListener() {
        @Override
        public void onDeviceAlarmStatus(boolean isOpen, int alarmId) {
            UteLog.i("设置闹钟 onDeviceAlarmStatus result =" + isOpen + ",alarmId = " + alarmId);
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(setDeviceAlarmClockLatchList);
        }
    };


    private final DeviceLabelAlarmListener mDeviceLabelAlarmListener = new DeviceLabelAlarmListener() {
        @Override
        public void onDeviceLabelAlarmStatus(boolean isOpen, int mType) {
            // Type 1 ends a set request whatever isOpen says.
            if (mType == 1){
                UteLog.i("设置标签闹钟 完成 result =" + isOpen);
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setDeviceLabelAlarmClockLatchList);
                return;
            }

            // A successful query (type 2, isOpen true) does nothing here; its waiters are released
            // by onQueryDeviceLabelAlarmSuccess instead. On failure the list is reset to empty, so
            // waiters do not read the previous query's alarms.
            if (!isOpen && mType == 2){
                UteLog.i("查询标签闹钟 失败");
                mErrorCode = 100000;
                mLabelAlarmClockInfos = new ArrayList<>();
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceLabelAlarmClockLatchList);
            }
        }

        @Override
        public void onQueryDeviceLabelAlarmSuccess(List<LabelAlarmClockInfo> mList) {
            // The list passed in is stored as given and handed to waiters.
            mLabelAlarmClockInfos = mList;
            mErrorCode = 100000;
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceLabelAlarmClockLatchList);
        }

    };

    private List<CountDownLatch> openQuickReplySmsLatchList = new ArrayList<>();
    private List<CountDownLatch> syncQuickReplySmsContentLatchList = new ArrayList<>();
    private List<CountDownLatch> notifyDeviceReplySmsResultLatchList = new ArrayList<>();
    private final QuickReplySmsListener mQuickReplySmsListener = new QuickReplySmsListener() {
        @Override
        public void onQuickReplySmsStatus(boolean isOpen, int status) {
            // Status 1 or 2 answers the open command, 4 the content sync, and 5 or 6 the
            // reply-result notice. Any other status is ignored, with no writeNextCommand and no
            // latch released.
            if (status == 1 || status == 2){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(openQuickReplySmsLatchList);
                return;
            }

            if (status == 4){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncQuickReplySmsContentLatchList);
                return;
            }

            if (status == 5 || status == 6){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(notifyDeviceReplySmsResultLatchList);
            }
        }

        @Override
        public void onQuickReplySmsContent(String phoneNumber, String content) {
            UteLog.i("onQuickReplySmsContent phoneNumber = " + phoneNumber + ",smsContent = " + content);
            EndCallUtil.getInstance(MyApplication.getMyApp()).sendEndCallSmsToCaller(phoneNumber,content);
        }
    };

    private List<CountDownLatch> syncContactsToDeviceLatchList = new ArrayList<>();
    private ContactsSyncListener mRkContactsSyncListener;
    private final ContactsSyncListener mContactsSyncListener = new ContactsSyncListener() {
        @Override
        public void onContactsSyncStatus(int status) {
            UteLog.d("onContactsSyncStatus =" + status);
            // Only statuses 1 to 3 end the sync and release waiters. Every status, including
            // those, is still forwarded to mRkContactsSyncListener when one is set.
            if (status == 1 || status == 2 || status == 3){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncContactsToDeviceLatchList);
            }

            if (mRkContactsSyncListener != null){
                mRkContactsSyncListener.onContactsSyncStatus(status);
            }
        }

        @Override
        public void onContactsSyncProgress(int schedule) {
            UteLog.d("onContactsSyncProgress progress =" + schedule);
            if (mRkContactsSyncListener != null){
                mRkContactsSyncListener.onContactsSyncProgress(schedule);
            }
        }
    };

    private List<CountDownLatch> syncSosCallContactsLatchList = new ArrayList<>();
    private final SosContactsListener mSosContactsListener = new SosContactsListener() {
        @Override
        public void onSosContactsStatus(boolean isOpen, int index) {
            UteLog.d("onSosContactsStatus result =" + isOpen + ",status = " + index);
        }

        @Override
        public void onQuerySosContactsCount(boolean isOpen, int count) {
            UteLog.d("onQuerySosContactsCount result =" + isOpen + ",count = " + count);
        }

        @Override
        public void onSosContactsSync(int status) {
            UteLog.d("onSosContactsSync status =" + status);
            if (status == 2 || status == 3){
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(syncSosCallContactsLatchList);
            }
        }
    };

    private List<CountDownLatch> setDeviceLanguageLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceCurrentLanguageLatchList = new ArrayList<>();
    private RkDeviceLanguageInfo mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
    private final DeviceLanguageListener mDeviceLanguageListener = new DeviceLanguageListener() {
        @Override
        public void onDeviceLanguageStatus(boolean isOpen, int status) {
            // Any status, success or not, ends the set-language command.
            mErrorCode = 100000;
            writeNextCommand();

            AppDownLatchUtil.getInstance().appLatchNotify(setDeviceLanguageLatchList);
        }

        @Override
        public void onQueryCurrentLanguage(boolean isOpen, int language) {
            mErrorCode = 100000;
            // When isOpen is false the info stays empty, with no current type and no list. The
            // list of languages comes from LanguageUtils, not from the device reply.
            mRkDeviceLanguageInfo = new RkDeviceLanguageInfo();
            if (isOpen){
                mRkDeviceLanguageInfo.setCurrentLanguageType(language);
                mRkDeviceLanguageInfo.setDeviceLanguageList(LanguageUtils.getInstance().getRkDeviceLanguageList());
            }
            writeNextCommand();
            AppDownLatchUtil.getInstance().appLatchNotify(queryDeviceCurrentLanguageLatchList);
        }
    };

    private List<CountDownLatch> openDeviceCameraModeLatchList = new ArrayList<>();
    private final DeviceCameraListener mDeviceCameraListener = new DeviceCameraListener() {
        @Override
        public void onDeviceCameraStatus(boolean isOpen, int status) {
            UteLog.d("onDeviceCameraStatus result =" + isOpen + ",status = " + status);
            // Only statuses 1 and 2 release waiters. All statuses, these included, are then passed
            // on to DeviceRkListenerManager.
            if (status == 1 || status == 2){
                UteLog.i("APP打开/退出摇摇拍照界面");
                mErrorCode = 100000;
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(openDeviceCameraModeLatchList);
            }

            DeviceRkListenerManager.getInstance().onDeviceCameraStatus(isOpen, status);
        }
    };

    private List<CountDownLatch> setTodayTargetLatchList = new ArrayList<>();
    private final TodayTargetListener mTodayTargetListener = new TodayTargetListener() {
        @Override
        public void onTodayTargetStatus(boolean isOpen, int type) {
            // Types 1 to 6 each end a target command. Waiters are released whether or not isOpen
            // is true.
            if (type == 1 || type == 2 || type == 3
                    || type == 4 || type == 5 || type == 6){
                if (isOpen){
                    mErrorCode = 100000;
                }
                writeNextCommand();
                AppDownLatchUtil.getInstance().appLatchNotify(setTodayTargetLatchList);
            }
        }

        @Override
        public void onActivityTimeSyncing() {

        }

        @Override
        public void onActivityTimeSyncSuccess(List<ActivityTimeInfo> list) {

        }

        @Override
        public void onActivityTimeSyncFail() {

        }

        @Override
        public void onStandingTimeSyncing() {

        }

        @Override
        public void onStandingTimeSyncSuccess(List<StandingTimeInfo> list) {

        }

        @Override
        public void onStandingTimeSyncFail() {

        }
    };

}
