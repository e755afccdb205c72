// Friends on the maker's backend (ci3 api/friendapi): finding an account by its account number or
// QR key, friend requests and the messages they leave on both sides, accepting, refusing and
// deleting them, the friend list with each friend's note and today's steps and sleep, and
// unfriending. Message statuses as the app shows them: 1 request sent, 2 request received,
// 3 agreed, 4 refused; readStatus 0 is unread.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Friends {
    private final StandInServer server;
    /** Per user openid: friend openid to the note the user gave that friend. */
    private final Map<String, Map<String, String>> friends = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;

    Friends(StandInServer server) {
        this.server = server;
    }

    /** A message in one user's list about another user. */
    public static final class Message {
        public final String id;
        public final String owner;
        public final String other;
        public int status;
        public int readStatus;

        Message(String id, String owner, String other, int status, int readStatus) {
            this.id = id;
            this.owner = owner;
            this.other = other;
            this.status = status;
            this.readStatus = readStatus;
        }
    }

    public boolean areFriends(String openid, String other) {
        return list(openid).containsKey(other);
    }

    private Map<String, String> list(String openid) {
        return friends.computeIfAbsent(openid, k -> new LinkedHashMap<>());
    }

    /** Makes two accounts friends (as an accepted request does). */
    public void befriend(String openid, String other) {
        list(openid).putIfAbsent(other, "");
        list(other).putIfAbsent(openid, "");
    }

    void forget(Accounts.User user) {
        friends.remove(user.openid);
        for (Map<String, String> list : friends.values()) {
            list.remove(user.openid);
        }
        messages.removeIf(m -> m.owner.equals(user.openid) || m.other.equals(user.openid));
    }

    private Message message(String owner, String other) {
        for (Message m : messages) {
            if (m.owner.equals(owner) && m.other.equals(other) && m.status <= 2) {
                return m;
            }
        }
        return null;
    }

    MockResponse handle(Call call, String op) throws Exception {
        JsonObject request = Vendor.signed(call);
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad signature"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        Accounts.User me = server.accounts.authorise(request, answer);
        if (me == null) {
            return Call.json(answer);
        }
        String fuserkey = Vendor.string(request, "fuserkey");
        String accountNumber = Vendor.string(request, "accountNumber");
        Accounts.User other = fuserkey != null && !fuserkey.isEmpty() ? server.accounts.byFuserkey(fuserkey)
                : accountNumber == null ? null : server.accounts.byAccountNumber(accountNumber);
        switch (op) {
            case "getFriends":
                answer.add("ret", friendList(me));
                break;
            case "friend_baseinfo":
                if (other == null) {
                    Accounts.set(answer, Vendor.NO_ACCOUNT, "no such account");
                } else {
                    JsonObject ret = new JsonObject();
                    ret.addProperty("accountNumber", other.accountNumber);
                    ret.addProperty("nick", other.nick);
                    ret.addProperty("headurl", other.headurl);
                    ret.addProperty("follow", areFriends(me.openid, other.openid) ? 1 : 0);
                    answer.add("ret", ret);
                }
                break;
            case "becomefriends":
                if (other == null || other == me) {
                    Accounts.set(answer, Vendor.NO_ACCOUNT, "no such account");
                } else {
                    ask(me, other);
                }
                break;
            case "changeMessageStatus":
                changeStatus(me, Vendor.string(request, "messageId"), Vendor.string(request, "messageStatus"), answer);
                break;
            case "getFriendMessages":
                answer.add("ret", messages(me));
                break;
            case "cancelfriends":
                if (other == null || !areFriends(me.openid, other.openid)) {
                    Accounts.set(answer, Vendor.NOT_FRIENDS, "not a friend");
                } else {
                    list(me.openid).remove(other.openid);
                    list(other.openid).remove(me.openid);
                }
                break;
            case "setNote":
                if (other == null || !areFriends(me.openid, other.openid)) {
                    Accounts.set(answer, Vendor.NOT_FRIENDS, "not a friend");
                } else {
                    String note = Vendor.string(request, "friendNote");
                    list(me.openid).put(other.openid, note == null ? "" : note);
                }
                break;
            default:
                return Call.status(404);
        }
        return Call.json(answer);
    }

    /** A request to other, or the acceptance of other's open request to me. */
    private void ask(Accounts.User me, Accounts.User other) {
        Message incoming = message(me.openid, other.openid);
        if (incoming != null && incoming.status == 2) {
            agree(incoming);
        } else if (incoming == null && !areFriends(me.openid, other.openid)) {
            messages.add(new Message(String.valueOf(++lastMessageId), me.openid, other.openid, 1, 1));
            messages.add(new Message(String.valueOf(++lastMessageId), other.openid, me.openid, 2, 0));
        }
    }

    private void agree(Message incoming) {
        befriend(incoming.owner, incoming.other);
        setBoth(incoming, 3);
    }

    private void setBoth(Message mine, int status) {
        Message theirs = message(mine.other, mine.owner);
        mine.status = status;
        if (theirs != null) {
            theirs.status = status;
            theirs.readStatus = 0;
        }
    }

    /** "3" agrees to a received request, "4" refuses it, "2" deletes the message from my list. */
    private void changeStatus(Accounts.User me, String id, String status, JsonObject answer) {
        Message mine = null;
        for (Message m : messages) {
            if (m.owner.equals(me.openid) && m.id.equals(id)) {
                mine = m;
            }
        }
        if (mine == null) {
            Accounts.set(answer, Vendor.NO_DATA, "no such message");
        } else if ("2".equals(status)) {
            messages.remove(mine);
        } else if (mine.status != 2 || !("3".equals(status) || "4".equals(status))) {
            Accounts.set(answer, Vendor.BAD_FIELD, "this message can't take that status");
        } else if ("3".equals(status)) {
            agree(mine);
        } else {
            setBoth(mine, 4);
        }
    }

    /** My messages, newest first; listing them marks them read. */
    private JsonObject messages(Accounts.User me) {
        JsonArray list = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            Accounts.User other = server.accounts.user(m.other);
            if (m.owner.equals(me.openid) && other != null) {
                JsonObject item = new JsonObject();
                item.addProperty("messageId", m.id);
                item.addProperty("accountNumber", other.accountNumber);
                item.addProperty("nick", other.nick);
                item.addProperty("headurl", other.headurl);
                item.addProperty("messageStatus", m.status);
                item.addProperty("readStatus", m.readStatus);
                list.add(item);
                m.readStatus = 1;
            }
        }
        JsonObject ret = new JsonObject();
        ret.add("messageList", list);
        return ret;
    }

    private JsonObject friendList(Accounts.User me) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : list(me.openid).entrySet()) {
            Accounts.User friend = server.accounts.user(entry.getKey());
            if (friend == null) {
                continue;
            }
            JsonObject item = server.accounts.profile(friend);
            for (String own : new String[]{"qrcode", "openid", "email", "phonenumber"}) {
                item.remove(own);
            }
            item.addProperty("id", friend.accountNumber);
            item.addProperty("status", "1");
            item.addProperty("note", entry.getValue());
            item.addProperty("steps", String.valueOf(server.history.todaySteps(friend)));
            item.addProperty("sleep", server.history.todaySleep(friend));
            list.add(item);
        }
        JsonObject myInfo = new JsonObject();
        myInfo.addProperty("qrcode", Accounts.qrcode(me));
        JsonObject ret = new JsonObject();
        ret.add("myInfo", myInfo);
        ret.add("friendList", list);
        return ret;
    }
}
