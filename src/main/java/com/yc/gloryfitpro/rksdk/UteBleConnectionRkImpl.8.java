package com.yc.gloryfitpro.rksdk;

import android.text.TextUtils;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.presenter.main.device.EndCallUtil;
import com.yc.gloryfitpro.utils.AppDownLatchUtil;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.Device4GModuleInfo;
import com.yc.utesdk.bean.DeviceBt3StateInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.ContactsSyncListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Every public method follows one pattern. It resets mErrorCode, stores its arguments in fields,
 * writes a numeric command, waits on that command's own latch list and removes the latch. It then
 * returns mErrorCode with any result field. Arguments travel through fields because writeCommand
 * takes only the command number, so they must be assigned before it is called.
 */
public class UteBleConnectionRkImpl extends BaseModel implements UteBleConnectionRk {

    /**
     * All commands share this one field, reset to 408 at the start of each. The value returned
     * belongs to whichever command last set it, so commands are expected to run one at a time.
     */
    private int mErrorCode = 408;
    /**
     * mBatteryInfo and mDeviceInfo are created with the object, so the battery and firmware
     * responses start with non-null values.
     */
    private BatteryInfo mBatteryInfo = new BatteryInfo();
    /**
     * Both mood states start at -1 and are returned as -1 if nothing has replaced them.
     */
    private Integer moodAlgorithmActiveState = -1;
    private Integer moodPressureActiveState = -1;
    private MoodSensorInterfaceInfo moodSensorInterfaceInfo;
    private DeviceInfo mDeviceInfo = new DeviceInfo();
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfo;
    private List<LabelAlarmClockInfo> mLabelAlarmClockInfos = new ArrayList<>();

    private List<CountDownLatch> device4GLatchList = new ArrayList<>();
    private Device4GModuleInfo mDevice4GModuleInfo;
    private List<CountDownLatch> deviceBt3StateLatchList = new ArrayList<>();
    private DeviceBt3StateInfo mDeviceBt3StateInfo;
    private List<CountDownLatch> openDeviceBt3LatchList = new ArrayList<>();
    private boolean isOpenDeviceBt3 = false;

    private List<CountDownLatch> openQuickReplySmsLatchList = new ArrayList<>();
    private boolean openQuickReplySmsIsOpen = false;
    private List<CountDownLatch> syncQuickReplySmsContentLatchList = new ArrayList<>();
    List<ReplySmsInfo> syncQuickReplySmsContentList;
    private List<CountDownLatch> notifyDeviceReplySmsResultLatchList = new ArrayList<>();
    private boolean notifyDeviceReplySmsResultIsSuccess = false;
    private List<CountDownLatch> syncContactsToDeviceLatchList = new ArrayList<>();
    private List<ContactsInfo> syncContactsToDeviceList = new ArrayList<>();
    private ContactsSyncListener mRkContactsSyncListener;
    private List<CountDownLatch> syncSosCallContactsLatchList = new ArrayList<>();
    private List<SosCallInfo> syncSosCallContactsList = new ArrayList<>();

    private List<CountDownLatch> doNotDisturbLatchList = new ArrayList<>();

    private List<CountDownLatch> syncDeviceTimeLatchList = new ArrayList<>();

    private List<CountDownLatch> queryDeviceBatteryTimeLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodActiveStateLatchList = new ArrayList<>();
    private List<CountDownLatch> queryMoodSensorLatchList = new ArrayList<>();
    private List<CountDownLatch> moodPressureActiveLatchList = new ArrayList<>();
    private List<CountDownLatch> queryFirmwareVersionLatchList = new ArrayList<>();

    private List<CountDownLatch> callRemindLatchList = new ArrayList<>();
    private String callRemindMessage;
    private String callRemindPhoneNumber;
    private List<CountDownLatch> callerInterfaceDisappearsLatchList = new ArrayList<>();
    private List<CountDownLatch> queryDeviceRemindDisplayLatchList = new ArrayList<>();
    /**
     * The SMS fields start as empty strings until smsRemind fills them.
     */
    private String smsContacts = "";
    private String smsPhoneNumber = "";
    private String smsContent = "";
    private List<CountDownLatch> smsRemindLatchList = new ArrayList<>();
    private int appMsgType = 0;
    private String appMsgContent = "";
    private List<CountDownLatch> appRemindLatchList = new ArrayList<>();
    /**
     * Holds 2 until makeDeviceVibration stores a count. callRemind passes 10, while smsRemind and
     * appRemind pass 1.
     */
    private int vibrationCount = 2;
    private List<CountDownLatch> makeDeviceVibrationLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceWeatherLatchList = new ArrayList<>();
    private WeatherInfo mWeatherInfo;
    private SevenDayWeatherInfo mSevenDayWeatherInfo;
    private String mCityName;
    private List<CountDownLatch> syncDeviceParametersLatchList = new ArrayList<>();
    private DeviceParametersInfo mDeviceParametersInfo;
    private List<CountDownLatch> setDeviceUnitHourFormatLatchList = new ArrayList<>();
    private UnitHourFormatInfo mUnitHourFormatInfo;
    private List<CountDownLatch> deviceFactoryDataResetLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceAlarmClockLatchList = new ArrayList<>();
    private AlarmClockInfo mAlarmClockInfo1, mAlarmClockInfo2, mAlarmClockInfo3, mAlarmClockInfo4,
            mAlarmClockInfo5, mAlarmClockInfo6, mAlarmClockInfo7, mAlarmClockInfo8, mAlarmClockInfo9, mAlarmClockInfo10;
    private List<CountDownLatch> queryDeviceLabelAlarmClockLatchList = new ArrayList<>();
    private List<CountDownLatch> setDeviceLabelAlarmClockLatchList = new ArrayList<>();

