/*
 * Callbacks for a friends list screen; every method is a default no-op, so an implementer
 * overrides only those it needs. Message accept, cancel and delete results each pass back an int
 * handlingType, the message list comes with a count, and a search hands back a single
 * FriendsSearchResult.Ret.
 */
package com.yc.gloryfitpro.ui.view.main.friends;

import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsSearchResult;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface FriendsListView extends BaseView {

    /**
     * 获取好友列表成功
     */
    default void getFriendsSuccess(List<FriendsListRetResult.FriendsList> friendsList) {

    }

    default void requestGetFriendsSuccess(){

    }

    default void getSearchFriendsList(FriendsSearchResult.Ret searchList){

    }

    default void messageBecomeSuccess(int handlingType){

    }

    default void messageCancelSuccess(int handlingType){

    }

    default void deletFriendSuccess(){

    }

    default void getFriendsMessageSuccess( int messageCount, List<FriendMessageListResult.MessageList> messageLists){

    }

    default void setNoteSuccess(){

    }

    default void deletMessageSuccess(int handlingType){

    }
}
