package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * The chat screen. newQuestionResult and onRecordingResult may come on a network thread.
 */
public interface ChatGPTView extends BaseView {
    void queryAllChatGptDaoResult(List<ChatGptDao> list);

    void updateAllChatGptDaoResult(List<ChatGptDao> list);

    void resultCheckTodo(List<ChatGptDao> list);

    void newQuestion(ChatGptDao chatGptDao);

    void newQuestionResult(ChatGptDao chatGptDao);

    /** A second question while one is still being answered. */
    void isChatGpting();

    /** state 1: text is the recognised speech; -1: it is the reason recognition failed. */
    void onRecordingResult(boolean isBluetoothDevice, String text, int state);

    /** state 1: msg is the path of the PCM file; -1: it is the reason decoding failed. */
    void byteDataToPcmFileResult(int state, String msg);
}
