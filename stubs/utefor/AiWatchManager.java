// Stands in for the utefor AiWatchManager (the maker's watch SDK, which can't be had): the watch's AI assistant screen.
package utefor;

import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;

import static standin.NadalReplies.*;

public class AiWatchManager {
    private static final AiWatchManager INSTANCE = new AiWatchManager();

    public static AiWatchManager getInstance() {
        return INSTANCE;
    }

    public Response<?> setAiWatchStatus(AIWatchStatus aiWatchStatus) {
        return write("aiWatchStatus", aiWatchStatus);
    }

    public Response<?> sendAiWatchVoiceContent(AIWatchVoiceContent aiWatchVoiceContent) {
        return write("aiWatchVoiceContent", aiWatchVoiceContent);
    }
}
