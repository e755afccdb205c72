/*
 * Declares the friend operations shared by the friends models: fetching the friend list and adding
 * a friend, each answering asynchronously through an observer registered in the caller's
 * CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.friends;

import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface BaseFriendsModel {
    void getFriends(String appId, String openId, String access_token, CompositeDisposable compositeDisposable, DisposableObserver<FriendsResult> observer);
    void addFriend(String appId, String openId, String access_token, String fuserKey, CompositeDisposable compositeDisposable, DisposableObserver<FriendsSearchResult> observer);

}
