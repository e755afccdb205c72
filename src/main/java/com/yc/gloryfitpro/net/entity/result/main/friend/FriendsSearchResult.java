/*
 * Parses a friend-search answer. ret holds the account that was found, its nick, its avatar
 * address and its follow state.
 */
package com.yc.gloryfitpro.net.entity.result.main.friend;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * The account a search found; follow 0 means it is not a friend yet.
 */
public class FriendsSearchResult extends BaseResultBean {
    private Ret ret;

    public Ret getRet() {
        return ret;
    }

    public static class Ret {
        private String accountNumber;
        private String nick;
        private String headurl;
        /**
         * follow is an int, so a missing key also reads as 0, the same as not a friend.
         */
        private int follow;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadurl() {
            return headurl;
        }

        public int getFollow() {
            return follow;
        }
    }
}
