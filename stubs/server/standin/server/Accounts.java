// Accounts of the maker's backend (ci3 api/user): captchas sent to an e-mail address or phone number
// and checked, registration and password reset through them, password log-in, access tokens that
// expire, the profile and its avatar, and the watch bound to the account. An account's openid is
// md5(type + ":" + account) as LoginUtil makes it (type 6 e-mail, 4 phone).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

public final class Accounts {
    public static final long CAPTCHA_LIFE = 10 * 60 * 1000L;
    public static final String APP_ID_LOCAL = "localhost";

    /** How long an access token lasts. */
    public long tokenLife = 30L * 24 * 60 * 60 * 1000;

    private final StandInServer server;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Per e-mail address or phone number: the captcha last sent and when it lapses. */
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, Long> captchaLapses = new LinkedHashMap<>();
    /** Feedback and phone descriptions the app posts, as received. */
    public final List<JsonObject> posted = new ArrayList<>();

    Accounts(StandInServer server) {
        this.server = server;
    }

    /** One account and its profile; fields are named as the app names them. */
    public static final class User {
        public final String openid;
        public final String account;
        public final String accountNumber;
        public final String fuserkey;
        public final long createTime;
        public String password;
        public String token;
        public long tokenLapse;
        public String nick;
        public String sex = "1";
        public String age = "25";
        public String stature = "170";
        public String weight = "60";
        public String headurl = "";
        public String mac = "";
        public String bleProductName = "";
        public String watchImei = "";
        public long updateTime;

        User(String openid, String account, String accountNumber, String fuserkey, long now) {
            this.openid = openid;
            this.account = account;
            this.accountNumber = accountNumber;
            this.fuserkey = fuserkey;
            this.createTime = now;
            this.updateTime = now;
            this.nick = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
        }

        /** Birthday as the age makes it: 1 January of the year the user turns that age. */
        String birthday(long now) {
            int year = java.time.Instant.ofEpochMilli(now).atZone(java.time.ZoneOffset.UTC).getYear();
            return (year - Integer.parseInt(age)) + "-01-01";
        }
    }

    /** The captcha last sent to an e-mail address or phone number (as its owner reads it), or null. */
    public String lastCaptcha(String account) {
        return captchas.get(account);
    }

    public User user(String openid) {
        return users.get(openid);
    }

