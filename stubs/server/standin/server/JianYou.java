// JianYou's services: the 4G-watch platform (http://4g.devicecloud.example, one entry point whose
// signed body names the call: "get"/"post" on devFence, devLastLoc, devLocList, devHealth) keeping
// each watch's geofences, the positions the watches report (setPosition) and the health records they
// report (setHealth), and the ECG algorithm
// (http://ecg-algorithm.example/algm/getway/algorithm/...) that reads the heart rate and its rhythm
// from the samples sent. Bodies are signed as md5(JSON of content + key) (SignUtils).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class JianYou {
    public static final String KEY = "YOUR_JIAN_YOU_KEY";
    public static final String ECG_KEY = "YOUR_JIAN_YOU_ECG_KEY";
    public static final int OK = 0;
    public static final int NO_DATA = 1;
    public static final int BAD_REQUEST = 2;
    public static final int BAD_SIGN = 3;

    private final StandInServer server;
    /** IMEI to its geofences ({rid, name, address, lat, lon, radius}). */
    private final Map<String, List<JsonObject>> fences = new LinkedHashMap<>();
    /** IMEI to the positions it reported: {time, lat, lon}. */
    private final Map<String, List<double[]>> positions = new LinkedHashMap<>();
    /** IMEI to the health records it reported: {time, dataType, value}. */
    private final Map<String, List<JsonObject>> health = new LinkedHashMap<>();
    private int lastRid;

    JianYou(StandInServer server) {
        this.server = server;
    }

    /** A 4G watch reports where it is, now. */
    public void setPosition(String imei, double lat, double lon) {
        positions.computeIfAbsent(imei, k -> new ArrayList<>()).add(new double[]{server.now(), lat, lon});
    }

    /** A 4G watch reports a health record of a kind (as the platform names it, e.g. upBO) taken at time. */
    public void setHealth(String imei, long time, String dataType, String value) {
        JsonObject record = new JsonObject();
        record.addProperty("time", time);
        record.addProperty("dataType", dataType);
        record.addProperty("value", value);
        health.computeIfAbsent(imei, k -> new ArrayList<>()).add(record);
    }

    public List<JsonObject> fences(String imei) {
        return fences.getOrDefault(imei, new ArrayList<>());
    }

    MockResponse handle(Call call) {
        JsonObject body;
        try {
            body = call.json();
        } catch (RuntimeException notJson) {
            return Call.json(answer(BAD_REQUEST, "bad request"));
        }
        JsonElement content = body.get("content");
        if (call.host.equals("ecg-algorithm.example")) {
            if (content == null || !content.isJsonObject() || !sign(content, ECG_KEY).equals(call.header("sign"))) {
                return Call.json(answer(BAD_SIGN, "sign error"));
            }
            return ecg(call.path, content.getAsJsonObject());
        }
        if (content == null || !content.isJsonObject() || !sign(content, KEY).equals(Vendor.string(body, "sign"))) {
            return Call.json(answer(BAD_SIGN, "sign error"));
        }
        JsonObject request = content.getAsJsonObject();
        String imei = String.valueOf(Vendor.string(request, "imei"));
        String call4g = Vendor.string(request, "reqM") + " " + Vendor.string(request, "path");
        JsonObject answer = answer(OK, "success");
        switch (call4g) {
            case "get devFence":
                JsonArray biiv = new JsonArray();
                fences(imei).forEach(biiv::add);
                JsonObject data = new JsonObject();
                data.add("biiv", biiv);
                answer.add("data", data);
                return Call.json(answer);
            case "post devFence":
                return Call.json(setFence(imei, request));
            case "get devLastLoc":
            case "get devLocList":
                long from = call4g.endsWith("List") ? number(request, "startTime") : 0;
                long to = call4g.endsWith("List") ? number(request, "endTime") : Long.MAX_VALUE;
                double[] last = null;
                for (double[] p : positions.getOrDefault(imei, new ArrayList<>())) {
                    if (p[0] >= from && p[0] <= to) {
                        last = p;
                    }
                }
                if (last == null) {
                    return Call.json(answer(NO_DATA, "no position"));
                }
                JsonObject position = new JsonObject();
                position.addProperty("lat", last[1]);
                position.addProperty("lon", last[2]);
                answer.add("data", position);
                return Call.json(answer);
            case "get devHealth":
                JsonArray records = new JsonArray();
                for (JsonObject record : health.getOrDefault(imei, new ArrayList<>())) {
                    long time = record.get("time").getAsLong();
                    if (time >= number(request, "startTime") && time <= number(request, "endTime")
                            && record.get("dataType").getAsString().equals(Vendor.string(request, "dataType"))) {
                        records.add(record);
                    }
                }
                answer.add("data", records);
                return Call.json(answer);
            default:
                return Call.json(answer(BAD_REQUEST, "unknown call"));
        }
    }

    private static long number(JsonObject request, String name) {
        try {
            return Long.parseLong(String.valueOf(Vendor.string(request, name)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A new fence for the watch, or a change to the fence its rid names; answers the fence's id. */
    private JsonObject setFence(String imei, JsonObject request) {
        String rid = Vendor.string(request, "rid");
        List<JsonObject> list = fences.computeIfAbsent(imei, k -> new ArrayList<>());
        JsonObject fence = null;
        if (rid != null && !rid.isEmpty()) {
            for (JsonObject f : list) {
                if (rid.equals(Vendor.string(f, "rid"))) {
                    fence = f;
                }
            }
            if (fence == null) {
                return answer(NO_DATA, "no such fence");
            }
        } else {
            fence = new JsonObject();
            fence.addProperty("rid", String.valueOf(++lastRid));
            list.add(fence);
        }
        for (String name : new String[]{"name", "address", "lat", "lon", "radius"}) {
            if (request.has(name)) {
                fence.add(name, request.get(name));
            }
        }
        JsonObject answer = answer(OK, "success");
        answer.addProperty("data", Integer.parseInt(Vendor.string(fence, "rid")));
        return answer;
    }

    private static String sign(JsonElement content, String key) {
        return Vendor.md5(new Gson().toJson(content) + key);
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", code == OK);
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * The ECG algorithm: R peaks (the signal's tallest rises above 60% of its largest, at least
     * 0.25 s apart) give the RR intervals and the mean heart rate; hrSQA 2 when the recording is
     * under 3 s, 1 when it shows no regular beat. The rhythm labels and codes are the ones the app
     * knows (EcgCodeUtil): 正常 0, 心率不齐 10, 心动过速 11, 心动过缓 12.
     */
    private MockResponse ecg(String path, JsonObject content) {
        if (!path.endsWith("/getEcgHr") && !path.endsWith("/getAvghr")) {
            return Call.status(404);
        }
        // fs names the sampling rate: 1 is 125 Hz, 3 is 500 Hz, the app's 2 is 250 Hz.
        int fs = content.has("fs") ? content.get("fs").getAsInt() : 2;
        int rate = fs == 1 ? 125 : fs == 3 ? 500 : 250;
        double[] x;
        try {
            x = new Gson().fromJson(JsonParser.parseString(String.valueOf(Vendor.string(content, "ecg"))), double[].class);
        } catch (RuntimeException e) {
            return Call.json(answer(BAD_REQUEST, "bad ecg samples"));
        }
        JsonObject data = new JsonObject();
        JsonObject answer = answer(OK, "success");
        answer.add("data", data);
        if (x == null || x.length < 3 * rate) {
            data.addProperty("hrSQA", 2);
            return Call.json(answer);
        }
        double[] sorted = x.clone();
        Arrays.sort(sorted);
        double median = sorted[x.length / 2];
        double top = sorted[x.length - 1] - median;
        List<Integer> peaks = new ArrayList<>();
        for (int i = 1; i < x.length - 1; i++) {
            boolean peak = x[i] - median > 0.6 * top && x[i] >= x[i - 1] && x[i] > x[i + 1];
            if (peak && (peaks.isEmpty() || i - peaks.get(peaks.size() - 1) >= rate / 4)) {
                peaks.add(i);
            }
        }
        double sum = 0;
        double squares = 0;
        int n = peaks.size() - 1;
        for (int i = 0; i < n; i++) {
            double rr = (peaks.get(i + 1) - peaks.get(i)) / (double) rate;
            sum += rr;
            squares += rr * rr;
        }
        double mean = n > 0 ? sum / n : 0;
        double spread = n > 0 ? Math.sqrt(Math.max(0, squares / n - mean * mean)) / mean : 1;
        if (top <= 0 || n < 2 || spread > 0.5) {
            data.addProperty("hrSQA", 1);
            return Call.json(answer);
        }
        int hr = (int) Math.round(60 / mean);
        List<String> labels = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        if (hr > 100) {
            labels.add("心动过速");
            codes.add("11");
        } else if (hr < 60) {
            labels.add("心动过缓");
            codes.add("12");
        }
        if (spread > 0.15) {
            labels.add("心率不齐");
            codes.add("10");
        }
        if (labels.isEmpty()) {
            labels.add("正常");
            codes.add("0");
        }
        data.addProperty("hrSQA", 0);
        data.addProperty("avgHR", hr);
        if (path.endsWith("/getEcgHr")) {
            data.addProperty("heartRateArchiving", String.join(",", labels));
            data.addProperty("hrCode", String.join(",", codes));
        }
        return Call.json(answer);
    }
}
