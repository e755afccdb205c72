/*
 * Handles the user's friend-request messages: refusing a request, accepting one and changing a
 * message's status. Each call reads the app id, openID and access token from SPDao, shows a
 * loading and sends the request through the model. A flag of 1 counts as success and hands the
 * caller's list position back to the view so it can update that row. Other flags become an
 * ApiException passed to onError, which closes the loading and shows the message. cancelfriends
 * and changeMessageStatus both use the model's changeMessageStatus: the first fixes the status and
 * takes the type, the second takes the status and fixes the type to "1".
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

public class FriendsMessagePresenter extends BasePresenter<FriendsModel, FriendsListView> {

    public FriendsMessagePresenter(FriendsModel model, FriendsListView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * 拒绝好友: the message's request is refused (status "4")
     */
    public void cancelfriends(String messageType,String messageId,int position){
        String appkey= LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID=SPDao.getInstance().getOpenID();
        String userToken=SPDao.getInstance().getAccessToken();
        mView.showLoading();
        // The caller's messageType is sent as given, with the status fixed.
        mModel.changeMessageStatus(appkey,openID,userToken,messageId,"4",messageType, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if(result.getFlag()==1){
                    mView.dismissLoading();
                    // The position is not checked here; it is only handed back so the view can
                    // update that row.
                    mView.messageCancelSuccess(position);
                }else {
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

    /**
     * 同意加为好友
     */
    public void becomefriends(String friends_id,int position){
        String appkey= LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID=SPDao.getInstance().getOpenID();
        String userToken=SPDao.getInstance().getAccessToken();
        mView.showLoading();
        // This request is keyed by the friend's id, not by a message id as in the other two calls.
        mModel.becomefriends(appkey,openID,userToken,friends_id, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if(result.getFlag()==1){
                    mView.dismissLoading();
                    mView.messageBecomeSuccess(position);
                }else {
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

    /**
     * 修改消息状态，状态为 "3" 时视为已成为好友，其余视为删除消息
     */
    public void changeMessageStatus(String messageId, String messageStatus,int position){
        String appkey= LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openID=SPDao.getInstance().getOpenID();
        String userToken=SPDao.getInstance().getAccessToken();
        mView.showLoading();
        // The message type is always "1" here, unlike cancelfriends, which takes the type from its
        // caller.
        mModel.changeMessageStatus(appkey,openID,userToken,messageId,messageStatus,"1", mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if(result.getFlag()==1){
                    mView.dismissLoading();
                    // A null messageStatus would make equals throw inside onNext, so callers must
                    // pass one.
                    if(messageStatus.equals("3")){
                        mView.messageBecomeSuccess(position);
                    }else {
                        mView.deletMessageSuccess(position);
                    }
                }else {
                    // Server refusals take the same path as transport errors, and no row is
                    // updated.
                    onError(new ApiException(result.getFlag(), NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // Loading is closed before the error is shown, so a failed change leaves no
                // spinner behind.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

}
