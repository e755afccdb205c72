// The blood-pressure service (https://api.aicaring.com/api/v0/...): log-in (the first log-in of an
// account registers it with its password) handing out a token that lapses, and the token checks of
// its other calls, answered with the codes the app reacts to (ElbpUtils): I01A05 token invalid,
// I01A07 token expired, I01A10 device not registered (no watch is activated with the service here).
// Answers are {"status", "code", "message", "data"}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;

public final class Elbp {
    public static final String TOKEN_INVALID = "I01A05";
    public static final String TOKEN_EXPIRED = "I01A07";
    public static final String DEVICE_UNREGISTERED = "I01A10";
    public static final String BAD_PARAMETER = "I01A01";
    public static final String WRONG_PASSWORD = "I01A03";

    /** How long a token lasts. */
    public long tokenLife = 2 * 60 * 60 * 1000L;

    private final StandInServer server;
    private final Random random = new Random();
    /** Account to its password. */
    private final Map<String, String> passwords = new HashMap<>();
    /** Token to {account, lapse time}. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** Account to the blood-pressure models created for it. */
    private final Map<String, JsonArray> models = new HashMap<>();

    Elbp(StandInServer server) {
        this.server = server;
    }

    MockResponse handle(Call call) {
        JsonObject request;
        try {
            request = call.json();
        } catch (RuntimeException notJson) {
            return Call.json(answer(BAD_PARAMETER, "body is not JSON"));
        }
        if (call.path.equals("/api/v0/entrance/user/login")) {
            return Call.json(logIn(request));
        }
        String[] token = tokens.get(String.valueOf(call.header("token")));
        if (token == null) {
            return Call.json(answer(TOKEN_INVALID, "token is invalid"));
        }
        if (server.now() > Long.parseLong(token[1])) {
            return Call.json(answer(TOKEN_EXPIRED, "token has expired"));
        }
        JsonArray list = models.computeIfAbsent(token[0], k -> new JsonArray());
        JsonObject answer = answer(null, "success");
        switch (call.path) {
            case "/api/v0/health/bp/model/list":
                answer.add("data", list);
                return Call.json(answer);
            case "/api/v0/health/bp/model":
                JsonObject model = request.deepCopy();
                model.addProperty("model_id", String.valueOf(list.size() + 1));
                list.add(model);
                answer.add("data", model);
                return Call.json(answer);
            default:
                return Call.json(answer(DEVICE_UNREGISTERED, "device is not registered"));
        }
    }

    private JsonObject logIn(JsonObject request) {
        String account = Vendor.string(request, "account");
        String password = Vendor.string(request, "passwd");
        if (account == null || account.isEmpty() || password == null || Vendor.string(request, "app_key") == null) {
            return answer(BAD_PARAMETER, "app_key, account and passwd are needed");
        }
        String kept = passwords.putIfAbsent(account, password);
        if (kept != null && !kept.equals(password)) {
            return answer(WRONG_PASSWORD, "wrong password");
        }
        String token = Vendor.md5(account + ":" + random.nextLong());
        tokens.put(token, new String[]{account, String.valueOf(server.now() + tokenLife)});
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("expires_in", tokenLife / 1000);
        JsonObject answer = answer(null, "success");
        answer.add("data", data);
        return answer;
    }

    /** An answer: success (code "0") when code is null, else the error code. */
    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code == null);
        answer.addProperty("code", code == null ? "0" : code);
        answer.addProperty("message", message);
        return answer;
    }
}
