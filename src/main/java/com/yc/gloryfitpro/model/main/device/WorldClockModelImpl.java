/*
 * Every method hands one WorldClockManager call to run, which executes it on the io thread. The
 * observer gets the Response itself on the main thread, not a success flag, so the caller checks
 * success and data.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import utefor.WorldClockManager;

/**
 * The watch's world clocks through the SDK's WorldClockManager, as brinotec.DeviceQueryApi reaches
 * them. Each call runs off the main thread and answers on it.
 */
public class WorldClockModelImpl extends BaseModel implements WorldClockModel {

    /**
     * Generic, so each observer receives the call's own Response type. A thrown exception goes to
     * observer.onError, and so does a null return, which fromCallable turns into a
     * NullPointerException. Disposing compositeDisposable drops any later result.
     */
    private <T> void run(Callable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(Observable.fromCallable(call)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> observer) {
        run(() -> WorldClockManager.getInstance().getWorldClockCount(), compositeDisposable, observer);
    }

    @Override
    public void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> observer) {
        run(() -> WorldClockManager.getInstance().getWorldClockInfoList(), compositeDisposable, observer);
    }

    @Override
    public void setWorldClock(List<WorldClockInfo> list, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> observer) {
        // A copy: the screen keeps editing its own list.
        List<WorldClockInfo> copy = new ArrayList<>(list);
        // The manager gets the copy when the call runs on the io thread, not when setWorldClock is
        // called.
        run(() -> WorldClockManager.getInstance().setWorldClockInfoList(copy), compositeDisposable, observer);
    }
}
