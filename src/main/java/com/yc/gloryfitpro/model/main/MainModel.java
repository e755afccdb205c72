/*
 * Declares the main screen's calls: a history sync, the app version check, the user info fetch,
 * the blood-pressure service login and algorithm activation. The network calls take the caller's
 * CompositeDisposable and an observer for the result.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface MainModel {
    /**
     * Off the RK platform, the home refresh calls MainModelImpl's method of this name on its io
     * thread and counts the result as 0 records.
     */
    void syncAllHistoryData();

    void getAppUpdate(GetAppVersionRequest getAppVersionRequest, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> resultCallback);

    void getUserInfo(int loginStatus, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> resultCallback);

    /**
     * Logs in to the blood-pressure service for a new token.
     */
    void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> resultCallback);

    void activeElbsAlgorithm();
}
