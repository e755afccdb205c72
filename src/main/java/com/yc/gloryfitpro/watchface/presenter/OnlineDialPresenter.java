/*
 * Loads the face list and installs a face in three stages: on an io thread the face is downloaded
 * to a local file and its upload to the watch is started, upload progress is reported, and once
 * the upload completes the watch is asked to apply the face. Each subscription goes into the
 * inherited mCompositeDisposable or is handed to the model with it, so clearing it disposes a
 * pending list load, download or apply. The FileService callback posts every event to the main
 * thread before it touches the view. A failure at any stage ends in installWatchFaceResult(false);
 * success is reported only from applyWatchFace's answer.
 */
package com.yc.gloryfitpro.watchface.presenter;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.OnlineDialModel;
import com.yc.gloryfitpro.watchface.view.OnlineDialView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the server's faces for the watch; installing one downloads it, sends it to the watch with
 * its progress, then has the watch show it.
 */
public class OnlineDialPresenter extends BasePresenter<OnlineDialModel, OnlineDialView> {
    public OnlineDialPresenter(OnlineDialModel model, OnlineDialView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear, unlike dispose, leaves the composite usable, so later calls can still add to it.
        mCompositeDisposable.clear();
    }

    public void getWatchFaces() {
        mView.showLoading();
        mModel.getWatchFaces(mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll t) {
                mView.dismissLoading();
                // Only flag 1 with a non-null list shows faces; any other flag, or a null list,
                // gives an empty list, and the view shows its no-faces text.
                mView.showWatchFaces(t.getFlag() == 1 && t.getList() != null ? t.getList() : new ArrayList<>());
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e("OnlineDialPresenter", "getWatchFaces " + e);
                mView.dismissLoading();
                // A failed load also ends the loading state and shows an empty list rather than
                // leaving the old list in place.
                mView.showWatchFaces(new ArrayList<>());
            }
        });
    }

    /** Keeps the face's file in dir while it is sent. */
    public void installWatchFace(WatchFaceAll.WatchFace face, File dir) {
        // The file name comes from the face id, so id 12 gives watchface_12.bin in dir, and
        // installing the same face again gives the same path.
        RequestDownLoad requestDownLoad = new RequestDownLoad(face.getFile(), new File(dir, "watchface_" + face.getId() + ".bin").getPath());
        FileService.Callback callback = new FileService.Callback() {
            @Override
            public void onProgress(int progress, int total) {
                // Multiplying before dividing keeps the integer percent exact: 512 of 2048 gives
                // 51200 / 2048 = 25, where 512 / 2048 * 100 would give 0.
                AndroidSchedulers.mainThread().scheduleDirect(() -> mView.uploadWatchFaceProgress(progress * 100 / total));
            }

            @Override
            public void onCompleted() {
                // The watch is asked to switch faces only after the whole file has arrived; the
                // final result then comes from applyWatchFace.
                AndroidSchedulers.mainThread().scheduleDirect(() -> applyWatchFace(face.getId()));
            }

            @Override
            public void onFail(int errorCode, Throwable e) {
                UteLog.e("OnlineDialPresenter", "uploadWatchFace " + e);
                AndroidSchedulers.mainThread().scheduleDirect(() -> mView.installWatchFaceResult(false));
            }
        };
        // The download must return 0 before the upload starts, and && skips the upload otherwise.
        // The Boolean only says whether sending began; how it ends arrives later through callback.
        mCompositeDisposable.add(Observable.fromCallable(() -> mModel.downLoadFile(requestDownLoad) == 0
                        && mModel.uploadWatchFace(requestDownLoad.getFilePath(), callback))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean started) {
                        // Only a refusal is reported here; when sending began, the callback's
                        // onCompleted or onFail decides the result.
                        if (!started) {
                            mView.installWatchFaceResult(false);
                        }
                    }
                }));
    }

    /**
     * Runs after the upload has completed. The watch's answer goes straight to the view, and an
     * error counts as a failure.
     */
    private void applyWatchFace(int id) {
        mModel.applyWatchFace(id, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean t) {
                mView.installWatchFaceResult(t);
            }

            @Override
            public void onError(Throwable e) {
                mView.installWatchFaceResult(false);
            }
        });
    }
}
