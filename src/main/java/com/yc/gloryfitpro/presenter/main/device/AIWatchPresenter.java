/*
 * Drives the AI watch face screen. subscribe builds the model list and the style list, and
 * setLargeMode stores the chosen provider and then rebuilds both lists. draw asks the model for a
 * picture from a trimmed prompt, and sendToWatch pushes a bitmap to the watch as its face. Each
 * step goes through mModel and answers through mView. The style fetch and the drawing only reach
 * the service while mModel.isAIInitSuccess() is true. Every subscription is added to
 * mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltavan.lib.data.DrawStyle;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIWatchModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.AIWatchView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.gptapi.PictureRequestBody;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.LargeModeBean;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI watch face: the model and draw style chosen (and kept), a picture drawn from a prompt,
 * then sent to the watch as its watch face. The AI service is asked only once the AI SDK is
 * initialised for the bound watch.
 */
public class AIWatchPresenter extends BasePresenter<AIWatchModel, AIWatchView> {
    private static final String TAG = "AIWatchPresenter--";
    /** The models offered, numbered as GptApiUtils numbers its providers. */
    private static final int[] LARGE_MODES = {1, 0};

    public AIWatchPresenter(AIWatchModel model, AIWatchView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        queryLargeModeList();
        fetchStyleList();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * An entry is marked selected only when its type equals the stored provider, so a stored value
     * other than 1 or 0 leaves no entry selected.
     */
    public void queryLargeModeList() {
        List<LargeModeBean> list = new ArrayList<>();
        for (int type : LARGE_MODES) {
            list.add(new LargeModeBean(type, R.drawable.ai_watch_enter_icon, type == mModel.getAIProvider()));
        }
        mView.largeModeListResult(list);
    }

    public void setLargeMode(int type) {
        // The provider is stored before both lists are rebuilt, so the selected mark and the
        // fetched styles come from the new provider.
        mModel.setAIProvider(type);
        queryLargeModeList();
        fetchStyleList();
    }

    public void fetchStyleList() {
        // The view still gets an answer when the SDK is not ready: an empty list with the stored
        // style, so it can show which style is kept.
        if (!mModel.isAIInitSuccess()) {
            mView.styleListResult(new ArrayList<>(), mModel.getAIWatchStyle());
            return;
        }
        mModel.getAIWatchStyleList(new AISimpleCallback() {
            @Override
            public void onSuccess(String result) {
                // The provider hands on the styles as JSON, or "" when it has none.
                List<DrawStyle> list = TextUtils.isEmpty(result) ? new ArrayList<>()
                        : new Gson().fromJson(result, new TypeToken<List<DrawStyle>>() {}.getType());
                mView.styleListResult(list, mModel.getAIWatchStyle());
            }
        });
    }

    public void setStyle(int style) {
        // The style is kept as its decimal string, so 3 is stored as "3".
        mModel.setAIWatchStyle(String.valueOf(style));
    }

    public void draw(String prompt) {
        // A prompt made only of spaces counts as empty, and the trimmed text is what gets sent, so
        // "  cat " goes out as "cat".
        if (TextUtils.isEmpty(prompt.trim())) {
            mView.showError(StringUtil.getInstance().getStringResources(R.string.ai_watch_prompt_empty));
            return;
        }
        if (!mModel.isAIInitSuccess()) {
            mView.showError(StringUtil.getInstance().getStringResources(R.string.chat_gpt_not_ready));
            return;
        }
        // Loading starts only once both checks pass, and drawResult is its sole answer: a file
        // with a null message, or null with the failure message.
        mView.showLoading();
        PictureRequestBody body = new PictureRequestBody();
        body.setContent(prompt.trim());
        mModel.aiImage(body, new AIPictureCallback() {
            @Override
            public void onSuccess(File file) {
                mView.drawResult(file, null);
            }

            @Override
            public void onFail(int code, String message) {
                UteLog.d(TAG, "draw onFail code = " + code + ",message = " + message);
                mView.drawResult(null, message);
            }
        });
    }

    public void sendToWatch(Bitmap picture) {
        // The observer hears whether the transfer started. A refusal is reported as a failure at
        // once, while a true start leaves the outcome to the FileService callback below.
        mModel.setImageWatchFace(picture, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean started) {
                if (!started) {
                    mView.sendToWatchResult(false);
                }
            }
        }, new FileService.Callback() {
            @Override
            public void onProgress(int progress, int total) {
                // Progress is only logged; the view hears only completion or failure.
                UteLog.d(TAG, "sendToWatch progress = " + progress);
            }

            @Override
            public void onCompleted() {
                mView.sendToWatchResult(true);
            }

            @Override
            public void onFail(int errorCode, Throwable e) {
                mView.sendToWatchResult(false);
            }
        });
    }
}
