/*
 * Links the account to two outside services and keeps the view's connection state in step.
 * requestWeChatAuthorize reads the bound watch from SPDao and passes the returned ticket to the
 * view. getStravaToken stores both Strava tokens and reports connected on success, or reports
 * disconnected on failure. cancelStravaOauth clears the tokens locally before asking Strava to
 * revoke them. All requests go into mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.ThirdPartyModel;
import com.yc.gloryfitpro.net.entity.result.main.mine.ResultWeChatAuthorize;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.ThirdPartyView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * WeChat Sport authorisation of the bound watch and the Strava connection; Strava's tokens are
 * kept in SPDao (StravaTokenInterceptor sends the access token).
 */
public class ThirdPartyPresenter extends BasePresenter<ThirdPartyModel, ThirdPartyView> {

    public ThirdPartyPresenter(ThirdPartyModel model, ThirdPartyView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Asks WeChat to authorise the bound watch (its MAC and product name, as the Mine tab reads them). */
    public void requestWeChatAuthorize() {
        String mac = SPDao.getInstance().getSearchConnectBleMac();
        String productName = SPDao.getInstance().getLastConnectBleProductName();
        mView.showLoading();
        mModel.requestWeChatAuthorize(mac, productName, mCompositeDisposable, new BaseDisposableObserver<ResultWeChatAuthorize>() {
            @Override
            public void onNext(ResultWeChatAuthorize result) {
                if (result.getFlag() == 1) {
                    mView.dismissLoading();
                    mView.weChatAuthorizeSuccess(result.getQrticket());
                } else {
                    // A flag other than 1 goes to onError as an ApiException with the server's
                    // message, so loading is dismissed and the message shown on the same path as a
                    // network error.
                    onError(new ApiException(result.getFlag(), result.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e("ThirdPartyPresenter", "requestWeChatAuthorize " + e);
                mView.dismissLoading();
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the view.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /** Exchanges the code Strava's authorisation page returned for the tokens. */
    public void getStravaToken(String code) {
        mView.showLoading();
        mModel.getStravaToken(code, mCompositeDisposable, new BaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                mView.dismissLoading();
                // Stored before the view hears of the connection, so any Strava API request it
                // starts next already gets the bearer header from StravaTokenInterceptor.
                SPDao.getInstance().setStravaAccessToken(result.getAccess_token());
                SPDao.getInstance().setStravaRefreshToken(result.getRefresh_token());
                mView.stravaConnectChanged(true);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e("ThirdPartyPresenter", "getStravaToken " + e);
                mView.dismissLoading();
                mView.stravaConnectChanged(false);
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /** Forgets Strava's tokens and tells Strava to revoke them. */
    public void cancelStravaOauth() {
        // Read before clearing, because the revoke call below still needs the token after SPDao no
        // longer holds it.
        String accessToken = SPDao.getInstance().getStravaAccessToken();
        SPDao.getInstance().setStravaAccessToken("");
        SPDao.getInstance().setStravaRefreshToken("");
        // The view is told of the disconnect at once, without waiting for Strava; the revoke
        // call's answer is ignored.
        mView.stravaConnectChanged(false);
        mModel.cancelStravaOauth(accessToken, mCompositeDisposable, new BaseDisposableObserver<StravaOauthTokenResult>() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
            }
        });
    }
}
