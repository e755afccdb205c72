// Health history on the maker's backend (ci3 api/user upload_*, get_*_history, get_*_lastdate) and the
// Aliyun OSS bucket behind it. Day entries uploaded for an account (by any of its watches) are kept by date and
// served back between two dates in the shape each download takes; heart-rate samples and workouts
// go into OSS objects ({"value": "<JSON array>"}) that the download names, and that the app fetches
// from OSS with the short-lived STS keys getstskey hands out (RSA-encrypted with the private key)
// and OSS request signatures made with them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;

public final class History {
    public static final String BUCKET = "ram-ute-app";
    public static final long STS_LIFE = 60 * 60 * 1000L;

    private final StandInServer server;
    private final Random random = new Random();
    /** openid|kind to date (yyyyMMdd) to that day's entries: an account's history, whichever watch uploaded it. */
    private final Map<String, TreeMap<String, List<JsonObject>>> days = new HashMap<>();
    /** OSS objects by key. */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** STS access key id to {secret, security token, lapse time}. */
    private final Map<String, String[]> stsKeys = new HashMap<>();

    History(StandInServer server) {
        this.server = server;
    }

    private static String kind(String name) {
        return name.equals("steps") ? "step" : name;
    }

    private static String date(JsonObject entry) {
        String date = Vendor.string(entry, entry.has("date") ? "date" : entry.has("datetime") ? "datetime" : "startTime");
        String digits = date == null ? "" : date.replaceAll("[^0-9]", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : digits;
    }

    private static String mac(JsonObject request) {
        return String.valueOf(Vendor.string(request, "mac")).replace(":", "").toUpperCase();
    }

    MockResponse handle(Call call, String op) throws Exception {
        JsonObject request = Vendor.signed(call);
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad signature"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        Accounts.User user = server.accounts.authorise(request, answer);
        if (user == null) {
            return Call.json(answer);
        }
        if (op.equals("getstskey") || op.equals("getpublicstskey")) {
            answer.addProperty("ret", Vendor.privateEncrypt(stsKey().toString()));
        } else if (op.startsWith("upload_")) {
            upload(user, request, kind(op.substring(7, op.length() - 5)));
        } else if (op.endsWith("_lastdate")) {
            TreeMap<String, List<JsonObject>> kept = days.get(user.openid + "|" + kind(op.substring(4, op.length() - 9)));
            JsonObject ret = new JsonObject();
            ret.addProperty("lastdate", kept == null || kept.isEmpty() ? "" : kept.lastKey());
            answer.add("ret", ret);
        } else if (op.endsWith("_history")) {
            answer.add("ret", download(user, request, kind(op.substring(4, op.length() - 8))));
        } else {
            return Call.status(404);
        }
        return Call.json(answer);
    }

    private JsonObject stsKey() {
        String id = "STS." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String secret = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        String token = Base64.getEncoder().encodeToString(Long.toString(random.nextLong()).getBytes(StandardCharsets.UTF_8));
        long lapse = server.now() + STS_LIFE;
        stsKeys.put(id, new String[]{secret, token, String.valueOf(lapse)});
        JsonObject key = new JsonObject();
        key.addProperty("accessKeyId", id);
        key.addProperty("accessKeySecret", secret);
        key.addProperty("securityToken", token);
        key.addProperty("expiration", java.time.Instant.ofEpochMilli(lapse).toString());
        return key;
    }

    /** Keeps the uploaded day entries ("datas"), each replacing what its date held. */
    private void upload(Accounts.User user, JsonObject request, String kind) {
        String mac = mac(request);
        TreeMap<String, List<JsonObject>> kept = days.computeIfAbsent(user.openid + "|" + kind, k -> new TreeMap<>());
        Map<String, List<JsonObject>> uploaded = new TreeMap<>();
        JsonElement datas = request.get("datas");
        if (datas != null && datas.isJsonArray()) {
            for (JsonElement entry : datas.getAsJsonArray()) {
                uploaded.computeIfAbsent(date(entry.getAsJsonObject()), k -> new ArrayList<>()).add(entry.getAsJsonObject());
            }
        }
        for (Map.Entry<String, List<JsonObject>> day : uploaded.entrySet()) {
            List<JsonObject> entries = day.getValue();
            String key = kind + "/" + user.openid + "/" + mac + "/" + day.getKey() + ".json";
            if (kind.equals("24bpm") || kind.equals("24movement")) {
                JsonArray samples = new JsonArray();
                for (JsonObject entry : entries) {
                    if (kind.equals("24bpm") && entry.has("watchData")) {
                        samples.addAll(entry.getAsJsonArray("watchData"));
                    } else if (kind.equals("24movement")) {
                        samples.add(entry);
                    }
                }
                JsonObject object = new JsonObject();
                object.addProperty("value", samples.toString());
                objects.put(key, object.toString().getBytes(StandardCharsets.UTF_8));
                JsonObject stored = new JsonObject();
                stored.addProperty("datetime", day.getKey().substring(0, 4) + "-" + day.getKey().substring(4, 6) + "-" + day.getKey().substring(6));
                stored.addProperty(kind.equals("24bpm") ? "bpmArray" : "dataFile", kind.equals("24bpm") ? key : BUCKET + "/" + key);
                entries = new ArrayList<>(List.of(stored));
            }
            kept.put(day.getKey(), entries);
        }
        user.updateTime = server.now();
    }

    /** The entries between startdate and enddate, in the shape the download of this kind takes. */
    private JsonObject download(Accounts.User user, JsonObject request, String kind) {
        String from = date(json("date", Vendor.string(request, "startdate")));
        String to = date(json("date", Vendor.string(request, "enddate")));
        TreeMap<String, List<JsonObject>> kept = days.getOrDefault(user.openid + "|" + kind, new TreeMap<>());
        JsonObject byDate = new JsonObject();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : kept.subMap(from, true, to, true).entrySet()) {
            JsonArray entries = new JsonArray();
            day.getValue().forEach(entries::add);
            byDate.add(day.getKey(), entries);
            list.addAll(entries);
        }
        JsonObject ret = new JsonObject();
        if (kind.equals("step") || kind.equals("sleep")) {
            ret.add("datas", byDate);
        } else {
            ret.add(kind.equals("bp") ? "datas1" : "datas", list);
        }
        return ret;
    }

