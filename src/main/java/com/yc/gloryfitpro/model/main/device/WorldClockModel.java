/*
 * Contract for the watch's world clocks: how many it supports, the current list, and replacing
 * that list. Each is answered as the SDK's Response to an observer whose subscription goes into
 * the given CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface WorldClockModel {
    void querySupportWorldClockCount(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> observer);

    void queryWorldClock(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<WorldClockInfo>>> observer);

    void setWorldClock(List<WorldClockInfo> list, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> observer);
}
