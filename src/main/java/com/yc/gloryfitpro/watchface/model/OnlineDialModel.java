package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.listener.FileService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface OnlineDialModel {
    /** Reads the watch's face parameters, then asks the server for the faces that fit them. */
    void getWatchFaces(CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> observer);

    /** Fetches the file; 0 when it is saved. Blocks. */
    int downLoadFile(RequestDownLoad requestDownLoad);

    /** Sends the file to the watch; the callback hears its progress and end. Blocks until the watch is ready. */
    boolean uploadWatchFace(String filePath, FileService.Callback callback);

    void applyWatchFace(int id, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