    @Override
    public Response<?> query4gModuleImei() {
        mErrorCode = 408;
        writeCommand(201);
        // Result fields are read only after the wait and latch removal, so anything set during the
        // wait is part of the response.
        AppDownLatchUtil.getInstance().appLatchWait(device4GLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(device4GLatchList);
        return new Response<>(mErrorCode, mDevice4GModuleInfo);
    }

    @Override
    public Response<?> queryDeviceBt3State() {
        mErrorCode = 408;
        writeCommand(87);
        AppDownLatchUtil.getInstance().appLatchWait(deviceBt3StateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceBt3StateLatchList);
        return new Response<>(mErrorCode, mDeviceBt3StateInfo);
    }

    @Override
    public Response<?> openDeviceBt3(boolean isOpenDeviceBt3) {
        mErrorCode = 408;
        this.isOpenDeviceBt3 = isOpenDeviceBt3;
        writeCommand(88);
        AppDownLatchUtil.getInstance().appLatchWait(openDeviceBt3LatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openDeviceBt3LatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> syncDeviceTime() {
        mErrorCode = 408;
        writeCommand(4);
        AppDownLatchUtil.getInstance().appLatchWait(syncDeviceTimeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncDeviceTimeLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<BatteryInfo> queryDeviceBattery() {
        mErrorCode = 408;
        writeCommand(3);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceBatteryTimeLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceBatteryTimeLatchList);
        return new Response<>(mErrorCode, mBatteryInfo);
    }

    @Override
    public Response<Integer> queryMoodAlgorithmActiveState() {
        mErrorCode = 408;
        writeCommand(109);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodActiveStateLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodActiveStateLatchList);
        return new Response<>(mErrorCode, moodAlgorithmActiveState);
    }

    @Override
    public Response<MoodSensorInterfaceInfo> queryMoodSensorType() {
        mErrorCode = 408;
        writeCommand(108);
        AppDownLatchUtil.getInstance().appLatchWait(queryMoodSensorLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryMoodSensorLatchList);
        return new Response<>(mErrorCode, moodSensorInterfaceInfo);
    }

    /**
     * Unlike the others, this goes through getUteBleConnectionUteSdk() instead of writeCommand. It
     * still waits on moodPressureActiveLatchList and returns moodPressureActiveState.
     */
    @Override
    public Response<Integer> activeMoodAlgorithm() {
        mErrorCode = 408;
        getUteBleConnectionUteSdk().activeMoodAlgorithm();
        AppDownLatchUtil.getInstance().appLatchWait(moodPressureActiveLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(moodPressureActiveLatchList);
        return new Response<>(mErrorCode, moodPressureActiveState);
    }

    @Override
    public Response<DeviceInfo> queryFirmwareVersion() {
        mErrorCode = 408;
        writeCommand(1);
        AppDownLatchUtil.getInstance().appLatchWait(queryFirmwareVersionLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryFirmwareVersionLatchList);
        return new Response<>(mErrorCode, mDeviceInfo);
    }

    @Override
    public Response<?> callRemind(String phoneOrName, String incomingNumber) {
        mErrorCode = 408;
        this.callRemindMessage = phoneOrName;
        this.callRemindPhoneNumber = incomingNumber;
        writeCommand(99);
        AppDownLatchUtil.getInstance().appLatchWait(callRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(callRemindLatchList);
        // makeDeviceVibration resets mErrorCode and waits again, so the response below carries the
        // vibration command's code, not the call remind's. The vibration is sent whatever the
        // remind's result was.
        makeDeviceVibration(10);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> callerInterfaceDisappears() {
        mErrorCode = 408;
        writeCommand(97);
        AppDownLatchUtil.getInstance().appLatchWait(callerInterfaceDisappearsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(callerInterfaceDisappearsLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> queryDeviceRemindDisplay() {
        mErrorCode = 408;
        writeCommand(65);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceRemindDisplayLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceRemindDisplayLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * With no incoming number, the three-argument form is used with an empty number.
     */
    @Override
    public Response<?> smsRemind(String from, String message) {
        return smsRemind(from, message, "");
    }

    @Override
    public Response<?> smsRemind(String from, String message, String incomingNumber) {
        mErrorCode = 408;
        this.smsContacts = from;
        this.smsContent = message;
        this.smsPhoneNumber = incomingNumber;
        writeCommand(100);
        AppDownLatchUtil.getInstance().appLatchWait(smsRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(smsRemindLatchList);
        // As in callRemind, the returned code belongs to this follow-up vibration, not to the SMS
        // remind.
        makeDeviceVibration(1);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> appRemind(int remindType, String message) {
        mErrorCode = 408;
        this.appMsgType = remindType;
        this.appMsgContent = message;
        writeCommand(101);
        AppDownLatchUtil.getInstance().appLatchWait(appRemindLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(appRemindLatchList);
        // As in callRemind, the returned code belongs to this follow-up vibration, not to the app
        // remind.
        makeDeviceVibration(1);
        return new Response<>(mErrorCode);
    }

    private boolean incomingCallReject() {
        //挂断电话方法
        return EndCallUtil.getInstance(MyApplication.getMyApp()).endCall();
    }

    @Override
    public Response<?> makeDeviceVibration(int vibrationCount) {
        mErrorCode = 408;
        this.vibrationCount = vibrationCount;
        writeCommand(8);
        AppDownLatchUtil.getInstance().appLatchWait(makeDeviceVibrationLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(makeDeviceVibrationLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> setDeviceWeather(SevenDayWeatherInfo weatherInfo) {
        mErrorCode = 408;
        this.mSevenDayWeatherInfo = weatherInfo;
        writeCommand(72);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceWeatherLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceWeatherLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Both weather overloads write command 72 and share one latch list. Each replaces only its own
     * field, so the other weather field keeps its earlier value.
     */
    @Override
    public Response<?> setDeviceWeather(WeatherInfo mWeatherInfo) {
        mErrorCode = 408;
        this.mWeatherInfo = mWeatherInfo;
        writeCommand(72);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceWeatherLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceWeatherLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * A null or empty city name returns with nothing changed. Otherwise the code is reset and
     * command 73 is written with no wait, so no reply code comes back from here.
     */
    private void setDeviceWeatherCityName(String mCityName) {
        if (TextUtils.isEmpty(mCityName)) {
            return;
        }
        mErrorCode = 408;
        this.mCityName = mCityName;
        writeCommand(73);
    }

    @Override
    public Response<?> syncDeviceParameters(DeviceParametersInfo parametersInfo) {
        mErrorCode = 408;
        this.mDeviceParametersInfo = parametersInfo;
        writeCommand(5);
        AppDownLatchUtil.getInstance().appLatchWait(syncDeviceParametersLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncDeviceParametersLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> setDeviceUnitHourFormat(UnitHourFormatInfo unitHourFormatInfo) {
        mErrorCode = 408;
        this.mUnitHourFormatInfo = unitHourFormatInfo;
        writeCommand(70);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceUnitHourFormatLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceUnitHourFormatLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> deviceFactoryDataReset() {
        mErrorCode = 408;
        writeCommand(192);
        AppDownLatchUtil.getInstance().appLatchWait(deviceFactoryDataResetLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(deviceFactoryDataResetLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * The alarm id picks both the stored field and the command. Ids 1 to 8 give 11 to 18, 9 gives
     * 190 and 10 gives 191. For example, id 4 stores mAlarmClockInfo4 and writes 14. A null
     * argument throws at getAlarmId.
     */
    @Override
    public Response<?> setDeviceAlarmClock(AlarmClockInfo mAlarmClockInfo) {
        mErrorCode = 408;
        // unknown alarm ids fall back to the command of alarm 1
        int cmd = 11;
        switch (mAlarmClockInfo.getAlarmId()) {
            case 1:
                this.mAlarmClockInfo1 = mAlarmClockInfo;
                cmd = 11;
                break;
            case 2:
                this.mAlarmClockInfo2 = mAlarmClockInfo;
                cmd = 12;
                break;
            case 3:
                this.mAlarmClockInfo3 = mAlarmClockInfo;
                cmd = 13;
                break;
            case 4:
                this.mAlarmClockInfo4 = mAlarmClockInfo;
                cmd = 14;
                break;
            case 5:
                this.mAlarmClockInfo5 = mAlarmClockInfo;
                cmd = 15;
                break;
            case 6:
                this.mAlarmClockInfo6 = mAlarmClockInfo;
                cmd = 16;
                break;
            case 7:
                this.mAlarmClockInfo7 = mAlarmClockInfo;
                cmd = 17;
                break;
            case 8:
                this.mAlarmClockInfo8 = mAlarmClockInfo;
                cmd = 18;
                break;
            case 9:
                this.mAlarmClockInfo9 = mAlarmClockInfo;
                cmd = 190;
                break;
            case 10:
                this.mAlarmClockInfo10 = mAlarmClockInfo;
                cmd = 191;
                break;
        }
        // For an id outside 1..10 no alarm field changes, yet command 11 is still written.
        writeCommand(cmd);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceAlarmClockLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Sends the alarms one at a time in list order, each waiting for its own reply before the next
     * is written.
     */
    @Override
    public Response<?> setDeviceAlarmClock(List<AlarmClockInfo> mAlarmClockInfoList) {
        int size = mAlarmClockInfoList.size();
        for (int i = 0; i < size; i++) {
            AlarmClockInfo data = mAlarmClockInfoList.get(i);
            setDeviceAlarmClock(data);
        }
        // Returns the code of the last alarm sent, so an earlier failure is hidden by a later
        // result. With an empty list nothing is sent, and mErrorCode is returned as the previous
        // command left it. A null list throws.
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<List<LabelAlarmClockInfo>> queryDeviceLabelAlarmClock() {
        mErrorCode = 408;
        writeCommand(120);
        AppDownLatchUtil.getInstance().appLatchWait(queryDeviceLabelAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(queryDeviceLabelAlarmClockLatchList);
        return new Response<>(mErrorCode, mLabelAlarmClockInfos);
    }

    /**
     * The list is kept in mLabelAlarmClockInfo. queryDeviceLabelAlarmClock returns the separate
     * mLabelAlarmClockInfos, which this method does not touch.
     */
    @Override
    public Response<?> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> mLabelAlarmClockInfo) {
        mErrorCode = 408;
        this.mLabelAlarmClockInfo = mLabelAlarmClockInfo;
        writeCommand(121);
        AppDownLatchUtil.getInstance().appLatchWait(setDeviceLabelAlarmClockLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(setDeviceLabelAlarmClockLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> openQuickReplySms(boolean isOpen) {
        mErrorCode = 408;
        this.openQuickReplySmsIsOpen = isOpen;
        writeCommand(114);
        AppDownLatchUtil.getInstance().appLatchWait(openQuickReplySmsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(openQuickReplySmsLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> syncQuickReplySmsContent(List<ReplySmsInfo> syncQuickReplySmsContentList) {
        mErrorCode = 408;
        this.syncQuickReplySmsContentList = syncQuickReplySmsContentList;
        writeCommand(116);
        AppDownLatchUtil.getInstance().appLatchWait(syncQuickReplySmsContentLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncQuickReplySmsContentLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> notifyDeviceReplySmsResult(boolean replySmsIsSuccess) {
        mErrorCode = 408;
        this.notifyDeviceReplySmsResultIsSuccess = replySmsIsSuccess;
        writeCommand(117);
        AppDownLatchUtil.getInstance().appLatchWait(notifyDeviceReplySmsResultLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(notifyDeviceReplySmsResultLatchList);
        return new Response<>(mErrorCode);
    }

    /**
     * Only one sync listener is held at a time; each call replaces the previous one.
     */
    @Override
    public Response<?> syncContactsToDevice(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {
        mErrorCode = 408;
        this.mRkContactsSyncListener = listener;
        this.syncContactsToDeviceList = contactsInfoList;
        writeCommand(84);
        AppDownLatchUtil.getInstance().appLatchWait(syncContactsToDeviceLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncContactsToDeviceLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> syncSosCallContacts(List<SosCallInfo> sosCallInfoList) {
        mErrorCode = 408;
        this.syncSosCallContactsList = sosCallInfoList;
        writeCommand(113);
        AppDownLatchUtil.getInstance().appLatchWait(syncSosCallContactsLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(syncSosCallContactsLatchList);
        return new Response<>(mErrorCode);
    }

    @Override
    public Response<?> doNotDisturb(DoNotDisturbInfo doNotDisturbInfo) {
        mErrorCode = 408;
        this.mDoNotDisturbInfo = doNotDisturbInfo;
        writeCommand(69);
        AppDownLatchUtil.getInstance().appLatchWait(doNotDisturbLatchList);
        AppDownLatchUtil.getInstance().removeCountDownLatch(doNotDisturbLatchList);
        return new Response<>(mErrorCode);
    }

}
