/*
 * Each watch call checks the platform and then goes to a singleton (the RK bridge, WatchOpImpl or
 * WatchFaceManager); RxJava calls run on the io thread and answer on the main thread.
 * languagePacksToDeleteJl starts from the room that startWatchFaceRcspAuth stores after a
 * successful init, otherwise from whatever room was stored last. Its other inputs are the listed
 * watch files and the server's pack details, and the paths it returns can then go to
 * deleteWatchFaceJl.
 */
package com.yc.gloryfitpro.model.main.device;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import utefor.WatchFaceManager;

/**
 * The watch language goes through the RK bridge (commands 78 and 79), on a JieLi watch too. A JieLi
 * language pack is fetched from the server (BaseModel's plain download) and sent into the watch's
 * file system over its RCSP link, where listing and deleting files also go; only a JieLi watch
 * offers that link.
 */
public class DeviceLanguageModelImpl extends BaseModel implements DeviceLanguageModel {
    private static final String TAG = "DeviceLanguageModelImpl";

    @Override
    public void setDeviceLanguage(int language, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer) {
        // && short-circuits, so a watch that is neither RK nor JieLi yields false without any
        // command being sent.
        compositeDisposable.add(Observable.fromCallable(() -> (DevicePlatform.getInstance().isRKPlatform() || DevicePlatform.getInstance().isJLPlatform())
                        && getUteBleConnectionRk().setDeviceLanguage(language).isSuccess())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void queryDeviceSupportLanguage(CompositeDisposable compositeDisposable, BaseDisposableObserver<Response<?>> observer) {
        // Other platforms get a Response built here with code 408 rather than one from the watch.
        compositeDisposable.add(Observable.fromCallable(() -> DevicePlatform.getInstance().isRKPlatform() || DevicePlatform.getInstance().isJLPlatform()
                        ? getUteBleConnectionRk().queryDeviceCurrentLanguage() : new Response<>(408))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void startWatchFaceRcspAuth(OnWatchCallback callback, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer) {
        boolean jl = DevicePlatform.getInstance().isJLPlatform();
        UteLog.i(TAG, "startWatchFaceRcspAuth isJLPlatform = " + jl);
        // The observer is told the platform check at once, whatever the auth result, which comes
        // only through callback.
        compositeDisposable.add(Observable.just(jl).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
        if (!jl) {
            callback.onWatchSystemInit(-1);
            return;
        }
        // Once the file system is up, its room is what the server's language pack may take.
        WatchOpImpl.getInstance().startRcspAuth(new OnWatchCallback() {
            @Override
            public void onWatchSystemInit(int error) {
                // Only a successful init (error 0) stores the room. On failure the old stored
                // value stays, and the error still reaches the caller's callback.
                if (error == 0) {
                    SPDao.getInstance().setJlLanguageSizeMax(WatchOpImpl.getInstance().getFileSpace());
                }
                callback.onWatchSystemInit(error);
            }
        });
    }

    @Override
    public Future<?> uploadDeviceLanguage(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        // Non-JieLi watches send the file through WatchFaceManager, which returns its own Future.
        if (!DevicePlatform.getInstance().isJLPlatform()) {
            return WatchFaceManager.getInstance().sendWatchFace(watchFaceFile, callback);
        }
        // The JieLi transfer gives no Future of its own, so this one is completed from onStop.
        FutureImpl future = new FutureImpl();
        WatchOpImpl.getInstance().createWatchFile(watchFaceFile.getFile().getPath(), new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                UteLog.i(TAG, "uploadDeviceLanguage " + filePath);
            }

            @Override
            public void onProgress(float progress) {
                // The float is cut to an int and reported out of 100, so 42.7 becomes 42 of 100.
                callback.onProgress((int) progress, 100);
            }

            @Override
            public void onStop(int result) {
                // Result 0 gives setDone(true) and onCompleted. Any other result gives
                // setDone(false), marks the Future cancelled and passes the code to onFail.
                future.setDone(result == 0);
                if (result == 0) {
                    callback.onCompleted();
                } else {
                    future.setCancelled(true);
                    callback.onFail(result, null);
                }
            }
        });
        return future;
    }

    @Override
    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        WatchOpImpl.getInstance().listWatchList(callback);
    }

    @Override
    public void deleteWatchFaceJl(String file, OnFatFileProgressListener listener) {
        WatchOpImpl.getInstance().deleteWatchFile(file, listener);
    }

    @Override
    public List<String> languagePacksToDeleteJl(List<FatFile> files, long packSize, LanguageFileJlInfoResult packs) {
        // Starts from the stored room and subtracts every listed file, leaving what is free now;
        // with no files it is the whole room.
        long free = SPDao.getInstance().getJlLanguageSizeMax();
        for (FatFile file : files) {
            free -= file.getSize();
        }
        List<String> oldPacks = new ArrayList<>();
        // Packs are taken in list order, and only while free is still short, each adding back its
        // own size. Example: room 1000, pack A 300, other file B 200, pack C 400, packSize 350.
        // Free starts at 100; A goes (free 400), B is no pack, and C stays since 400 ≥ 350, giving
        // [A]. If the packs run out first, all of them are returned though free may stay below
        // packSize.
        for (FatFile file : files) {
            if (free < packSize && packs.isLanguagePack(file.getName())) {
                oldPacks.add(file.getPath());
                free += file.getSize();
            }
        }
        return oldPacks;
    }

    @Override
    public void getLanguageFileJl(LanguageFileJlInfoRequest request, CompositeDisposable compositeDisposable, BaseDisposableObserver<LanguageFileJlInfoResult> observer) {
        // The request's toString text is encrypted with the public key before being sent as form
        // data; the parsed result reaches the observer on the main thread.
        String encryptRequest = RSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getLanguageFileJl(formData(encryptRequest))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }
}
