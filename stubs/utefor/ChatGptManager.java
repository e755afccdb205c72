// Stands in for the utefor ChatGptManager (the maker's watch SDK, which can't be had): the watch's chat assistant.
package utefor;

import com.yc.nadalsdk.bean.AIAgentMemoInfo;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.AIAgentMemoSyncListener;
import com.yc.nadalsdk.listener.ChatGptMemoSyncListener;
import com.yc.nadalsdk.listener.GptVoiceListener;

import java.util.List;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class ChatGptManager {
    private static final ChatGptManager INSTANCE = new ChatGptManager();

    private GptVoiceListener gptVoiceListener;

    public static ChatGptManager getInstance() {
        return INSTANCE;
    }

    /** Who hears the questions spoken on the watch; null for no one. */
    public void setGptVoiceListener(GptVoiceListener listener) {
        gptVoiceListener = listener;
    }

    /** The watch's wearer asks aloud: the watch sends the recorded Opus voice (a test or the run sets it off). */
    public void voiceRecorded(byte[] opus) {
        StandInWatch.get().answer(() -> {
            if (gptVoiceListener != null) gptVoiceListener.onGptVoice(new GptVoiceInfo(opus));
        });
    }

    public Response<Integer> getChatGptValue() {
        return read("chatGptValue", 0);
    }

    public Response<?> setChatGptValue(int value) {
        return write("chatGptValue", value);
    }

    public Response<?> setChatGptAnswer(ChatGptAnswerContent chatGptAnswerContent) {
        return write("chatGptAnswer", chatGptAnswerContent);
    }

    public Response<?> setChatGptFeatureList(List<Integer> list) {
        return write("chatGptFeatureList", list);
    }

    public Response<?> setChatGptModeList(List<Integer> list) {
        return write("chatGptModeList", list);
    }

    public Response<?> setChatGptStatus(ChatGptStatus chatGptStatus) {
        return write("chatGptStatus", chatGptStatus);
    }

    public Response<?> setChatGptVoice(ChatGptVoiceContent chatGptVoiceContent) {
        return write("chatGptVoice", chatGptVoiceContent);
    }

    public Response<?> syncAiAgentMemo(List<AIAgentMemoInfo> items, AIAgentMemoSyncListener listener) {
        return then(write("aiAgentMemo", items), () -> {
            listener.onAIAgentMemoSyncProgress(100);
            listener.onAIAgentMemoSyncState(SYNC_DONE);
        });
    }

    public Response<?> syncChatGptMemo(List<ChatGptMemoInfo> items, ChatGptMemoSyncListener listener) {
        return then(write("chatGptMemo", items), () -> {
            listener.onChatGptMemoSyncProgress(100);
            listener.onChatGptMemoSyncState(SYNC_DONE);
        });
    }
}