    public User byAccount(String account) {
        for (User user : users.values()) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    User byAccountNumber(String accountNumber) {
        for (User user : users.values()) {
            if (user.accountNumber.equals(accountNumber)) {
                return user;
            }
        }
        return null;
    }

    User byFuserkey(String fuserkey) {
        for (User user : users.values()) {
            if (user.fuserkey.equals(fuserkey)) {
                return user;
            }
        }
        return null;
    }

    /** Makes an account with a password (as registration does); returns it. */
    public User register(String account, String password) {
        User user = create(account);
        user.password = password;
        return user;
    }

    private User create(String account) {
        String openid = Vendor.md5((account.contains("@") ? 6 : 4) + ":" + account);
        User user = users.get(openid);
        if (user == null) {
            String number;
            do {
                number = String.valueOf(10000000 + random.nextInt(90000000));
            } while (byAccountNumber(number) != null);
            user = new User(openid, account, number, Long.toHexString(random.nextLong() & Long.MAX_VALUE), server.now());
            users.put(openid, user);
            server.publish("www.vendor.example", "/files/qrcode/" + user.fuserkey + ".png", "image/png", Images.qrCode(user.fuserkey));
        }
        return user;
    }

    void remove(User user) {
        users.remove(user.openid);
    }

    /**
     * The user a request's appid/openid/access_token name, or null after setting the answer's flag: -3
     * for an unknown user or token, -15 for a token past its time.
     */
    User authorise(JsonObject request, JsonObject answer) {
        User user = users.get(Vendor.string(request, "openid"));
        String token = Vendor.string(request, "access_token");
        if (user == null || user.token == null || !user.token.equals(token)) {
            set(answer, Vendor.TOKEN_INVALID, "login is not valid");
            return null;
        }
        if (server.now() > user.tokenLapse) {
            set(answer, Vendor.TOKEN_EXPIRED, "login has expired");
            return null;
        }
        return user;
    }

    static void set(JsonObject answer, int flag, String msg) {
        answer.addProperty("flag", flag);
        answer.addProperty("msg", msg);
    }

    MockResponse handle(Call call, String op) throws Exception {
        JsonObject request = Vendor.signed(call);
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad signature"));
        }
        switch (op) {
            case "getemailcaptcha":
                sendCaptcha(Vendor.string(request, "email"), true, answer);
                break;
            case "getcaptcha":
                sendCaptcha(Vendor.string(request, "phonenumber"), false, answer);
                break;
            case "checkemailcaptcha":
                checkCaptcha(Vendor.string(request, "email"), request, answer);
                break;
            case "checkcaptcha":
                checkCaptcha(Vendor.string(request, "phonenumber"), request, answer);
                break;
            case "issetuser":
                if (users.get(Vendor.string(request, "openid")) == null) {
                    set(answer, Vendor.NO_ACCOUNT, "no such account");
                }
                break;
            case "getuserkey":
                logIn(request, answer);
                break;
            case "getuser":
                User user = authorise(request, answer);
                if (user != null) {
                    answer.add("ret", profile(user));
                }
                break;
            case "setuser":
                setUser(call, request, answer);
                break;
            case "bindble":
            case "unbindble":
                bind(request, answer, op.equals("bindble"));
                break;
            case "removeuser":
                User gone = authorise(request, answer);
                if (gone != null) {
                    server.friends.forget(gone);
                    remove(gone);
                }
                break;
            case "getwebtoken":
                User web = authorise(request, answer);
                if (web != null) {
                    JsonObject ret = new JsonObject();
                    ret.addProperty("webtoken", Vendor.md5(web.token + ":web"));
                    answer.add("ret", ret);
                }
                break;
            case "deviceinfo":
            case "postnewnfeedback":
                posted.add(request);
                break;
            default:
                return Call.status(404);
        }
        return Call.json(answer);
    }

    private void sendCaptcha(String account, boolean email, JsonObject answer) {
        if (account == null || (email ? !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !account.matches("\\+?[0-9 ]{5,20}"))) {
            set(answer, Vendor.BAD_FIELD, email ? "not an e-mail address" : "not a phone number");
            return;
        }
        // The six-digit code is only stored here with its lapse time and is not delivered by
        // e-mail or SMS as the backend's captcha is; a test reads it through lastCaptcha, as the
        // owner of the address would.
        captchas.put(account, String.format("%06d", random.nextInt(1000000)));
        captchaLapses.put(account, server.now() + CAPTCHA_LIFE);
    }

    /**
     * Checks the captcha sent to the account and spends it; then logs in (making the account when it
     * is new) and, when a password comes with it, sets that password (registration or reset).
     */
    private void checkCaptcha(String account, JsonObject request, JsonObject answer) {
        String sent = account == null ? null : captchas.get(account);
        if (sent == null || server.now() > captchaLapses.get(account)) {
            set(answer, Vendor.NO_CAPTCHA, "no captcha was sent or it has lapsed");
            return;
        }
        if (!sent.equals(Vendor.string(request, "captcha"))) {
            set(answer, Vendor.WRONG_CAPTCHA, "wrong captcha");
            return;
        }
        captchas.remove(account);
        captchaLapses.remove(account);
        User user = create(account);
        String password = Vendor.string(request, "password");
        if (password != null && !password.isEmpty()) {
            user.password = password;
        }
        answer.add("ret", loggedIn(user));
    }

