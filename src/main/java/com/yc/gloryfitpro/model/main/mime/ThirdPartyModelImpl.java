/*
 * Talks to the server for WeChat Sport authorisation and to Strava's OAuth endpoints. Each call is
 * one network request on an io thread, with its result delivered to the observer on the main
 * thread. Only the WeChat call is signed with MD5Sig; the Strava calls pass their values as
 * separate arguments.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ThirdPartyModelImpl extends BaseModel implements ThirdPartyModel {
    /**
     * The client id and secret identify this app to Strava in the token exchange.
     */
    public static final String STRAVA_CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
    private static final String STRAVA_CLIENT_SECRET = "YOUR_STRAVA_CLIENT_SECRET";

    /**
     * The watch's MAC and product name, signed with MD5Sig and sent as the "content" field.
     */
    @Override
    public void requestWeChatAuthorize(String mac, String productName, CompositeDisposable compositeDisposable, DisposableObserver<ResultWeChatAuthorize> disposableObserver) {
        JsonObject request = new JsonObject();
        request.addProperty("mac", mac);
        request.addProperty("productName", productName);
        String content = MD5Sig.encryptionContent(request.toString());

        compositeDisposable.add(getNetServiceApi()
                .requestWeChatAuthorize(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getStravaToken(String code, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // The authorization_code grant trades the code from Strava's redirect for tokens.
        compositeDisposable.add(getNetServiceApi()
                .getStravaToken(STRAVA_CLIENT_ID, STRAVA_CLIENT_SECRET, code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void cancelStravaOauth(String accessToken, CompositeDisposable compositeDisposable, DisposableObserver<StravaOauthTokenResult> disposableObserver) {
        // Only the access token is sent, and the result comes back as the same token result type.
        compositeDisposable.add(getNetServiceApi()
                .cancelStravaOauth(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
