/*
 * Extends the about-screen model with account deletion and a reset of the app's local data.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface SystemSettingsModel extends AboutModel {
    /** Removes the signed-in user's account on the server. */
    void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback);

    void restAPPData();
}
