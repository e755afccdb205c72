/*
 * Settings calls read or write SPDao straight away on the caller's thread. The style list and the
 * picture are left to GptApiUtils and its callbacks. Only setImageWatchFace touches the watch,
 * through the RK bridge and off the main thread.
 */
package com.yc.gloryfitpro.model.main.device;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.gptapi.PictureRequestBody;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The AI watch face: the model (AI provider) and draw style kept in SPDao, the drawing through
 * GptApiUtils, and the picture sent to the watch as its image watch face.
 */
public class AIWatchModelImpl extends BaseModel implements AIWatchModel {

    @Override
    public boolean isAIInitSuccess() {
        // A new AIAgentModelImpl is built on each call, so the answer is whatever that class
        // reports at the time; nothing is cached here.
        return new AIAgentModelImpl().isAIInitSuccess();
    }

    @Override
    public int getAIProvider() {
        return SPDao.getInstance().getDeviceAIProvider();
    }

    @Override
    public void setAIProvider(int provider) {
        SPDao.getInstance().setDeviceAIProvider(provider);
    }

    @Override
    public String getAIWatchStyle() {
        return SPDao.getInstance().getCurrentAIWatchStyle();
    }

    @Override
    public void setAIWatchStyle(String style) {
        SPDao.getInstance().setCurrentAIWatchStyle(style);
    }

    @Override
    public void getAIWatchStyleList(AISimpleCallback callback) {
        // Always the overseas style list, with 0 as the first argument; the list reaches only the
        // callback.
        GptApiUtils.getInstance().getAIWatchStyleOverseas(0, callback);
    }

    @Override
    public void aiImage(PictureRequestBody body, AIPictureCallback callback) {
        GptApiUtils.getInstance().aiImageWithBodyV3Overseas(body, callback);
    }

    /** The picture as the face's background, then the face sent; the watch answers the callback. */
    @Override
    public void setImageWatchFace(Bitmap bitmap, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer, FileService.Callback callback) {
        // defer runs both bridge calls only at subscription, on the io thread, and in order, so
        // the upload sends exactly the bitmap the first call returned. The observer gets the
        // upload's isSuccess on the main thread, and disposing compositeDisposable drops that
        // result. An exception from either call reaches observer.onError.
        compositeDisposable.add(Observable.defer(() -> {
            Bitmap face = getUteBleConnectionRk().setImageWatchFace(bitmap, 0).getData();
            return Observable.just(getUteBleConnectionRk().uploadImageWatchFace(face, callback).isSuccess());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
