/*
 * Extends the shared friend operations with the full social flow: reading friend messages, sending
 * and accepting requests, removing friends, updating message status and setting a friend note.
 * Every call takes the same appId, openId and access_token credentials. Each reports its result to
 * an observer kept in the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.friends;

import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface FriendsModel extends BaseFriendsModel{
    /**
     * The default body is empty, so an implementation that does not override it never notifies the
     * observer; FriendsModelImpl does override it.
     */
    @Override
    default void getFriends(String appId, String openId, String access_token, CompositeDisposable compositeDisposable, DisposableObserver<FriendsResult> observer) {}
    void getFriendMessages(String appId, String openId, String access_token, CompositeDisposable compositeDisposable, DisposableObserver<FriendMessageListResult> observer);
    /**
     * This overload adds accountNumber beside the overload inherited from BaseFriendsModel, and
     * FriendsModelImpl performs its network request in this overload.
     */
    void addFriend(String appId, String openId, String access_token, String fuserKey, String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<FriendsSearchResult> observer);
    void becomefriends(String appId, String openId, String access_token, String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer);
    void cancelfriends(String appId, String openId, String access_token, String fuserKey,String accountNumber, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer);
    void changeMessageStatus(String appId, String openId, String access_token, String messageId, String messageStatus,String messageType, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer);
    void setNote(String appId, String openId, String access_token, String fuserKey,String friendNote, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observer);

}
