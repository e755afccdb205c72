package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.upload.DownloadSportDataPresenter;
import com.yc.gloryfitpro.utils.connect.TimerReconnectUtils;

/**
 * The foreground service that keeps the app running while the watch is bound: every
 * TimerReconnectUtils.CHECK_INTERVAL it checks the connection and reconnects a bound watch that
 * has been lost for too long.
 */
public class MainService extends Service {
    private static final String TAG = "MainService";
    private static final String CHANNEL_ID = "main_service";
    private static final int NOTIFICATION_ID = 1;

    /**
     * The watch's classic-Bluetooth (BT 3.0) device, which the phone pairs as a headset for calls;
     * null while the phone holds none.
     */
    public static BluetoothDevice mBluetoothDeviceBt_3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final TimerReconnectUtils.CheckListener mCheckListener = new TimerReconnectUtils.CheckListener() {
        @Override
        public void reconnect() {
            int state = GlobalVariable.CONNECTION_STATUS;
            if (TimerReconnectUtils.getInstance().isConnectTooFast(state)) {
                return;
            }
            String mac = SPDao.getInstance().getLastConnectBleMac();
            UteLog.i(TAG, "reconnect " + mac);
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                TimerReconnectUtils.getInstance().connectBeforeJx();
                NadalSdkComponentImp.getInstance().getUteBleClient().connect(mac);
            } else {
                UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().connect(mac);
            }
        }

        @Override
        public void disconnect() {
            // An attempt that has hung for too long is dropped, so the next check starts afresh.
            UteLog.i(TAG, "disconnect");
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteSdkComponentImp.getInstance().getRkSdkUteBleClient().disconnect();
            } else {
                NadalSdkComponentImp.getInstance().getUteBleClient().disconnect();
            }
        }
    };

    private final Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {
            TimerReconnectUtils.getInstance().checkConnectState(GlobalVariable.CONNECTION_STATUS, mCheckListener);
            mHandler.postDelayed(this, TimerReconnectUtils.CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService, so it must go to the foreground at once.
        startForeground(NOTIFICATION_ID, buildNotification());
        mHandler.postDelayed(mCheckTask, TimerReconnectUtils.CHECK_INTERVAL);
        // The watch's questions to the AI assistant are answered whenever the app runs.
        WatchChatGpt.getInstance().start();
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.main_service_channel), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.main_service_running))
                .setOngoing(true)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // MainActivity starts the service each time it opens, so a new log-in restores the history.
        DownloadSportDataPresenter.getInstance().startDownloadData();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheckTask);
        stopForeground(true);
        super.onDestroy();
    }
}
