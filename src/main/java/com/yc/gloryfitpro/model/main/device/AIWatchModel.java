/*
 * Contract for the AI watch face. The chosen AI provider and draw style are read and set
 * synchronously. The style list and a drawn picture arrive through callbacks. A bitmap is sent to
 * the watch, and its outcome goes to an RxJava observer.
 */
package com.yc.gloryfitpro.model.main.device;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.utils.gptapi.PictureRequestBody;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;

import io.reactivex.disposables.CompositeDisposable;

public interface AIWatchModel {
    boolean isAIInitSuccess();

    int getAIProvider();

    void setAIProvider(int provider);

    String getAIWatchStyle();

    void setAIWatchStyle(String style);

    void getAIWatchStyleList(AISimpleCallback callback);

    void aiImage(PictureRequestBody body, AIPictureCallback callback);

    void setImageWatchFace(Bitmap bitmap, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer, FileService.Callback callback);
}
