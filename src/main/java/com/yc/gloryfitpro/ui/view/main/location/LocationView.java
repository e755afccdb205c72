package com.yc.gloryfitpro.ui.view.main.location;

import com.yc.gloryfitpro.jianyou.bean.LocationBean;
import com.yc.gloryfitpro.jianyou.bean.QueryFenceBean;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * All callbacks default to no-ops. A failed fence query hands back the friend it was for. A fence
 * set (added or changed) hands back the platform's code and the fence's id; a failed one gets only
 * a tip string.
 */
public interface LocationView extends BaseView {

    /**
     * 获取好友列表成功
     */
    default void getFriendsSuccess(List<FriendsListRetResult.FriendsList> friendsList) {

    }

    /**
     * 获取好友最后位置信息
     */
    default void getLastLocationSuccess(LocationBean info,int code) {

    }

    /**
     * 获取好友围栏
     */
    default void getFriendFenceSuccess(FriendsListRetResult.FriendsList info, QueryFenceBean.BiivBean bean) {

    }
    /**
     * 获取好友围栏
     */
    default void getFriendFenceFail(FriendsListRetResult.FriendsList info) {

    }
    /**
     * 添加围栏
     */
    default void addFenceSuccess(int resultCode,int ntfUid) {

    }
    /**
     * 添加围栏
     */
    default void addFenceFail(String resultTips) {

    }

}
