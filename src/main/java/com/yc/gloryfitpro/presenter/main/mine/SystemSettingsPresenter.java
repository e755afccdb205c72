/*
 * Backs the system settings screen with a version check, logout and account deletion. The version
 * check and deletion go through SystemSettingsModel on the shared composite and dismiss loading on
 * every answer; logout is local and synchronous. Deletion ends in the same logout path, so the
 * view gets loggedOut only after flag 1 and the local data reset.
 */
package com.yc.gloryfitpro.presenter.main.mine;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.SystemSettingsModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mine.SystemSettingsView;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class SystemSettingsPresenter extends BasePresenter<SystemSettingsModel, SystemSettingsView> {
    public SystemSettingsPresenter(SystemSettingsModel model, SystemSettingsView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The answer is stored (it sets the new-version dot of the Mine tab) and shown. */
    public void getAppNewVersion() {
        mView.showLoading();
        // A new, empty request object is sent on each check.
        mModel.getAppUpdate(new GetAppVersionRequest(), mCompositeDisposable, new BaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult result) {
                UteLog.d("获取新版本返回 flag = " + result.getFlag());
                mView.dismissLoading();
                // Stored before the view sees it and whatever its flag, since the flag is only
                // logged here.
                SPDao.getInstance().setAppVersionResult(result);
                mView.showGetAppVersionResult(result);
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage() + "");
            }
        });
    }

    public void logout() {
        // The account is logged out locally before the view is told, so the next screen already
        // sees the logged-out state.
        LoginUtil.logout();
        mView.loggedOut();
    }

    /** Once the server has removed the account, the app's data is cleared and the user logged out. */
    public void deleteAccount() {
        mView.showLoading();
        mModel.deleteAccount(mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                UteLog.d("删除账号 flag = " + result.getFlag());
                mView.dismissLoading();
                if (result.getFlag() == 1) {
                    // Only on flag 1: data is reset, then logout; any other flag keeps the account
                    // and data and shows the flag's text.
                    mModel.restAPPData();
                    logout();
                } else {
                    mView.showError(NetErrorMessageUtils.getNetErrorMessage(result.getFlag()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage() + "");
            }
        });
    }
}
