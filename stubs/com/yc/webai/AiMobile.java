// Stand-in for com.yc.webai.AiMobile, the entry of the maker's AI service, which can't be had here:
// whatever needs the service's answer fails, on the main looper, with "AI service not available";
// its pages do not open and it has no pending picture tasks.
package com.yc.webai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiMobile {
    private static final String UNAVAILABLE_CODE = "503";
    private static final String UNAVAILABLE = "AI service not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, String uid, ArrayList<WatchInfo> watches, InitCallback callback) {
        MAIN.post(() -> callback.onFailure(UNAVAILABLE));
    }

    public static void setLanguage(Context context, String language) {
    }

    public static void start(Context context, HType type, String watchId, ArrayList<WatchInfo> watches) {
    }

    public static void voice2Text(Context context, String watchId, File voice, String format, ASTTCallBack callback) {
        MAIN.post(() -> callback.failed(unavailable()));
    }

    public static void drawByText(Context context, String watchId, String text, String format, ADrawCallBack callback) {
        MAIN.post(() -> callback.failed(unavailable()));
    }

    public static void chatByText(Context context, String watchId, String question, String sessionId, AChatCallBack callback) {
        MAIN.post(() -> callback.failed(unavailable()));
    }

    public static void setImageWatchFaceProgress(Context context, int progress) {
    }

    public static void setImageWatchFaceState(Context context, int state) {
    }

    public static List<WaitDoneInfo> getAllWaitDone(Context context) {
        return new ArrayList<>();
    }

    private static ErrorCode unavailable() {
        return new ErrorCode(UNAVAILABLE_CODE, UNAVAILABLE);
    }
}
