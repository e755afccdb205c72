/*
 * Sends two requests about one friend to the server: setting a note and deleting the friend. Each
 * call reads the app id for the current login type, the openID and the access token from SPDao,
 * shows a loading and calls the model. A result flag of 1 is success. Any other flag is turned
 * into an ApiException with the matching message and sent through the observer's own onError, so
 * one path closes the loading and shows the error text.
 */
package com.yc.gloryfitpro.presenter.main.friends;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.friends.FriendsModel;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

public class FriendInfoPresenter extends BasePresenter<FriendsModel, FriendsListView> {
    public FriendInfoPresenter(FriendsModel model, FriendsListView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * 设置备注
     */
    public void setNote(String friendId,String note){
        // Credentials are read on each call, so the request uses whatever login is stored at that
        // moment.
        String appkey= LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID=SPDao.getInstance().getOpenID();
        String userToken=SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.setNote(appkey,openID,userToken,friendId,note, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if(result.getFlag()==1){
                    mView.dismissLoading();
                    mView.setNoteSuccess();
                }else {
                    // Reusing onError keeps server refusals and transport errors on the same
                    // close-and-show path.
                    onError(new ApiException(result.getFlag(), NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // String.valueOf turns a null message into the text "null" instead of throwing
                // while the error is shown.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 删除好友
     */
    public void cancelfriends(String friendId, String friendName){
        // Same credential reading as setNote; friendName is sent along with the id.
        String appkey= LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID=SPDao.getInstance().getOpenID();
        String userToken=SPDao.getInstance().getAccessToken();

        mView.showLoading();
        mModel.cancelfriends(appkey,openID,userToken,friendId,friendName, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if(result.getFlag()==1){
                    mView.dismissLoading();
                    mView.deletFriendSuccess();
                }else {
                    // A refused delete is shown as the server's error text, and deletFriendSuccess
                    // is not called.
                    onError(new ApiException(result.getFlag(), NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }
}
