// Stands in for a nadalsdk listener (the maker's watch SDK, which can't be had): a question spoken on the watch.
package com.yc.nadalsdk.listener;

import com.yc.nadalsdk.bean.GptVoiceInfo;

public interface GptVoiceListener {
    void onGptVoice(GptVoiceInfo gptVoiceInfo);
}
