package com.yc.gloryfitpro.widgets.thread;

import com.yc.gloryfitpro.log.UteLog;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for one answer: subclasses handle onNext; an error they do not handle is only logged.
 */
public abstract class BaseDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        UteLog.e("BaseDisposableObserver", "onError " + e);
    }

    @Override
    public void onComplete() {
    }
}
