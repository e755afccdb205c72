/*
 * Serves the online watch-face screens over the RK connection from BaseModel: listing faces,
 * sending a face file and switching the watch to a face. When DevicePlatform reports a non-RK
 * platform, the calls return an empty WatchFaceAll or false without talking to the watch. The list
 * and apply calls run on an io thread and deliver to the observer on the main thread. Their
 * subscriptions are added to the caller's CompositeDisposable, so disposing it cancels them.
 * uploadWatchFace runs on the caller's thread.
 */
package com.yc.gloryfitpro.watchface.model;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;
import com.yc.utesdk.watchface.bean.acts.WatchFaceParams;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Online watch faces through the RK bridge; only the RK platform is handled, so other platforms get
 * no faces.
 */
public class OnlineDialModelImpl extends BaseModel implements OnlineDialModel {
    private static final String TAG = "OnlineDialModelImpl";

    @Override
    public void getWatchFaces(CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> observer) {
        // defer holds back the platform check and the watch reads until subscription, so they run
        // on the io thread rather than the caller's.
        compositeDisposable.add(Observable.defer(() -> {
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                // A WatchFaceAll made here has a null list, the same result as when the watch's
                // parameters can't be read.
                return Observable.just(new WatchFaceAll());
            }
            // The watch's face configuration is read before its parameters are fetched, and that
            // order is kept.
            getUteBleConnectionRk().readDeviceWatchFaceConfiguration();
            Response<WatchFaceParams> params = getUteBleConnectionRk().getWatchFaceParams();
            if (!params.isSuccess() || params.getData() == null) {
                return Observable.just(new WatchFaceAll());
            }
            // The request gives the last connected watch's product name and the screen width and
            // height from the parameters. Its JSON text is passed through
            // RSAUtils.encryptByPublicKeyForSplitForChinese and formData to getWatchFaceByIds.
            JsonObject request = new JsonObject();
            request.addProperty("btname", SPDao.getInstance().getLastConnectBleProductName());
            request.addProperty("width", params.getData().getWidth());
            request.addProperty("height", params.getData().getHeight());
            UteLog.i(TAG, "getWatchFaceByIds " + request);
            return getNetServiceApi().getWatchFaceByIds(formData(RSAUtils.encryptByPublicKeyForSplitForChinese(request.toString())));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public boolean uploadWatchFace(String filePath, FileService.Callback callback) {
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        watchFaceFile.setFile(new File(filePath));
        // On a non-RK platform the && stops before any upload and gives false. Otherwise the
        // result is true unless the returned upload reports isCancelled.
        return DevicePlatform.getInstance().isRKPlatform() && !getUteBleConnectionRk().uploadWatchFace(watchFaceFile, callback).isCancelled();
    }

    @Override
    public void applyWatchFace(int id, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        compositeDisposable.add(Observable.fromCallable(() -> {
            ApplyWatchFace applyWatchFace = new ApplyWatchFace();
            applyWatchFace.setId(id);
            // Gives false on a non-RK platform without sending anything. Otherwise it returns the
            // watch's success flag for the apply request.
            return DevicePlatform.getInstance().isRKPlatform() && getUteBleConnectionRk().applyWatchFace(applyWatchFace).isSuccess();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
