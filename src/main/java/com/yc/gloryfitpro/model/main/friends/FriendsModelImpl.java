/*
 * Turns each friend operation into one network request. Each method fills a request object with
 * the caller's appId, openId and access_token plus the operation's own fields, and serialises it
 * with toString(). It passes that text through MD5Sig.encryptionContent and wraps the result with
 * formData before calling the matching endpoint on getNetServiceApi(). Every call subscribes on
 * the io scheduler, delivers on the Android main thread, and adds its subscription to the caller's
 * CompositeDisposable so the caller can cancel it. The methods share no state; each builds its
 * request from scratch, so calls can be made in any order.
 */
package com.yc.gloryfitpro.model.main.friends;

import android.text.TextUtils;

import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.AddFriendRequest;
import com.yc.gloryfitpro.net.entity.request.FriendInfoRequest;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.request.MessageFriendRequest;
import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class FriendsModelImpl extends BaseModel implements FriendsModel {
    /**
     * Only the three credentials are sent; no other field is set on the request for the friend
     * list.
     */
    @Override
    public void getFriends(String appId, String openId, String access_token, CompositeDisposable compositeDisposable, DisposableObserver<FriendsResult> observer) {
        LoginPswRequest loginPswRequest = new LoginPswRequest();
        loginPswRequest.setAppid(appId);
        loginPswRequest.setOpenid(openId);
        loginPswRequest.setAccess_token(access_token);
        // The request text comes from toString(), so the request class's toString output decides
        // the exact text handed to encryptionContent and sent to the server.
        String json = loginPswRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().getFriends(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void addFriend(String appId, String openId, String access_token, String fuserKey, String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<FriendsSearchResult> observer) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.setAppid(appId);
        addFriendRequest.setOpenid(openId);
        addFriendRequest.setAccess_token(access_token);
        // TextUtils.isEmpty is true for both null and "", so empty keys stay unset instead of
        // being sent as blank values. For example, fuserKey "abc" with accountNumber "" sends only
        // fuserkey, and both empty sends only the credentials.
        if(!TextUtils.isEmpty(fuserKey)){
            addFriendRequest.setFuserkey(fuserKey);
        }
        if(!TextUtils.isEmpty(accountNumber)){
            addFriendRequest.setAccountNumber(accountNumber);
        }
        String json = addFriendRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().addFriend(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Reads the friend messages by reusing AddFriendRequest with only the credentials filled,
     * leaving fuserkey and accountNumber unset.
     */
    @Override
    public void getFriendMessages(String appId, String openId, String access_token, CompositeDisposable compositeDisposable, DisposableObserver<FriendMessageListResult> observer) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.setAppid(appId);
        addFriendRequest.setOpenid(openId);
        addFriendRequest.setAccess_token(access_token);

        String json = addFriendRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().getFriendMessages(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Accepts a friend by account number. Unlike addFriend, accountNumber is set without an
     * emptiness check, so a null or "" value reaches the request as given.
     */
    @Override
    public void becomefriends(String appId, String openId, String access_token, String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.setAppid(appId);
        addFriendRequest.setOpenid(openId);
        addFriendRequest.setAccess_token(access_token);
        addFriendRequest.setAccountNumber(accountNumber);
        String json = addFriendRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        // The response type RegisterResult is shared with the cancel, message-status and note
        // calls, so one observer type can serve all four.
        compositeDisposable.add(getNetServiceApi().becomeFriends(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Removes a friend; fuserKey and accountNumber are both set unconditionally, whatever their
     * values.
     */
    @Override
    public void cancelfriends(String appId, String openId, String access_token, String fuserKey, String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer) {
        AddFriendRequest addFriendRequest = new AddFriendRequest();
        addFriendRequest.setAppid(appId);
        addFriendRequest.setOpenid(openId);
        addFriendRequest.setAccess_token(access_token);
        addFriendRequest.setFuserkey(fuserKey);
        addFriendRequest.setAccountNumber(accountNumber);
        String json = addFriendRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().cancelFriends(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Updates one message's status. messageId, messageStatus and messageType are strings passed
     * through unchanged, with no check on their values here.
     */
    @Override
    public void changeMessageStatus(String appId, String openId, String access_token, String messageId, String messageStatus,String messageType, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer) {
        MessageFriendRequest messageFriendRequest = new MessageFriendRequest();
        messageFriendRequest.setAppid(appId);
        messageFriendRequest.setOpenid(openId);
        messageFriendRequest.setAccess_token(access_token);
        messageFriendRequest.setMessageId(messageId);
        messageFriendRequest.setMessageStatus(messageStatus);
        messageFriendRequest.setMessageType(messageType);
        String json = messageFriendRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().changeMessageStatus(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Stores friendNote against the friend named by fuserKey, using FriendInfoRequest rather than
     * AddFriendRequest.
     */
    @Override
    public void setNote(String appId, String openId, String access_token, String fuserKey, String friendNote, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer) {
        FriendInfoRequest friendInfoRequest = new FriendInfoRequest();
        friendInfoRequest.setAppid(appId);
        friendInfoRequest.setOpenid(openId);
        friendInfoRequest.setAccess_token(access_token);
        friendInfoRequest.setFuserkey(fuserKey);
        friendInfoRequest.setFriendNote(friendNote);

        String json = friendInfoRequest.toString();
        String content = MD5Sig.encryptionContent(json);
        compositeDisposable.add(getNetServiceApi().setNote(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * This overload is required by BaseFriendsModel, but its body is empty. The observer is
     * therefore never subscribed or added to the CompositeDisposable and receives no callbacks.
     */
    @Override
    public void addFriend(String appId, String openId, String access_token, String fuserKey, CompositeDisposable compositeDisposable, DisposableObserver<FriendsSearchResult> observer) {

    }
}
