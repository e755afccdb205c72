/*
 * Sends single profile changes to the server and reports each success to the view. Each update
 * method builds a request with one field set and hands it to send with a callback; the avatar
 * method sets no field and passes the file instead. send shows loading and picks the model's plain
 * or file overload by whether a file was given. On a flag-1 answer it stores any returned avatar
 * address in SPDao before calling the callback. Requests are tracked in mCompositeDisposable,
 * which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.login;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.login.BaseUserModel;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.presenter.main.login.LoginFragmentPresenter;
import com.yc.gloryfitpro.ui.view.login.NewPersonageView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.io.File;

/**
 * Profile edits: each sends one changed field (user/setuser) and reports it back once the server
 * has it; the avatar goes as a file, and its new address comes back in the answer.
 */
public class PersonagePresenter extends BasePresenter<BaseUserModel, NewPersonageView> {

    public PersonagePresenter(BaseUserModel model, NewPersonageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void updateHeadSculpture(File file) {
        // Sends an empty request alongside the file; the success callback gets no request, because
        // the new address is taken from the answer in send.
        send(new UpdateUserInfoRequest(), file, () -> mView.updateHeadSculptureSuccess());
    }

    public void updateNickname(String nick) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setNick(nick);
        send(request, null, () -> mView.updateNicknameSuccess(request));
    }

    /** Sex as the server writes it: "1" male, "2" female. */
    public void updateSex(boolean male) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setSex(male ? "1" : "2");
        send(request, null, () -> mView.updateSexSuccess(request));
    }

    public void updateAge(int age) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setAge(String.valueOf(age));
        send(request, null, () -> mView.updateAgeSuccess(request));
    }

    public void updateHeight(int cm) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setStature(String.valueOf(cm));
        send(request, null, () -> mView.updateHeightSuccess(request));
    }

    public void updateWeight(float kg) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // String.valueOf of a float always keeps a decimal, so 70 kg is sent as "70.0".
        request.setWeight(String.valueOf(kg));
        send(request, null, () -> mView.updateWeightSuccess(request));
    }

    private void send(UpdateUserInfoRequest request, File file, Runnable success) {
        mView.showLoading();
        BaseDisposableObserver<BaseResultBean> observer = new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // Any flag other than 1 takes the same error path through the shared apiError
                // helper, so the view never gets a success callback for it.
                if (result.getFlag() != 1) {
                    onError(LoginFragmentPresenter.apiError(result));
                    return;
                }
                // Only a UserInfoResult answer can carry the avatar address; for any other answer
                // type, or an empty headurl, the stored portrait is left as it was.
                UserInfoResult.UserInfo info = result instanceof UserInfoResult ? ((UserInfoResult) result).getRet() : null;
                if (info != null && !TextUtils.isEmpty(info.getHeadurl())) {
                    SPDao.getInstance().setPersonageHeadPortrait(info.getHeadurl());
                }
                mView.dismissLoading();
                success.run();
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage());
            }
        };
        if (file == null) {
            mModel.setUserInfo(request, mCompositeDisposable, observer);
        } else {
            mModel.setUserInfo(request, file, mCompositeDisposable, observer);
        }
    }
}
