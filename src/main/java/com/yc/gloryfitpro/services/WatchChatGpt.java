package com.yc.gloryfitpro.services;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.ChatGPTModelImpl;
import com.yc.gloryfitpro.presenter.main.home.ChatGPTPresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.utesdk.listener.BleConnectStateListener;

import java.io.File;
import java.util.List;

import utefor.ChatGptManager;

/**
 * The AI assistant for as long as the app runs (MainService starts it): it answers the questions
 * spoken on the watch while the chat screen is closed (the screen takes them over while it is
 * open and keeps them in the same history), and initialises the AI when the watch connects.
 */
public class WatchChatGpt implements ChatGPTView {
    private static final String TAG = "WatchChatGpt";
    private static WatchChatGpt instance;

    private final ChatGPTPresenter mPresenter = new ChatGPTPresenter(new ChatGPTModelImpl(), this);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final BleConnectStateListener mConnectListener = new BleConnectStateListener() {
        @Override
        public void onBleConnectStateChange(int state) {
            if (state == 2) {
                // Posted, so that a binding screen has recorded the binding on this same event
                // first; the AI starts only for a bound watch with the assistant.
                mHandler.post(GptApiUtils::getInstance);
            }
        }
    };

    public static synchronized WatchChatGpt getInstance() {
        if (instance == null) {
            instance = new WatchChatGpt();
        }
        return instance;
    }

    public void start() {
        mPresenter.subscribe();
        listenToWatch();
        DeviceListenerManager.getInstance().registerDeviceStateListener(mConnectListener);
    }

    /** Hears the questions spoken on the watch (again, once the chat screen has closed). */
    public void listenToWatch() {
        ChatGptManager.getInstance().setGptVoiceListener(mPresenter::byteDataToPcmFile);
    }

    @Override
    public void byteDataToPcmFileResult(int state, String msg) {
        if (state == 1) {
            mPresenter.audio2TextByJsonBd(new File(msg));
        }
    }

    @Override
    public void onRecordingResult(boolean isBluetoothDevice, String text, int state) {
        // A failed recognition has already sent the watch its status.
        if (state == 1) {
            mHandler.post(() -> mPresenter.chatWithBodyBd(isBluetoothDevice, text));
        }
    }

    @Override
    public void isChatGpting() {
        UteLog.d(TAG, "a question is still being answered");
    }

    @Override
    public void queryAllChatGptDaoResult(List<ChatGptDao> list) {
    }

    @Override
    public void updateAllChatGptDaoResult(List<ChatGptDao> list) {
    }

    @Override
    public void resultCheckTodo(List<ChatGptDao> list) {
    }

    @Override
    public void newQuestion(ChatGptDao chatGptDao) {
    }

    @Override
    public void newQuestionResult(ChatGptDao chatGptDao) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String msg) {
    }
}
