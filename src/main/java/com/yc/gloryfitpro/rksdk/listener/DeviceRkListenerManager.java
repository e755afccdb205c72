/*
 * Keeps one app-wide DeviceRkListenerManager that holds a copy-on-write list of DeviceRkListener
 * objects and forwards every watch callback it receives to each of them. registerListener and
 * unregisterListener change the list. Every other instance method loops over the list and calls
 * the same-named method on each listener, passing the arguments on unchanged. Status events carry
 * a success flag and an int status, and data events carry the SDK's info bean or list. Nothing is
 * queued or stored, so a listener registered after an event was dispatched never receives it.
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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each watch event (RK platform) to every registered DeviceRkListener, in registration
 * order. Screens register in their init and unregister when destroyed; the connection's SDK
 * listeners fire the events. The list may change while an event is being delivered.
 */
public class DeviceRkListenerManager {
    /**
     * Created lazily by getInstance and never reset, so every caller shares this one list for the
     * life of the process.
     */
    private static DeviceRkListenerManager instance;
    /**
     * Each for-each loop below walks a snapshot of the array taken when the loop starts. A
     * listener can therefore unregister itself or register another from inside a callback without
     * a ConcurrentModificationException, and the change applies from the next event. Each add or
     * remove copies the whole array.
     */
    private final List<DeviceRkListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private DeviceRkListenerManager() {
    }

    /**
     * Synchronized so that two threads asking for the manager at the same moment cannot each build
     * one and split the listeners between two lists.
     */
    public static synchronized DeviceRkListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceRkListenerManager();
        }
        return instance;
    }

    public void registerListener(DeviceRkListener listener) {
        // Null is ignored, and a listener equal to one already in the list is not added again.
        // Each listener is therefore called at most once per event, and registering the same
        // screen twice is harmless.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DeviceRkListener listener) {
        // Removes the listener if it is present. An unknown or already removed listener leaves the
        // list as it is, so calling this twice is harmless.
        listeners.remove(listener);
    }

    public void onSimpleCallback(boolean result, int status) {
        // Listeners run one after another on the caller's thread, in list order. If one throws,
        // the exception leaves this method and the listeners after it miss the event; the same
        // holds for every dispatcher below.
        for (DeviceRkListener listener : listeners) {
            listener.onSimpleCallback(result, status);
        }
    }

    public void onStepChange(StepOneDayAllInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onStepChange(info);
        }
    }

    public void onHeartRateStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onHeartRateStatus(result, status);
        }
    }

    public void onHeartRateRealTime(HeartRateInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onHeartRateRealTime(info);
        }
    }

    public void onHeartRateBestValue(HeartRateBestValueInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onHeartRateBestValue(info);
        }
    }

    public void onOxygenStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onOxygenStatus(result, status);
        }
    }

    public void onOxygenRealTime(OxygenInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onOxygenRealTime(info);
        }
    }

    public void onMoodPressureStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onMoodPressureStatus(result, status);
        }
    }

    public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onMoodPressureRealTime(info);
        }
    }

    public void onMoodPressureSensor(MoodSensorInterfaceInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onMoodPressureSensor(info);
        }
    }

    public void onTemperatureStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onTemperatureStatus(result, status);
        }
    }

    public void onTemperatureRealTime(TemperatureInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onTemperatureRealTime(info);
        }
    }

    public void onBloodPressureStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onBloodPressureStatus(result, status);
        }
    }

    public void onBloodPressureRealTime(BloodPressureInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onBloodPressureRealTime(info);
        }
    }

    public void onCsbpStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onCsbpStatus(result, status);
        }
    }

    public void onElbpStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpStatus(result, status);
        }
    }

    public void onElbpPpgRealTime(ElbpPpgDataInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpPpgRealTime(info);
        }
    }

    /**
     * The same list object goes to every listener, so a change one listener makes to it is seen by
     * the listeners called after it.
     */
    public void onElbpMiddleRealTime(List<ElbpMiddleDataInfo> list) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpMiddleRealTime(list);
        }
    }

    /**
     * Carries no arguments; only the call itself is forwarded.
     */
    public void onElbpPpgDataSyncing() {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpPpgDataSyncing();
        }
    }

    public void onElbpPpgDataSyncSuccess(List<ElbpBlePpgInfo> list) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpPpgDataSyncSuccess(list);
        }
    }

    public void onElbpPpgDataSyncFail() {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpPpgDataSyncFail();
        }
    }

    public void onElbpMiddleDataSyncing() {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpMiddleDataSyncing();
        }
    }

    public void onElbpMiddleDataSyncSuccess(List<ElbpBleMiddleInfo> list) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpMiddleDataSyncSuccess(list);
        }
    }

    public void onElbpMiddleDataSyncFail() {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpMiddleDataSyncFail();
        }
    }

    public void onElbpAlgorithmVersion(boolean result, String version) {
        for (DeviceRkListener listener : listeners) {
            listener.onElbpAlgorithmVersion(result, version);
        }
    }

    public void onEcgStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onEcgStatus(result, status);
        }
    }

    public void onEcgRealTime(EcgInfo info) {
        for (DeviceRkListener listener : listeners) {
            listener.onEcgRealTime(info);
        }
    }

    /**
     * As with the other list events, all listeners share this one ArrayList rather than each
     * getting a copy.
     */
    public void onEcgRealTimeData(ArrayList<Double> data) {
        for (DeviceRkListener listener : listeners) {
            listener.onEcgRealTimeData(data);
        }
    }

    public void onEcgRefreshHome() {
        for (DeviceRkListener listener : listeners) {
            listener.onEcgRefreshHome();
        }
    }

    public void onDeviceCameraStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onDeviceCameraStatus(result, status);
        }
    }

    public void onDeviceMusicStatus(boolean result, int status) {
        for (DeviceRkListener listener : listeners) {
            listener.onDeviceMusicStatus(result, status);
        }
    }

    /**
     * The byte array is passed by reference to each listener in turn, not copied per listener.
     */
    public void onDeviceShortcutSwitch(boolean result, byte[] data) {
        for (DeviceRkListener listener : listeners) {
            listener.onDeviceShortcutSwitch(result, data);
        }
    }

    public void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
        for (DeviceRkListener listener : listeners) {
            listener.onDeviceShortcutSwitchStatus(result, data);
        }
    }
}
