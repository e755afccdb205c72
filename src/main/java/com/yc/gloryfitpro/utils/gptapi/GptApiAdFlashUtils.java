/*
 * Wraps the AiMobile SDK for speech-to-text, text chat, image drawing, H5 pages and watch-face
 * sync state, behind a lazily created singleton. Each getInstance call runs needInit, and when the
 * device is bound but no successful init matches the last connected BLE MAC, it starts the
 * asynchronous AiMobile.initialize from initApi. The static initSuccess and initMacTemp fields are
 * set only by that init callback. So isInitSuccess and needInit reflect the last completed init,
 * not one still in flight. Request methods pass the MAC from getMac as the device ID, except
 * openH5, which sends the watchId and yourUid fields; SDK callbacks are translated into the app's
 * listener interfaces.
 */
package com.yc.gloryfitpro.utils.gptapi;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.webai.AChatCallBack;
import com.yc.webai.ADrawCallBack;
import com.yc.webai.ASTTCallBack;
import com.yc.webai.AiMobile;
import com.yc.webai.ErrorCode;
import com.yc.webai.HType;
import com.yc.webai.InitCallback;
import com.yc.webai.LicenseModel;
import com.yc.webai.PaymentModel;
import com.yc.webai.WaitDoneInfo;
import com.yc.webai.WatchInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AdFlash SDK 封装类
 * 实现单例模式，统一管理初始化和配置
 */
public class GptApiAdFlashUtils {
    public static final String TAG = "GptApiAdFlashUtils";

    public static final String channelBd = "YOUR_CHANNEL_ID";
    //TODO 厂家需要改的参数
    private static boolean initSuccess = false;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object without
     * taking the lock on every call.
     */
    private volatile static GptApiAdFlashUtils instance = null;
    private static final String macTest = "ED:86:59:00:01:00";
    private static boolean isChinese = true;
    /**
     * Sent as the user ID both by initApi and by openH5.
     */
    private static String yourUid = "your_uid12";//APP的用户ID
    /**
     * Used only by openH5, as its device ID and as the MAC inside its WatchInfo; every other
     * request uses getMac instead.
     */
    private static String watchId = "your_watch_id_2024101714";//设备ID即对接方的MAC

    private static String watchAvatarUrl = "your_watch_avatarUrl1";
    private static String thuResolution = "184*224";//表盘分辨率宽*高
    /**
     * MAC of the last successful initialize; it stays null until one succeeds, which keeps
     * needInit returning true.
     */
    private static String initMacTemp;

    /**
     * The unlocked null test skips synchronization once the instance exists. The second test
     * inside the lock stops two threads that both saw null from each building one.
     */
    public static GptApiAdFlashUtils getInstance(){
        if (instance == null){
            synchronized (GptApiAdFlashUtils.class){
                if (instance == null){
                    instance = new GptApiAdFlashUtils();
                }
            }
        }
        // Checked on every call, not just at creation, so fetching the instance is what starts a
        // first init or a re-init after the connected MAC changes. initApi returns before the SDK
        // answers, so the returned instance may not be initialized yet.
        if (needInit()){
            initApi(MyApplication.getContext());
        }
        return instance;
    }

    private GptApiAdFlashUtils(){

    }



