/*
 * Backs the chat screens along two paths. Entry ids, counts, queries and saves go straight to the
 * DAO helper on the caller's thread. The answer, status and memo commands to the watch run on an
 * io thread and deliver their success flag on the main thread. The answer and status commands
 * share send, while the memo sync first builds its own list of memo items. The only field is the
 * static last id, which is guarded by the class lock.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The chat history in the database, and the chat state and notes sent to the watch.
 */
public class ChatGPTModelImpl extends BaseModel implements ChatGPTModel {
    /**
     * Last id handed out, shared by every instance so ids keep increasing across all model
     * objects; it is read and written only under the class lock.
     */
    private static long lastId;

    /** Ids are times in milliseconds, each one later than the last, so they also order the entries. */
    @Override
    public long createChatGptId() {
        synchronized (ChatGPTModelImpl.class) {
            // Example: with lastId 1000 and a clock of 1000 the result is 1001, and with a clock
            // of 1500 it is 1500. Several calls within one millisecond keep adding one, so ids may
            // run ahead of the clock.
            lastId = Math.max(lastId + 1, System.currentTimeMillis());
            return lastId;
        }
    }

    @Override
    public long createChatSessionId() {
        // Plain clock time with no lastId check, so calls within the same millisecond return the
        // same value.
        return System.currentTimeMillis();
    }

    @Override
    public long getChatGptDaoCount() {
        return getDaoHelper().getChatGptDaoCount();
    }

    @Override
    public long getChatGptNoteCount() {
        // Counted by loading the whole note list and taking its size.
        return getNoteChatGptDao().size();
    }

    @Override
    public List<ChatGptDao> getNoteChatGptDao() {
        return getDaoHelper().queryNoteChatGptDao();
    }

    @Override
    public boolean isChatGpting() {
        return getDaoHelper().isChatGpting();
    }

    @Override
    public List<ChatGptDao> queryAllChatGptDao(int order) {
        return getDaoHelper().queryAllChatGptDao(order);
    }

    @Override
    public ChatGptDao queryChatGptDaoByGptId(long qid) {
        return getDaoHelper().queryChatGptDaoByQid(qid);
    }

    @Override
    public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int count) {
        return getDaoHelper().queryChatGptDaoBySessionId(sessionId, count);
    }

    @Override
    public List<ChatGptDao> queryNoFinishChatGptDao() {
        return getDaoHelper().queryNoFinishChatGptDao();
    }

    @Override
    public void saveChatGptDao(ChatGptDao chatGptDao) {
        getDaoHelper().saveChatGptDao(chatGptDao);
    }

    @Override
    public void saveChatGptDao(List<ChatGptDao> list) {
        getDaoHelper().saveChatGptDao(list);
    }

    @Override
    public void setChatGptAnswer(ChatGptAnswerContent answerContent, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer) {
        send(() -> DeviceQueryApi.getInstance().setChatGptAnswer(answerContent), compositeDisposable, observer);
    }

    @Override
    public void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer) {
        send(() -> DeviceQueryApi.getInstance().setChatGptStatus(chatGptStatus), compositeDisposable, observer);
    }

    /** Sends a command to the watch off the main thread; the observer gets whether it succeeded. */
    private void send(Callable<Response<?>> command, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer) {
        // defer delays command.call() until subscription, so the watch is queried on the io thread
        // rather than the caller's thread. An exception thrown by the command reaches the
        // observer's onError.
        compositeDisposable.add(Observable.defer(() -> Observable.just(command.call().isSuccess()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer, ChatGptMemoSyncListener listener) {
        // The ChatGptDao list is read when the observable subscribes on the io thread, not when
        // this method is called.
        compositeDisposable.add(Observable.defer(() -> {
            List<ChatGptMemoInfo> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ChatGptMemoInfo item = new ChatGptMemoInfo();
                item.setQuestion(list.get(i).getQuestion());
                // The stored prompt becomes the memo's answer and the note timestamp becomes its
                // time; an empty list sends an empty memo list.
                item.setAnswer(list.get(i).getPrompt());
                item.setTime(list.get(i).getNoteTimeStamp());
                items.add(item);
            }
            // The listener is handed to the SDK together with the items, while the observer only
            // gets the final success flag.
            return Observable.just(DeviceQueryApi.getInstance().syncChatGptMemo(items, listener).isSuccess());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
