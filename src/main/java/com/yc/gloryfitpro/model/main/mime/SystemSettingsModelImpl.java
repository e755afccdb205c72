/*
 * Adds account deletion and data reset to the app-update call inherited from AboutModelImpl.
 * Deletion signs the account fields and posts them off the main thread, and reset hands off to the
 * mine-screen model.
 */
package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SystemSettingsModelImpl extends AboutModelImpl implements SystemSettingsModel {
    @Override
    public void deleteAccount(CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> resultCallback) {
        // Uses the user-info request type, carrying only the app id, openid and access token.
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.setAppid(LoginUtil.getAppID(SPDao.getInstance().getLoginStatus()));
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        compositeDisposable.add(getNetServiceApi().deleteAccount(formData(MD5Sig.encryptionContent(request.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void restAPPData() {
        // A new MainMineModelImpl is created on each call, and this class keeps no reference to
        // it.
        new MainMineModelImpl().restAPPData();
    }
}