    /** Password log-in: appid "localhost", the account's openid, the password as access_token. */
    private void logIn(JsonObject request, JsonObject answer) {
        if (!APP_ID_LOCAL.equals(Vendor.string(request, "appid"))) {
            set(answer, Vendor.NOT_AUTHORISED, "third-party sign-in is not available");
            return;
        }
        User user = users.get(Vendor.string(request, "openid"));
        if (user == null) {
            set(answer, Vendor.NO_ACCOUNT, "no such account");
        } else if (user.password == null || !user.password.equals(Vendor.string(request, "access_token"))) {
            set(answer, Vendor.WRONG_PASSWORD, "wrong password");
        } else {
            answer.add("ret", loggedIn(user));
        }
    }

    private JsonObject loggedIn(User user) {
        user.token = Vendor.md5(user.openid + ":" + random.nextLong());
        user.tokenLapse = server.now() + tokenLife;
        JsonObject ret = profile(user);
        ret.addProperty("appid", APP_ID_LOCAL);
        ret.addProperty("access_token", user.token);
        ret.addProperty("expires_in", tokenLife / 1000);
        return ret;
    }

    JsonObject profile(User user) {
        JsonObject ret = new JsonObject();
        ret.addProperty("openid", user.openid);
        ret.addProperty("accountNumber", user.accountNumber);
        ret.addProperty(user.account.contains("@") ? "email" : "phonenumber", user.account);
        ret.addProperty("fuserkey", user.fuserkey);
        ret.addProperty("qrcode", qrcode(user));
        ret.addProperty("nick", user.nick);
        ret.addProperty("sex", user.sex);
        ret.addProperty("age", user.age);
        ret.addProperty("birthday", user.birthday(server.now()));
        ret.addProperty("stature", user.stature);
        ret.addProperty("weight", user.weight);
        ret.addProperty("headurl", user.headurl);
        ret.addProperty("mac", user.mac);
        ret.addProperty("ble_product_name", user.bleProductName);
        ret.addProperty("watchImei", user.watchImei);
        ret.addProperty("createtime", String.valueOf(user.createTime / 1000));
        ret.addProperty("updateTime", String.valueOf(user.updateTime));
        return ret;
    }

    /** The address of the user's QR code image; the code carries the user's fuserkey. */
    static String qrcode(User user) {
        return "https://www.vendor.example/files/qrcode/" + user.fuserkey + ".png";
    }

    private void setUser(Call call, JsonObject request, JsonObject answer) throws Exception {
        User user = authorise(request, answer);
        if (user == null) {
            return;
        }
        String value;
        if ((value = Vendor.string(request, "nick")) != null) user.nick = value;
        if ((value = Vendor.string(request, "sex")) != null) user.sex = value;
        if ((value = Vendor.string(request, "age")) != null) user.age = value;
        if ((value = Vendor.string(request, "stature")) != null) user.stature = value;
        if ((value = Vendor.string(request, "weight")) != null) user.weight = value;
        byte[] avatar = call.parts().get("file");
        if (avatar != null) {
            user.headurl = server.publish("www.vendor.example", "/files/head/" + user.openid + "-" + server.now() + ".png", "image/png", avatar);
        }
        user.updateTime = server.now();
        answer.add("ret", profile(user));
    }

    /** Binds the watch (model, MAC, IMEI of a 4G watch) to the account the request names, or unbinds it. */
    private void bind(JsonObject request, JsonObject answer, boolean bind) {
        User user = authorise(request, answer);
        if (user == null) {
            return;
        }
        String mac = String.valueOf(Vendor.string(request, "mac"));
        if (bind) {
            user.mac = mac;
            user.bleProductName = String.valueOf(Vendor.string(request, "ble_product_name"));
            String imei = Vendor.string(request, "imei");
            user.watchImei = imei == null ? "" : imei;
        } else if (user.mac.equalsIgnoreCase(mac)) {
            user.mac = "";
            user.bleProductName = "";
            user.watchImei = "";
        } else {
            set(answer, Vendor.NO_DATA, "this watch is not bound to the account");
        }
    }
}