    /**
     * 初始化AI SDK
     */
    private static void initApi(Context context){
        // Read once and captured by the callback, so initMacTemp records the MAC this init was
        // started for even if the connected MAC changes before onSuccess runs.
        String yourMac = getMac();
        //TODO 厂家需要改的参数
        String uid = yourUid;
        ArrayList<WatchInfo> watchInfoList = new ArrayList<>();
        //TODO 厂家需要改的参数

        String wReplace = SPDao.getInstance().getResolutionWidthHeight();
        // One WatchInfo is registered: license-paid consumer device, the connected MAC, the user
        // ID, the avatar field, the width and height string stored in SPDao, and thuResolution.
        WatchInfo watchInfo = new WatchInfo(PaymentModel.LICENSE_PAY, LicenseModel.CONSUMER_DEVICE, yourMac,
                uid, watchAvatarUrl, wReplace, thuResolution);
        UteLog.d(TAG,"初始化 watchInfo = " + new Gson().toJson(watchInfo));
        watchInfoList.add(watchInfo);
                AiMobile.initialize(
                context,//Context
                uid,//APP的用户ID
                watchInfoList,
                new InitCallback() {
                    @Override
                    public void onSuccess(List<WatchInfo> data) {
                        // Records the MAC sent in watchInfo; needInit compares later MACs against it.
                        initMacTemp = yourMac;
                        // The only place the flag becomes true, so it waits for the SDK's answer.
                        // setLanguage then pushes the code returned by
                        // GptApiUtils.getPhoneLanguage.
                        initSuccess = true;
                        UteLog.d(TAG, "initialize onSuccess list.size() = " + data.size() + ",list = " + new Gson().toJson(data));
                        AiMobile.setLanguage(MyApplication.getContext(),GptApiUtils.getInstance().getPhoneLanguage());
                    }

                    @Override
                    public void onFailure(String ex) {
                        // Clearing the flag makes needInit return true again, so the next
                        // getInstance call retries initApi.
                        initSuccess = false;
                        UteLog.d(TAG, "initialize onFailure = " + ex);
                    }
                }
        );
    }

    public boolean isInitSuccess(){
        return initSuccess;
    }

    /**
     *
     * @return 固定返回1
     */
    public int getChatGptLanguageEnvironment(){
        return 1;
    }

    /**
     * 是否需要初始化
     * @return 已绑定设备且未初始化成功或连接的MAC已变化时返回true
     */
    private static boolean needInit() {
        // Init is wanted only while SPDao reports bind status 1; any other value returns false
        // even if init never succeeded.
        boolean isNeedUseNewBaiDuGpt = (SPDao.getInstance().getBindDeviceStatus() == 1);
        if (!isNeedUseNewBaiDuGpt){
            return false;
        }
        if (!initSuccess) {
            return true;
        }else {
            // A successful init with no recorded MAC still counts as needing init, which also
            // keeps the equals call below from running on null.
            if (TextUtils.isEmpty(initMacTemp)){
                return true;
            }
        }
        String yourMac = getMac();
        // Re-init when the connected MAC differs from the one initialized: stored AA, connected BB
        // gives true. A null current MAC also gives true, since equals(null) is false.
        return !initMacTemp.equals(yourMac);
    }

    private static String getMac(){
        String address = SPDao.getInstance().getLastConnectBleMac();//TODO 厂家需要改的参数
        return address;
    }

    public void audio2TextByJson(boolean isDevice, File inputVoiceFile, final Audio2TextListener listener) {
        ASTTCallBack aComCallBack = new ASTTCallBack() {
            @Override
            public void success(String audioMessage) {
                //文字结果见audioMessage
                UteLog.d(TAG,"ASTTCallBack audioMessage = " + audioMessage);
                // A null or empty transcript is reported as a failure with code 0 and an empty
                // message, so listeners never receive an empty success.
                if (TextUtils.isEmpty(audioMessage)){
                    //回调给android平台
                    listener.onFail(isDevice,0,"");
                }else {
                    Audio2TextBean audio2TextBean = new Audio2TextBean();
                    audio2TextBean.setAudioMessage(audioMessage);
                    listener.onSuccess(isDevice,audio2TextBean);
                }
            }

            @Override
            public void failed(ErrorCode errorCode) {
                // SDK errors are also reported with code 0; only errorCode.message is forwarded.
                UteLog.d(TAG,"ASTTCallBack errorCode = " + new Gson().toJson(errorCode));
                //回调给android平台
                listener.onFail(isDevice,0,errorCode.message);

            }
        };
        // The request is keyed by the connected MAC, and the input is sent as raw
        // "pcm".
        AiMobile.voice2Text(MyApplication.getContext(), //Context
                getMac(),  //设备ID即对接方的MAC
                inputVoiceFile,  //语音文件
                "pcm",  //语音文件类型
                aComCallBack
        );
    }

