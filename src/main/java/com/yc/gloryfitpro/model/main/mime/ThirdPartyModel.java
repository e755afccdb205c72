package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The third-party programs' calls: WeChat Sport authorisation of the bound watch, and Strava's
 * OAuth code exchange and deauthorisation.
 */
public interface ThirdPartyModel {
    void requestWeChatAuthorize(String mac, String productName, CompositeDisposable compositeDisposable, DisposableObserver<ResultWeChatAuthorize> disposableObserver);

    void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);

    void cancelStravaOauth(String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver);
}
