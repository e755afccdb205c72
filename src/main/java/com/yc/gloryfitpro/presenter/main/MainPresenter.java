/*
 * Presenter for the main screen: it checks for a newer app version, verifies that the login token
 * still works, refreshes a separate service token and asks the model to activate an algorithm.
 * Each server result is saved in SPDao, passed to MainView, or both. Subscriptions passed to
 * mCompositeDisposable are disposed when unSubscribe clears it.
 */
package com.yc.gloryfitpro.presenter.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class MainPresenter extends BasePresenter<MainModel,MainView> {
    public MainPresenter(MainModel mainModel, MainView mainView) {
        super(mainModel, mainView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void getAppNewVersion() {
        GetAppVersionRequest request = getAppVersionRequest() ;
        mModel.getAppUpdate(request, mCompositeDisposable, new BaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult getAppVersionResult) {
                // The result is stored before the view sees it, so other screens can read it back
                // from SPDao.
                SPDao.getInstance().setAppVersionResult(getAppVersionResult);
                mView.showGetAppVersionResult(getAppVersionResult);
                UteLog.d("获取新版本返回 = "+new Gson().toJson(getAppVersionResult));
            }

            // The empty handler means a failed version check shows nothing to the user.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 校验token是否有效
     */
    public void checkLoginTokenUseful() {
        // Without a stored login there is no token to check, so no request is made.
        if (!SPDao.getInstance().isLogin()) {
            return;
        }
        int loginType = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginType, mCompositeDisposable, new BaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult userInfoResult) {
                UteLog.d("首页获取用户信息返回 = " + new Gson().toJson(userInfoResult));
                // Only flags -3 and -15 are treated as an expired token. They clear the login and
                // then tell the view, while any other flag is ignored.
                if (userInfoResult.getFlag() == -3 ||  userInfoResult.getFlag() == -15) {
                    // 退出登录
                    LoginUtil.logout();
                    mView.loginTokenIsUnuseful();
                }
            }

        });
    }

    /**
     * 更新恒爱的Token
     */
    public void refreshElbpToken() {
        mModel.elBpLogin(mCompositeDisposable, new BaseDisposableObserver<LoginElBpResult>() {
            @Override
            public void onNext(LoginElBpResult loginResult) {
                UteLog.e("恒爱登录 = result = " + loginResult.toString());
                // The token is replaced only on a successful status with data present; otherwise
                // the previously stored token stays.
                if (loginResult.isStatus() && loginResult.getData() != null) {
                    SPDao.getInstance().setElToken(loginResult.getData().getToken());
                }
            }
        });
    }

    public void activeElbsAlgorithm() {
        mModel.activeElbsAlgorithm();
    }



    private GetAppVersionRequest getAppVersionRequest() {
        GetAppVersionRequest request = new GetAppVersionRequest();
        // The numeric version code is sent as a string, and the imei field is always empty.
        request.setVersioncode(String.valueOf(getAppVersionCode()));
        request.setLanguage(LanguageUtils.getInstance().getPhoneLanguage()) ;
        request.setImei("");
        request.setAppkey("YOUR_APP_KEY");
        return request;
    }


    /**
     * 获取APP版本号
     */
    private int getAppVersionCode() {
        // Stays 0 when the package lookup throws NameNotFoundException, so the request then
        // carries "0".
        int appVersion = 0;
        try {
            PackageInfo info = MyApplication.getMyApp().getPackageManager().getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
            appVersion = info.versionCode;
            // A negative version code is clamped to 0.
            if (appVersion < 0) return 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }
}
