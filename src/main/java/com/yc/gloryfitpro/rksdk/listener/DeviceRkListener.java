/*
 * Groups the watch callbacks by measurement: most measurements have a status callback with a
 * result flag and status code next to a real-time data callback, and ELBP adds syncing, success
 * and fail callbacks for its PPG and middle data. Because every method has a default body, adding
 * a new event here needs no change in existing listeners.
 */
package com.yc.gloryfitpro.rksdk.listener;

import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.ElbpBleMiddleInfo;
import com.yc.utesdk.bean.ElbpBlePpgInfo;
import com.yc.utesdk.bean.ElbpMiddleDataInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch events (RK platform) that screens can follow through DeviceRkListenerManager. Every
 * event does nothing by default, so a screen overrides only the ones it shows. Events arrive on
 * the SDK's thread, not necessarily the main thread.
 */
public interface DeviceRkListener {

    /**
     * Gives only a result flag and a status code, naming no measurement.
     */
    default void onSimpleCallback(boolean result, int status) {
    }

    default void onStepChange(StepOneDayAllInfo info) {
    }

    default void onHeartRateStatus(boolean result, int status) {
    }

    default void onHeartRateRealTime(HeartRateInfo info) {
    }

    default void onHeartRateBestValue(HeartRateBestValueInfo info) {
    }

    default void onOxygenStatus(boolean result, int status) {
    }

    default void onOxygenRealTime(OxygenInfo info) {
    }

    default void onMoodPressureStatus(boolean result, int status) {
    }

    default void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
    }

    default void onMoodPressureSensor(MoodSensorInterfaceInfo info) {
    }

    default void onTemperatureStatus(boolean result, int status) {
    }

    default void onTemperatureRealTime(TemperatureInfo info) {
    }

    default void onBloodPressureStatus(boolean result, int status) {
    }

    default void onBloodPressureRealTime(BloodPressureInfo info) {
    }

    default void onCsbpStatus(boolean result, int status) {
    }

    default void onElbpStatus(boolean result, int status) {
    }

    default void onElbpPpgRealTime(ElbpPpgDataInfo info) {
    }

    /**
     * Delivers a list of middle-data entries per call, not a single value.
     */
    default void onElbpMiddleRealTime(List<ElbpMiddleDataInfo> list) {
    }

    default void onElbpPpgDataSyncing() {
    }

    /**
     * The synced PPG records arrive as one list when the sync succeeds.
     */
    default void onElbpPpgDataSyncSuccess(List<ElbpBlePpgInfo> list) {
    }

    default void onElbpPpgDataSyncFail() {
    }

    default void onElbpMiddleDataSyncing() {
    }

    default void onElbpMiddleDataSyncSuccess(List<ElbpBleMiddleInfo> list) {
    }

    default void onElbpMiddleDataSyncFail() {
    }

    /**
     * Carries a version string next to the result flag.
     */
    default void onElbpAlgorithmVersion(boolean result, String version) {
    }

    default void onEcgStatus(boolean result, int status) {
    }

    default void onEcgRealTime(EcgInfo info) {
    }

    /**
     * Raw samples as doubles, separate from the EcgInfo object of onEcgRealTime; a screen may
     * follow either or both.
     */
    default void onEcgRealTimeData(ArrayList<Double> data) {
    }

    /** Not from the watch: an ECG measurement was saved, so the home cards should reload. */
    default void onEcgRefreshHome() {
    }

    default void onDeviceCameraStatus(boolean result, int status) {
    }

    default void onDeviceMusicStatus(boolean result, int status) {
    }

    /**
     * The shortcut switch data arrives as raw bytes; reading them is up to the implementer.
     */
    default void onDeviceShortcutSwitch(boolean result, byte[] data) {
    }

    default void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
    }
}
