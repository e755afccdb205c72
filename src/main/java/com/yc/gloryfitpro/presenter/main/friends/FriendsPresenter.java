/*
 * Drives the friends screen. Each request reads the signed-in user's app id, open id and access
 * token from SPDao, passes them to a FriendsModel network call and shows loading first. It then
 * turns the response into view callbacks. A response with flag 1 counts as success. Any other flag
 * is passed to the same observer's onError as an ApiException carrying text mapped from that flag,
 * so server refusals and transport failures both end in dismissLoading plus showError. Requests
 * are registered on mCompositeDisposable, inherited from BasePresenter.
 */
package com.yc.gloryfitpro.presenter.main.friends;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.friends.FriendsModel;
import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.List;

public class FriendsPresenter extends BasePresenter<FriendsModel, FriendsListView> {

    private final String TAG = "FriendsPresenter";

    public FriendsPresenter(FriendsModel model, FriendsListView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }


    /**
     * On success this also stores the user's QR code and the friend list, serialized as JSON, in
     * SPDao before handing the list to the view, so the cached copy matches what is shown.
     */
    public void getFriends() {
        String appId = LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openId = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.getFriends(appId, openId, accessToken, mCompositeDisposable, new BaseDisposableObserver<FriendsResult>() {
            @Override
            public void onNext(FriendsResult result) {
                // Loading is dismissed only on this branch; the failure branch relies on onError
                // to dismiss it.
                if (result.getFlag() == 1) {
                    mView.dismissLoading();
                    SPDao.getInstance().setMyQrcode(result.getRet().getMyInfo().getQrcode());
                    //将好友列表保存到本地
                    Gson gson = new Gson();
                    String strFriendsIist = gson.toJson(result.getRet().getFriendList());
                    SPDao.getInstance().setFriendsList(strFriendsIist);
                    mView.getFriendsSuccess(result.getRet().getFriendList());
                } else {
                    // Calling onError directly keeps a single error path. The shown text comes
                    // from NetErrorMessageUtils for that flag, not from the server.
                    onError(new ApiException(result.getFlag(),
                            NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing.
                mView.showError(String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Both arguments go to the model unchanged. On flag 1 the response's ret is handed to
     * getSearchFriendsList.
     */
    public void addFriend(String appUserIDorInvitationList, String invitationCode) {
        String appId = LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openId = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.addFriend(appId, openId, accessToken, appUserIDorInvitationList, invitationCode, mCompositeDisposable, new BaseDisposableObserver<FriendsSearchResult>() {
            @Override
            public void onNext(FriendsSearchResult result) {
                mView.dismissLoading();
                if (result.getFlag() == 1) {
                    mView.getSearchFriendsList(result.getRet());
                } else {
                    onError(new ApiException(result.getFlag(),
                            NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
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
     * Walks the messages in order and calls getFriendsMessageSuccess with each message's read
     * status, stopping right after the first status 0. For example, statuses [1, 1, 0, 1] produce
     * calls with 1, 1 and 0, and then the loop ends. An empty list produces one call with 2. Every
     * call passes the whole list.
     */
    public void getFriendMessage() {
        String appId = LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openId = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.getFriendMessages(appId, openId, accessToken, mCompositeDisposable, new BaseDisposableObserver<FriendMessageListResult>() {
            @Override
            public void onNext(FriendMessageListResult result) {
                if (result.getFlag() == 1) {
                    mView.dismissLoading();
                    List<FriendMessageListResult.MessageList> list = result.getRet().getMessageList();
                    if (list.size() != 0) {
                        for (FriendMessageListResult.MessageList listBean : list) {
                            if (listBean.getReadStatus() == 0) {
                                mView.getFriendsMessageSuccess(listBean.getReadStatus(),list);
                                break;
                            } else {
                                mView.getFriendsMessageSuccess(listBean.getReadStatus(),list);
                            }
                        }
                    } else {
                        mView.getFriendsMessageSuccess(2,list);
                    }
                } else {
                    onError(new ApiException(result.getFlag(),
                            NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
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
     * On flag 1 the success text is shown through showError, built by joining two string
     * resources. Loading is dismissed after that message.
     */
    public void becomefriends(String ownerId) {
        String appId = LoginUtil.getAppID(SPDao.getInstance().getLoginStatus());
        String openId = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        mView.showLoading();
        mModel.becomefriends(appId, openId, accessToken, ownerId, mCompositeDisposable, new BaseDisposableObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult result) {
                if (result.getFlag() == 1) {

                    mView.showError(StringUtil.getInstance().getStringResources(R.string.friend_add_str) +
                            StringUtil.getInstance().getStringResources(R.string.setting_success));
                    mView.dismissLoading();
                } else {
                    onError(new ApiException(result.getFlag(),
                            NetErrorMessageUtils.getNetErrorMessage(result.getFlag())));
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
