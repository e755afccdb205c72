/*
 * Declares the chat store and watch link used by the chat screens. It covers id creation, counts
 * and queries over saved chat entries, and saving one or many entries. It also declares the
 * connection and busy checks and three watch commands. Each watch command takes a
 * CompositeDisposable to hold its subscription and reports its success to a Boolean observer.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public interface ChatGPTModel {
    long createChatGptId();

    long createChatSessionId();

    long getChatGptDaoCount();

    long getChatGptNoteCount();

    List<ChatGptDao> getNoteChatGptDao();

    boolean isChatGpting();

    boolean isConnect();

    List<ChatGptDao> queryAllChatGptDao(int order);

    ChatGptDao queryChatGptDaoByGptId(long qid);

    List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int count);

    List<ChatGptDao> queryNoFinishChatGptDao();

    void saveChatGptDao(ChatGptDao chatGptDao);

    void saveChatGptDao(List<ChatGptDao> list);

    /**
     * Disposing the passed CompositeDisposable stops the observer from receiving the success flag.
     */
    void setChatGptAnswer(ChatGptAnswerContent answerContent, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer);

    void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer);

    void syncChatGptMemoToDevice(List<ChatGptDao> list, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer, ChatGptMemoSyncListener listener);
}