    private static JsonObject json(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }

    private List<JsonObject> today(Accounts.User user, String kind) {
        String today = LocalDate.now(ZoneOffset.UTC).toString().replace("-", "");
        TreeMap<String, List<JsonObject>> kept = days.get(user.openid + "|" + kind);
        return kept == null || !kept.containsKey(today) ? new ArrayList<>() : kept.get(today);
    }

    /** Steps of today that the user's watch uploaded. */
    int todaySteps(Accounts.User user) {
        int steps = 0;
        for (JsonObject entry : today(user, "step")) {
            steps += number(Vendor.string(entry, "steps"));
        }
        return steps;
    }

    /** Minutes of last night's sleep (s_sum of today's entries). */
    int todaySleep(Accounts.User user) {
        int minutes = 0;
        for (JsonObject entry : today(user, "sleep")) {
            minutes += number(Vendor.string(entry, "s_sum"));
        }
        return minutes;
    }

    private static int number(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** OSS: GET of an object, signed ("OSS id:signature") with live STS keys and their security token. */
    MockResponse oss(Call call) throws Exception {
        String bucket;
        String key;
        if (call.host.startsWith(BUCKET + ".")) {
            bucket = BUCKET;
            key = call.url.pathSegments().isEmpty() ? "" : String.join("/", call.url.pathSegments());
        } else {
            List<String> segments = call.url.pathSegments();
            bucket = segments.get(0);
            key = String.join("/", segments.subList(1, segments.size()));
        }
        // Only the Authorization header is read, so a URL signed with query parameters
        // (OSSAccessKeyId, Expires, Signature) gets InvalidAccessKeyId from this stub, while OSS
        // accepts such presigned URLs.
        String authorization = String.valueOf(call.header("Authorization"));
        String id = authorization.startsWith("OSS ") && authorization.contains(":")
                ? authorization.substring(4, authorization.lastIndexOf(':')) : "";
        String[] sts = stsKeys.get(id);
        // The Date header is signed but never compared with the clock here, unlike OSS, which
        // refuses a request whose Date is more than 15 minutes off with RequestTimeTooSkewed.
        if (sts == null || server.now() > Long.parseLong(sts[2]) || !sts[1].equals(call.header("x-oss-security-token"))) {
            return ossError(403, "InvalidAccessKeyId", "The STS key is not valid.");
        }
        StringBuilder toSign = new StringBuilder(call.method()).append('\n')
                .append(header(call, "Content-MD5")).append('\n')
                .append(header(call, "Content-Type")).append('\n')
                .append(header(call, "Date")).append('\n');
        TreeSet<String> ossHeaders = new TreeSet<>();
        for (String name : call.request.getHeaders().names()) {
            if (name.toLowerCase().startsWith("x-oss-")) {
                ossHeaders.add(name.toLowerCase() + ":" + call.header(name).trim());
            }
        }
        ossHeaders.forEach(h -> toSign.append(h).append('\n'));
        // The signed resource is just /bucket/key; OSS also appends sub-resources from the query
        // string (such as acl or response-content-type), so a request carrying them fails with
        // SignatureDoesNotMatch in this stub but not on OSS.
        toSign.append('/').append(bucket).append('/').append(key);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(sts[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        if (!authorization.equals("OSS " + id + ":" + signature)) {
            return ossError(403, "SignatureDoesNotMatch", "The request signature does not match.");
        }
        // Whatever the method, a request that passes the checks gets the stored object back with
        // status 200: a PUT or DELETE changes nothing and a Range header is ignored, unlike OSS.
        byte[] object = bucket.equals(BUCKET) ? objects.get(key) : null;
        if (object == null) {
            // A bucket other than BUCKET gets NoSuchKey here, where OSS answers NoSuchBucket for a
            // bucket that does not exist.
            return ossError(404, "NoSuchKey", "The specified key does not exist.");
        }
        return Call.bytes(200, "application/json", object);
    }

    private static String header(Call call, String name) {
        String value = call.header(name);
        return value == null ? "" : value.trim();
    }

    private static MockResponse ossError(int code, String error, String message) {
        return Call.bytes(code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + error
                + "</Code><Message>" + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }
}
