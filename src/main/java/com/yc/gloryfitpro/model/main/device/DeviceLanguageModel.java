/*
 * Contract for the watch's language: setting and querying it, opening the JieLi file-system link,
 * uploading a pack, listing and deleting watch files, and choosing which old packs to remove. It
 * also fetches pack details from the server. Results come through observers, callbacks or a
 * Future.
 */
package com.yc.gloryfitpro.model.main.device;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.yc.gloryfitpro.net.entity.request.LanguageFileJlInfoRequest;
import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import io.reactivex.disposables.CompositeDisposable;

public interface DeviceLanguageModel {
    void setDeviceLanguage(int language, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer);

    void queryDeviceSupportLanguage(CompositeDisposable compositeDisposable, BaseDisposableObserver<Response<?>> observer);

    /**
     * The observer learns only whether the watch is JieLi. The auth outcome comes later, as the
     * error code in callback.onWatchSystemInit, with 0 meaning success.
     */
    void startWatchFaceRcspAuth(OnWatchCallback callback, CompositeDisposable compositeDisposable, BaseDisposableObserver<Boolean> observer);

    /**
     * The Future finishes when the transfer stops, while progress and the final outcome also go to
     * callback.
     */
    Future<?> uploadDeviceLanguage(WatchFaceFile watchFaceFile, FileService.Callback callback);

    /**
     * Its FatFile entries carry the names, paths and sizes that languagePacksToDeleteJl works
     * from.
     */
    void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback);

    void deleteWatchFaceJl(String file, OnFatFileProgressListener listener);

    /**
     * The server's packs on the watch to delete, in the order listed, until a pack of packSize fits
     * in the room the watch's file system reported.
     */
    List<String> languagePacksToDeleteJl(List<FatFile> files, long packSize, LanguageFileJlInfoResult packs);

    void getLanguageFileJl(LanguageFileJlInfoRequest request, CompositeDisposable compositeDisposable, BaseDisposableObserver<LanguageFileJlInfoResult> observer);

    /** Fetches the file; 0 when it is saved. */
    int downLoadFile(RequestDownLoad requestDownLoad);
}
