/*
 * Limits how often a bound device is reconnected or dropped, based on the time stored in
 * mLastReconnectTime. The periodic check compares the elapsed time since that mark with two limits
 * and calls back reconnect or disconnect. isConnectTooFast refuses an attempt within five seconds
 * of the mark and otherwise moves the mark to now. recordTime also moves the mark; this class
 * never calls it after a callback.
 */
package com.yc.gloryfitpro.utils.connect;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.utesdk.ble.close.NotifyUtils;

/**
 * 定时要求重连、断连
 */
public class TimerReconnectUtils {
    /**
     * 重连时间间隔，大于重连时间则执行一次重连
     */
    private static final int RECONNECT_TIME = 2 * 60 * 1000;

    /**
     * 断开时间间隔，大于断开时间则执行一次断连
     */
    private static final int DISCONNECT_TIME = 59 * 1000;
    /**
     * 重连最小时间间隔
     */
    private static final int RECONNECT_FAST_TIME = 5 * 1000;
    /**
     * 检查间隔时间
     */
    public static final int CHECK_INTERVAL = 20 * 1000;

    private static TimerReconnectUtils instance;

    private TimerReconnectUtils() {
    }

    public static TimerReconnectUtils getInstance() {
        if (instance == null) {
            instance = new TimerReconnectUtils();
        }
        return instance;
    }

    /**
     * Zero until first recorded, so the first check after start sees a huge gap and asks to
     * reconnect.
     */
    private long mLastReconnectTime = 0;

    /**
     * 每20S校验连接状态
     */
    public void checkConnectState(final int state, CheckListener listener) {
        UteLog.d("每20S--检查连接状态 state = " + state);
        // 未绑定则忽略
        if (SPDao.getInstance().getBindDeviceStatus() != 1){
            return;
        }

        // 已连接则忽略
        if (state == 2){
            return;
        }

        // 需要重连
        long current = System.currentTimeMillis();
        // With a gap of 150 s the listener reconnects, with 70 s it disconnects, and with 30 s
        // nothing happens.
        if ((current - mLastReconnectTime) > RECONNECT_TIME) {
            listener.reconnect();
        }else if ((current - mLastReconnectTime) > DISCONNECT_TIME) {
            //断开连接
            listener.disconnect();
        }
    }

    public void recordTime(){
        mLastReconnectTime = System.currentTimeMillis();
    }

    /**
     * 是否连接太快
     */
    public boolean isConnectTooFast(final int state) {
        // 重连间隔太小不操作
        long current = System.currentTimeMillis();
        // An attempt is allowed and the mark moved to now when more than 5 s have passed, when the
        // gap is negative because the clock went back, or when state is 0 or below. Three seconds
        // after the mark with state 1, it returns true and leaves the mark unchanged.
        if ((current - mLastReconnectTime) > RECONNECT_FAST_TIME || (current - mLastReconnectTime) < 0 || state <= 0) {
            recordTime();
        } else {
            return true;
        }
        return false;
    }

    /**
     * 连接前进行的操作，重置表盘和升级状态
     */
    public void connectBeforeJx() {
        // Clears the watch face and upgrade flags on the notify helper and on the BLE connection
        // before a new connection starts.
        NotifyUtils.getInstance().setWatchFace(false);
        NotifyUtils.getInstance().setUpgrade(false);
        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().isJLUpgrade(false);
    }

    public interface CheckListener{
        void reconnect();
        void disconnect();
    }
}
