/*
 * Parses the friend-message answer, with flag and msg inherited and ret wrapping a list of
 * entries. Each entry gives the other account's number, nick and avatar along with the message's
 * status. Only messageStatus, readStatus and showDel have setters, so the list can change those
 * fields on an entry in place after an action.
 */
package com.yc.gloryfitpro.net.entity.result.main.friend;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Friend requests and messages; showDel is the list's own state, not the server's.
 */
public class FriendMessageListResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        /**
         * messageList stays null when ret has no such key, so callers check it before looping.
         */
        private List<MessageList> messageList;

        public List<MessageList> getMessageList() {
            return messageList;
        }
    }

    public static class MessageList {
        private String messageId;
        private String accountNumber;
        private String nick;
        private String headurl;
        /**
         * messageStatus and readStatus are ints here, whereas MessageFriendRequest sends
         * messageStatus as a String.
         */
        private int messageStatus;
        private int readStatus;
        /**
         * The answer has no showDel key, so Gson leaves it false on every parsed entry until the
         * list sets it.
         */
        private boolean showDel;

        public String getMessageId() {
            return messageId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getNick() {
            return nick;
        }

        public String getHeadurl() {
            return headurl;
        }

        public int getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(int messageStatus) {
            this.messageStatus = messageStatus;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public boolean isShowDel() {
            return showDel;
        }

        public void setShowDel(boolean showDel) {
            this.showDel = showDel;
        }
    }
}
