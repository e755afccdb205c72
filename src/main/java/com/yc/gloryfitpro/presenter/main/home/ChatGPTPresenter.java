/*
 * Runs the chat assistant screen. A question, typed or turned into text from the watch's voice
 * data, becomes a ChatGptDao record saved through ChatGPTModel. It is sent to GptApiUtils together
 * with earlier records from the same session. Streamed reply chunks come back through
 * ChatResultListener, which finds the record by qid, updates it, refreshes the view and saves it.
 * subscribe must run before any question, since it creates the sessionId that questions carry.
 * Reply state 1 means a reply is still streaming, 2 means it has ended and 3 means it stalled past
 * the 10-second timeout.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.ChatGPTModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.gptapi.ChatBaseResult;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeBean;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatGPTPresenter extends BasePresenter<ChatGPTModel, ChatGPTView> {

    private String TAG = "ChatGPTPresenter--";
    /**
     * Set in subscribe. Every question from chatWithBodyBd carries it, and the history sent with a
     * question is looked up by it.
     */
    private long sessionId;

    /**
     * Holds questions created in chatWithBodyBd so reply chunks can find their record by qid
     * before falling back to the model.
     */
    private List<ChatGptDao> daoTempList = new ArrayList<>();

    public ChatGPTPresenter(ChatGPTModel model, ChatGPTView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        setDefaultTips();
        sessionId = mModel.createChatSessionId();
        queryAllChatGptDao();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    private final int CHAT_GPT_TIMEOUT_10000 = 10 * 1000;
    private final int CHAT_REPLY_TIMEOUT = 1108;
    /**
     * Each call cancels any pending timeout. It re-arms only while the reply is still streaming
     * (state 1), so the 10-second window restarts on every chunk. For example, chunks at 0 s and 4
     * s with nothing after make the timeout fire at 14 s. An ended reply just cancels the timer.
     */
    private void recordReplyChatTimeout(ChatGptDao chatGptDao) {
        handler.removeMessages(CHAT_REPLY_TIMEOUT);
        if(chatGptDao.getReplyState() != 1){
            return;
        }
        Message message = handler.obtainMessage();
        message.what = CHAT_REPLY_TIMEOUT;
        message.obj = chatGptDao.getQid();
        handler.sendMessageDelayed(message, CHAT_GPT_TIMEOUT_10000);
    }

    /**
     * Bound to the main looper. The message carries the qid boxed in obj, and the instanceof check
     * guards the cast.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CHAT_REPLY_TIMEOUT) {
                if (msg.obj instanceof Long) {
                    long qid = (Long) msg.obj;
                    // The record is re-read from the model, so the state checked is the last saved
                    // one.
                    ChatGptDao chatGptDao = mModel.queryChatGptDaoByGptId(qid);
                    if(chatGptDao  != null){
                        if(chatGptDao.getReplyState() == 1){
                            UteLog.e("chatGpt 出现回复到一半，不回复了");
                            chatGptDao.setReplyState(3);
                            // Marking it as sent makes setChatGptAnswer skip this abandoned answer
                            // if an ended chunk arrives later.
                            chatGptDao.setIsSendToDevice(true);
                            saveChatGptDao(chatGptDao);
                        }
                    }

                }
            }
        }
    };

    /**
     * Searches from the newest end of the cache, so the latest record with a matching qid wins. It
     * falls back to the model's stored record, which may be null.
     */
    private ChatGptDao getTempDao(long qid) {
        for (int i = daoTempList.size() - 1; i >= 0; i--) {
            if (daoTempList.get(i).getQid() == qid) {
                return daoTempList.get(i);
            }
        }

        return mModel.queryChatGptDaoByGptId(qid);
    }


    private final ChatResultListener listener = new ChatResultListener() {
        @Override
        public void onSuccess(ChatBaseResult result) {
            UteLog.e(TAG, "onSuccess ChatBaseResult = " + new Gson().toJson(result));
            // A qid that cannot be parsed stays -1 and is looked up as -1. If nothing is found,
            // the chunk is ignored.
            long qid = -1;
            try {
                qid = Long.parseLong(result.getQid());
            } catch (Exception ex) {

            }

            ChatGptDao daoTemp = getTempDao(qid);
            if (daoTemp != null) {
                // ended == 1 gives state 2; any other value leaves state 1.
                boolean isEnded = result.getEnded() == 1;
                int replyState = 1;
                if(isEnded){
                    replyState = 2;
                }
                daoTemp.setIsEnded(isEnded);
                daoTemp.setReplyState(replyState);
                daoTemp.setPrompt(result.getAnswerMessage());
                daoTemp.setContentId(result.getContentId());
                // An empty question in a chunk keeps the question already stored.
                if(!TextUtils.isEmpty(result.getQuestion())) {
                    daoTemp.setQuestion(result.getQuestion());
                }
                mView.newQuestionResult(daoTemp);
                saveChatGptDao(daoTemp);
                // Only the final chunk is sent to the watch, and setChatGptAnswer decides whether
                // it applies.
                if (isEnded) {
                    setChatGptAnswer(daoTemp);
                }

                // Runs after the save, so an ended reply cancels the timer and a partial one
                // restarts it.
                recordReplyChatTimeout(daoTemp);
            }
        }

        @Override
        public void onFail(int code, String message) {
            UteLog.e(TAG, "onFail message = " + message);
            // The failure carries no qid, so every unfinished record is closed.
            setAnswerFinish();
        }
    };

    private final Audio2TextListener textListener = new Audio2TextListener() {
        @Override
        public void onSuccess(boolean isBluetoothDevice,Audio2TextBean bean) {
            UteLog.e(TAG, "onSuccess 语音识别 message = " + bean.getAudioMessage());
            // The last argument is 1 for recognized text and -1 for a failure, in which case the
            // error message is passed instead.
            mView.onRecordingResult(isBluetoothDevice,bean.getAudioMessage(),1);
        }

        @Override
        public void onFail(boolean isBluetoothDevice,int code, String message) {
            mView.onRecordingResult(isBluetoothDevice,message,-1);

            UteLog.e(TAG, "onFail message = " + message);
            if (isBluetoothDevice) {
                // Only a failure on watch audio sends status 6 back to the device.
                setChatGptStatus(6);
            }
        }
    };

    /**
     * Marks every unfinished record as ended. Only records with some answer text move to state 2;
     * empty ones keep their current state.
     */
    private void setAnswerFinish() {
        List<ChatGptDao> chatGptDaoList = mModel.queryNoFinishChatGptDao();
        if (chatGptDaoList.size() > 0) {
            for (ChatGptDao gptDao : chatGptDaoList) {
                gptDao.setIsEnded(true);
                if(!TextUtils.isEmpty(gptDao.getPrompt())) {
                    gptDao.setReplyState(2);
                }
            }
            mModel.saveChatGptDao(chatGptDaoList);
        }
    }

    public long getChatGptNoteCount() {
        return mModel.getChatGptNoteCount();
    }

    public void saveChatGptDao(ChatGptDao chatGptDao) {
        mModel.saveChatGptDao(chatGptDao);
    }

    /**
     * Seeds a single role-2 record holding the helper tip when the store has no records.
     */
    public void setDefaultTips() {
        long count = mModel.getChatGptDaoCount();
        if (count <= 0) {
            String defaultTips = StringUtil.getInstance().getStringResources(R.string.gpt_helper_tip);
            ChatGptDao chatGptDao = new ChatGptDao();
            chatGptDao.setRole(2);
            chatGptDao.setPrompt(defaultTips);
            saveChatGptDao(chatGptDao);
        }
    }

    public void queryAllChatGptDao() {
        List<ChatGptDao> chatGptDaoList = mModel.queryAllChatGptDao(1);
        mView.queryAllChatGptDaoResult(chatGptDaoList);
    }

    public void updateAllChatGptDao() {
        List<ChatGptDao> chatGptDaoList = mModel.queryAllChatGptDao(1);
        // An empty result does not call the view.
        if (chatGptDaoList.size() > 0) {
            mView.updateAllChatGptDaoResult(chatGptDaoList);
        }
    }

    public void resultCheckTodo() {
        List<ChatGptDao> chatGptDaoList = mModel.queryAllChatGptDao(1);
        mView.resultCheckTodo(chatGptDaoList);
    }

    public boolean isChatGpting() {
        return mModel.isChatGpting();
    }

    /**
     * Refused while a chat is already in progress. The view is told, and no record is created.
     */
    public void chatWithBodyBd(boolean isBluetoothDevice,String message) {
        if (mModel.isChatGpting()) {
            mView.isChatGpting();
            return;
        }
        long qid = mModel.createChatGptId();

        ChatGptDao chatGptDao = new ChatGptDao();
        chatGptDao.setQid(qid);
        chatGptDao.setCalendarTimeStamp(System.currentTimeMillis());
        chatGptDao.setCalendarTime(CalendarUtil.getCalendarAndTime3());
        chatGptDao.setSessionId(sessionId);
        chatGptDao.setQuestion(message);
        chatGptDao.setIsDeviceNotify(isBluetoothDevice);

        //缓存新问题，收到回复时按 qid 查找
        daoTempList.add(chatGptDao);
        // History is queried before the new question is saved, so it holds at most maxRequestCount
        // earlier records of this session, without the new one.
        int maxRequestCount = 2;
        List<ChatGptDao> chatGptDaoList = mModel.queryChatGptDaoBySessionId(sessionId, maxRequestCount);
        saveChatGptDao(chatGptDao);
        mView.newQuestion(chatGptDao);
        GptApiUtils.getInstance().chatWithBody(chatGptDao, chatGptDaoList, listener);
    }

    public void audio2TextByJsonBd(File pcmFile) {
        // The voice decoded here is always the watch's, so a failure sends the watch its status.
        GptApiUtils.getInstance().audio2TextByJson(true, pcmFile, textListener);
    }

    /**
     * Decodes the watch's Opus voice data and passes the decoder's state and message straight to
     * the view.
     */
    public void byteDataToPcmFile(GptVoiceInfo gptVoiceInfo) {
        VoiceDecodeUtils.decode(gptVoiceInfo.getVoiceOpusData(), new BaseDisposableObserver<VoiceDecodeBean>() {
            @Override
            public void onNext(VoiceDecodeBean bean) {
               mView.byteDataToPcmFileResult(bean.getState(),bean.getMsg());
            }
        });
    }


    /**
     * The device's reply is only logged.
     */
    public void setChatGptStatus(int status) {
        ChatGptStatus chatGptStatus = new ChatGptStatus();
        chatGptStatus.setStatus(status);
        UteLog.d(TAG, "setChatGptStatus 发送状态 status =" + status);
        mModel.setChatGptStatus(chatGptStatus, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptStatus result =" + result);
            }
        });
    }

    /** The finished answer to a question spoken on the watch goes back to the watch, once. */
    private void setChatGptAnswer(ChatGptDao chatGptDao) {
        if (!chatGptDao.getIsDeviceNotify() || chatGptDao.getIsSendToDevice()) {
            return;
        }
        // The sent flag is saved before the request is made, so a repeated ended chunk for the
        // same qid does not send the answer twice.
        chatGptDao.setIsSendToDevice(true);
        saveChatGptDao(chatGptDao);
        ChatGptAnswerContent answerContent = new ChatGptAnswerContent();
        answerContent.setAnswer(chatGptDao.getPrompt());
        mModel.setChatGptAnswer(answerContent, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d(TAG, "setChatGptAnswer result =" + result);
            }
        });
    }

    /**
     * Does nothing while the device is disconnected. Otherwise it sends the records from
     * getNoteChatGptDao. The result, sync state and progress are only logged.
     */
    public void syncChatGptMemoToDevice(){
        if(!mModel.isConnect()){
            return;
        }
        List<ChatGptDao> chatGptDaoList = mModel.getNoteChatGptDao();
        mModel.syncChatGptMemoToDevice(chatGptDaoList, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                UteLog.d("同步chatGpt备忘录  result = " + new Gson().toJson(result));
            }
        }, new ChatGptMemoSyncListener() {
            @Override
            public void onChatGptMemoSyncState(int state) {
                UteLog.d("onChatGptMemoSyncState  state = " + state);
            }

            @Override
            public void onChatGptMemoSyncProgress(int progress) {
                UteLog.d("onChatGptMemoSyncProgress  progress = " + progress);
            }
        });
    }
}
