package com.yc.gloryfitpro.presenter.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds a screen's model and view. Requests started for the screen are added to
 * mCompositeDisposable, which unSubscribe clears.
 */
public abstract class BasePresenter<M, V> {
    protected M mModel;
    protected V mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * Starts the presenter's own work for its view; the screen calls it when it wants that work.
     */
    public abstract void subscribe();

    /**
     * Called by the base screens when the screen ends: drops what the presenter still has running.
     */
    public abstract void unSubscribe();
}
