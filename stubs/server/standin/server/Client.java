// The maker's client-content service (ci-yc api/client), product activation and weather: the newest
// app version and the watch firmware versions it holds (a flag above 0 when the caller's is older),
// the country of the caller's address, and the weather of the cities it holds. The paid weather
// calls answer as for an account that has not paid.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public final class Client {
    /** The newest app version: its code, name and what it brings. */
    public int appVersionCode = 1000;
    public String appVersionName = "10.0.0";
    public String appVersionDescription = "Faster syncing with the watch.";
    /** Country (ISO 3166) of the caller's address; every caller here comes from 127.0.0.1. */
    public String country = "US";
    /** Watch model name to its newest firmware: version, description, file, whether forced. */
    private final Map<String, Object[]> firmware = new LinkedHashMap<>();
    /** City names (English, Chinese) to the weather held for them (see setCity). */
    private final Map<String, double[]> cities = new LinkedHashMap<>();
    /** Upgrade reports and activations the app posts, as received. */
    public final List<JsonObject> posted = new ArrayList<>();

    private final StandInServer server;

    Client(StandInServer server) {
        this.server = server;
        setCity("Shenzhen|深圳", 22.54, 114.06, 27, 1, 78, 24, 31, 45, 6);
        setCity("Beijing|北京", 39.90, 116.41, 12, 0, 35, 5, 16, 80, 4);
        setCity("London", 51.51, -0.13, 9, 3, 82, 6, 12, 30, 1);
        setCity("New York", 40.71, -74.01, 14, 2, 60, 9, 18, 40, 3);
    }

    /**
     * Holds a city's weather: names joined by "|", its position, the temperature now (°C), weather
     * code (0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow), humidity (%), the day's low and high,
     * air quality index and UV index.
     */
    public void setCity(String names, double lat, double lon, int now, int code, int humidity, int low, int high, int aqi, int uv) {
        cities.put(names, new double[]{lat, lon, now, code, humidity, low, high, aqi, uv});
    }

    /** Holds a newer firmware for a watch model; the update check offers it to older watches. */
    public void setFirmware(String btname, String version, String description, byte[] file) {
        setFirmware(btname, version, description, file, false);
    }

    /** Like setFirmware; a forced one the app installs without asking. */
    public void setFirmware(String btname, String version, String description, byte[] file, boolean forced) {
        firmware.put(btname, new Object[]{version, description, file, forced});
    }

    MockResponse handle(Call call, String op) throws Exception {
        switch (op) {
            case "getApplicationUpdate":
                return appUpdate(Vendor.encrypted(call));
            case "getIsoCode":
                if (Vendor.encrypted(call) == null) {
                    return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad request"));
                }
                JsonObject iso = Vendor.answer(Vendor.OK, "ok");
                iso.addProperty("isocode", country);
                return Call.json(iso);
            case "getBtVersionUpdate":
                return firmwareUpdate(Vendor.encrypted(call));
            case "uploadbtupdatestatus":
            case "addactivation":
                JsonObject report = Vendor.signed(call);
                posted.add(report == null ? new JsonObject() : report);
                return Call.json(Vendor.answer(Vendor.OK, "ok"));
            case "sdkweather":
                return weather(call);
            case "getweathercharge":
            case "getweatherchargeaws":
                return Call.json(Vendor.answer(Vendor.NOT_PAID, "the paid weather service is not subscribed"));
            default:
                return Call.status(404);
        }
    }

    private MockResponse appUpdate(JsonObject request) {
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad request"));
        }
        int code;
        try {
            code = Integer.parseInt(String.valueOf(Vendor.string(request, "versioncode")));
        } catch (NumberFormatException e) {
            return Call.json(Vendor.answer(Vendor.BAD_FIELD, "bad version code"));
        }
        if (code >= appVersionCode) {
            return Call.json(Vendor.answer(Vendor.NO_UPDATE, "this is the newest version"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "a newer version is out");
        answer.addProperty("versioncode", String.valueOf(appVersionCode));
        answer.addProperty("versionname", appVersionName);
        answer.addProperty("description", appVersionDescription);
        return Call.json(answer);
    }

    private MockResponse firmwareUpdate(JsonObject request) {
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad request"));
        }
        String btname = String.valueOf(Vendor.string(request, "btname"));
        Object[] newest = firmware.get(btname);
        if (newest == null || compareVersions((String) newest[0], String.valueOf(Vendor.string(request, "versionname"))) <= 0) {
            return Call.json(Vendor.answer(Vendor.NO_UPDATE, "the watch has the newest firmware"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "newer firmware is out");
        answer.addProperty("btname", btname);
        answer.addProperty("versionname", (String) newest[0]);
        answer.addProperty("description", (String) newest[1]);
        answer.addProperty("pubtime", LocalDate.now(ZoneOffset.UTC).toString());
        answer.addProperty("forceupdate", (Boolean) newest[3] ? "1" : "0");
        JsonObject file = new JsonObject();
        file.addProperty("urladdress", server.publish("www.vendor.example",
                "/files/firmware/" + btname.replaceAll("\\W", "_") + "-" + newest[0] + ".bin", "application/octet-stream", (byte[]) newest[2]));
        JsonArray files = new JsonArray();
        files.add(file);
        answer.add("fileurl", files);
        return Call.json(answer);
    }

    /** Compares versions such as "V1.0.12" by their numbers, part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /**
     * The weather of the city the request names ("city", JSON in the form field "content" or the
     * body), else of the held city nearest its "latitude"/"longitude": now and seven days from today, each day a
     * little off the city's mean.
     */
    private MockResponse weather(Call call) throws Exception {
        String content = call.part("content");
        JsonObject request = content != null ? JsonParser.parseString(content).getAsJsonObject() : call.json();
        String asked = String.valueOf(Vendor.string(request, "city")).toLowerCase();
        String lat = Vendor.string(request, "latitude");
        String lon = Vendor.string(request, "longitude");
        String city = null;
        double nearest = Double.MAX_VALUE;
        for (Map.Entry<String, double[]> entry : cities.entrySet()) {
            for (String name : entry.getKey().split("\\|")) {
                if (asked.contains(name.toLowerCase())) {
                    city = entry.getKey();
                    nearest = -1;
                }
            }
            double[] held = entry.getValue();
            if (nearest >= 0 && lat != null && lon != null) {
                double d = Math.hypot(held[0] - Double.parseDouble(lat), held[1] - Double.parseDouble(lon));
                if (d < nearest && d < 2) {
                    nearest = d;
                    city = entry.getKey();
                }
            }
        }
        if (city == null) {
            return Call.json(Vendor.answer(Vendor.NO_DATA, "no weather for this place"));
        }
        double[] held = cities.get(city);
        JsonObject now = new JsonObject();
        now.addProperty("temperature", (int) held[2]);
        now.addProperty("weatherCode", (int) held[3]);
        now.addProperty("humidity", (int) held[4]);
        now.addProperty("aqi", (int) held[7]);
        now.addProperty("uv", (int) held[8]);
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (int i = 0; i < 7; i++) {
            int drift = (city.length() * 7 + i * 3) % 5 - 2;
            JsonObject day = new JsonObject();
            day.addProperty("date", today.plusDays(i).toString());
            day.addProperty("weatherCode", ((int) held[3] + i / 3) % 5);
            day.addProperty("low", (int) held[5] + drift);
            day.addProperty("high", (int) held[6] + drift);
            days.add(day);
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("city", city.split("\\|")[0]);
        ret.add("now", now);
        ret.add("days", days);
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        answer.add("ret", ret);
        return Call.json(answer);
    }
}
