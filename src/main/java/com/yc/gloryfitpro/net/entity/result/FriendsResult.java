/*
 * Wraps the friends-list answer: flag and msg are inherited, and the payload sits in ret as a
 * FriendsListRetResult.
 */
package com.yc.gloryfitpro.net.entity.result;

import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;

public class FriendsResult extends BaseResultBean {
    private FriendsListRetResult ret;

    public FriendsListRetResult getRet() {
        return ret;
    }
}
