/*
 * Declares the location requests a presenter can make: friends list, fence query, creation and
 * update, a device's last location, its location list, and health data. Every method has an empty
 * default body, so an implementation overrides only what it supports, and a call to one it leaves
 * alone does nothing and never reaches the observer. Each call gets a CompositeDisposable to hold
 * the subscription and a DisposableObserver that receives the parsed result.
 */
package com.yc.gloryfitpro.model.main.location;

import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.jianyou.result.BaseJianYouResult;
import com.yc.gloryfitpro.jianyou.result.LocationLastResult;
import com.yc.gloryfitpro.jianyou.result.QueryFenceResult;
import com.yc.gloryfitpro.net.entity.result.FriendsResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface LocationModel {
    default void getFriends(String appid, String openid, String access_token,
                            CompositeDisposable compositeDisposable, DisposableObserver<FriendsResult> disposableObserver){}

    default void queryFence(String imei, CompositeDisposable compositeDisposable, DisposableObserver<QueryFenceResult> disposableObserver){}

    default void addFence(FamilyFriendBean friendBean, CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver){}

    /**
     * Takes the same bean as addFence; in the implementation the update differs only by also
     * sending the bean's rid.
     */
    default void updataFence(FamilyFriendBean friendBean, CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver){}

    default void queryLastLocation(String imei, CompositeDisposable compositeDisposable, DisposableObserver<LocationLastResult> disposableObserver){}

    default void queryLastLocationList(String imei, CompositeDisposable compositeDisposable, DisposableObserver<LocationLastResult> disposableObserver){}

    default void getHealthData(CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver){}
}