    /**
     * AI图片生成
     */
    public void aiImageWithBodyV3Overseas(PictureRequestBody body, final AIPictureCallback callback) {
        ADrawCallBack aDrawCallBack = new ADrawCallBack() {
            // Only originFile reaches the caller; the second file the SDK supplies is dropped.
            @Override
            public void success(File originFile, File random1033File) {
                //图片结果见originFile
                callback.onSuccess(originFile);
            }

            @Override
            public void failed(ErrorCode errorCode) {
                UteLog.d(TAG,"ADrawCallBack errorCode = " + new Gson().toJson(errorCode));
                // errorCode.code is a String parsed here. A non-numeric code makes
                // Integer.parseInt throw NumberFormatException inside this callback, before
                // callback.onFail runs.
                callback.onFail(Integer.parseInt(errorCode.code), errorCode.message);
            }
        };
        AiMobile.drawByText(MyApplication.getContext(), //Context
                getMac(),   //设备ID即对接方的MAC
                body.getContent(),  //描述AI绘图文字
                "png",  //返回图片格式
                aDrawCallBack
        );
    }

    public void chatWithBody(final ChatGptDao chatGptDao, List<ChatGptDao> listC, final ChatResultListener listener) {
        // listC is only logged. chatByText receives just the question and the session ID, so
        // earlier turns are not sent by this method.
        UteLog.d(TAG,"ADrawCallBack chatWithBody = " + new Gson().toJson(chatGptDao));
        UteLog.d(TAG,"ADrawCallBack chatWithBody listC = " + new Gson().toJson(listC));
        AChatCallBack aChatCallBack = new AChatCallBack() {
            @Override
            public void success(String s, String s1) {
                UteLog.d(TAG,"AChatCallBack contentId = " + s+",content = " + s1);
                ChatResult result = new ChatResult();
                result.setAnswerMessage(s1);
                result.setQid(String.valueOf(chatGptDao.getQid()));
                result.setEnded(1);
                listener.onSuccess(result);
            }

            @Override
            public void failed(ErrorCode errorCode) {
                UteLog.d(TAG,"AChatCallBack errorCode = " + new Gson().toJson(errorCode));
                // Failures reach the listener with code 0 and the SDK message.
                listener.onFail(0, errorCode.message);
            }
        };
        AiMobile.chatByText(MyApplication.getContext(), //Context
                getMac(), //设备ID即对接方的MAC
                chatGptDao.getQuestion(), //AI聊天内容
                String.valueOf(chatGptDao.getSessionId()), //会话ID
                aChatCallBack
        );


    }


    /**
     * 打开H5画图了
     */
    public void openH5Draw(){
        UteLog.d("开始打开H5画图了");
        openH5(HType.AI_DRAWING);
    }

    /**
     * 打开H5 GPT
     */
    public void openH5Gpt(){
        UteLog.d("开始打开H5 GPT了");
        openH5(HType.AI_TOOLS);
    }

    /**
     * Unlike the request methods, this builds its WatchInfo from the watchId and yourUid fields
     * rather than getMac, so the H5 page is keyed by watchId.
     */
    private void openH5(HType hType){
        //TODO 厂家需要改的参数 需对接方自己组装watchInfo
        ArrayList<WatchInfo> watchInfoList = new ArrayList<>();
        String wReplace = SPDao.getInstance().getResolutionWidthHeight();//TODO 厂家需要改的参数
        WatchInfo watchInfo = new WatchInfo(PaymentModel.LICENSE_PAY, LicenseModel.CONSUMER_DEVICE, watchId,
                yourUid, watchAvatarUrl, wReplace, thuResolution);
        watchInfoList.add(watchInfo);

        AiMobile.start(MyApplication.getContext(), //Context
                hType, //传AI绘图表示只能绘图的功能，传AI工具表示工具的集合
                watchId,  //设备ID即对接方的MAC
                watchInfoList //WatchInfo的数组
        );
    }

    /**
     * Progress and state values are passed straight to the SDK with the app context, unchecked
     * here.
     */
    public void setImageWatchFaceProgress(int progress) {
        AiMobile.setImageWatchFaceProgress(MyApplication.getContext(),
                progress
        );
    }

    public void setImageWatchFaceState(int state){
        AiMobile.setImageWatchFaceState(MyApplication.getContext(), //Context
                state
        );
    }

    /**
     * 获取所有等待完成的WaitDoneInfo。
     * @return 返回监听图片完成情况的数据列表
     */
    public List<WaitDoneInfo> getAllWaitDone() {
        // Queried from the SDK on each call; this class caches nothing.
        return AiMobile.getAllWaitDone(
                MyApplication.getContext()
        );
    }

}
