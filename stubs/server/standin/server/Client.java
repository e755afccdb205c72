// The maker's client-content service (ci-yc api/client), product activation and weather: the newest
// app version and the watch firmware versions it holds (a flag above 0 when the caller's is older),
// the JieLi language packs it holds for watch models,
// the watch faces it holds for each screen size (drawn as plain pictures),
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
    /** Watch model name to its JieLi language packs, by watch language code (see setLanguagePack). */
    private final Map<String, Map<Integer, byte[]>> languagePacks = new LinkedHashMap<>();
    /** City names (English, Chinese) to the weather held for them (see setCity). */
    private final Map<String, double[]> cities = new LinkedHashMap<>();
    /** Upgrade reports and activations the app posts, as received. */
    public final List<JsonObject> posted = new ArrayList<>();

    /** Watch faces held: name, screen width and height, colour; a face's id is its place here + 1. */
    private static final Object[][] WATCH_FACES = {{"Ocean", 240, 280, 0x1E6FD9}, {"Forest", 240, 280, 0x2E8B57},
            {"Sunset", 240, 280, 0xE8743B}, {"Graphite", 454, 454, 0x444444}};

    private final StandInServer server;

    Client(StandInServer server) {
        this.server = server;
        setCity("Shenzhen|深圳", 22.54, 114.06, 27, 1, 78, 24, 31, 45, 6);
        setCity("Beijing|北京", 39.90, 116.41, 12, 0, 35, 5, 16, 80, 4);
        setCity("Shanghai|上海", 31.23, 121.47, 18, 2, 70, 14, 21, 60, 3);
        setCity("Guangzhou|广州", 23.13, 113.26, 26, 3, 85, 23, 30, 50, 5);
        setCity("Hangzhou|杭州", 30.27, 120.16, 17, 1, 72, 13, 20, 55, 3);
        setCity("Chengdu|成都", 30.57, 104.07, 15, 2, 80, 11, 18, 90, 2);
        setCity("Hong Kong|香港", 22.32, 114.17, 25, 0, 75, 22, 28, 40, 7);
        setCity("Taipei|台北", 25.03, 121.57, 22, 3, 82, 19, 25, 35, 4);
        setCity("London", 51.51, -0.13, 9, 3, 82, 6, 12, 30, 1);
        setCity("New York", 40.71, -74.01, 14, 2, 60, 9, 18, 40, 3);
        // The stand-in watch's model: packs of Chinese, English, German, Spanish and French.
        for (int language : new int[]{1, 2, 5, 6, 7}) {
            byte[] pack = new byte[6 * 1024];
            for (int i = 0; i < pack.length; i++) {
                pack[i] = (byte) (language * 31 + i);
            }
            setLanguagePack("Stand-in Watch", language, pack);
        }
    }

    /** Holds a JieLi watch model's language pack of a watch language code. */
    public void setLanguagePack(String btname, int language, byte[] file) {
        languagePacks.computeIfAbsent(btname, k -> new LinkedHashMap<>()).put(language, file);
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
            case "getJieliLanguageFile":
                return languagePacks(Vendor.encrypted(call));
            case "getWatchsByBleId":
                return watchFaces(Vendor.encrypted(call));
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

    /** The language packs of the request's watch model ("btname") that fit its "maxCapacity" bytes, each as a file to fetch. */
    private MockResponse languagePacks(JsonObject request) {
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad request"));
        }
        String btname = String.valueOf(Vendor.string(request, "btname"));
        long room;
        try {
            room = Long.parseLong(String.valueOf(Vendor.string(request, "maxCapacity")));
        } catch (NumberFormatException e) {
            return Call.json(Vendor.answer(Vendor.BAD_FIELD, "bad capacity"));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, byte[]> pack : languagePacks.getOrDefault(btname, Map.of()).entrySet()) {
            if (pack.getValue().length <= room) {
                String name = "lang_" + pack.getKey() + ".bin";
                JsonObject file = new JsonObject();
                file.addProperty("language", pack.getKey());
                file.addProperty("name", name);
                file.addProperty("url", server.publish("www.vendor.example",
                        "/files/language/" + btname.replaceAll("\\W", "_") + "/" + name, "application/octet-stream", pack.getValue()));
                data.add(file);
            }
        }
        if (data.size() == 0) {
            return Call.json(Vendor.answer(Vendor.NO_DATA, "no language pack for this watch"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        answer.add("data", data);
        return Call.json(answer);
    }

    /** The faces held for the request's screen ("width", "height"): each a preview and the face file. */
    private MockResponse watchFaces(JsonObject request) {
        if (request == null) {
            return Call.json(Vendor.answer(Vendor.BAD_REQUEST, "bad request"));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < WATCH_FACES.length; i++) {
            Object[] face = WATCH_FACES[i];
            int width = (Integer) face[1];
            int height = (Integer) face[2];
            if (!String.valueOf(width).equals(Vendor.string(request, "width")) || !String.valueOf(height).equals(Vendor.string(request, "height"))) {
                continue;
            }
            String path = "/files/watchface/" + (i + 1);
            JsonObject item = new JsonObject();
            item.addProperty("id", i + 1);
            item.addProperty("name", (String) face[0]);
            item.addProperty("preview", server.publish("www.vendor.example", path + ".png", "image/png",
                    Images.picture(width / 2, height / 2, (Integer) face[3], 0xFFFFFF, 0)));
            item.addProperty("file", server.publish("www.vendor.example", path + ".bin", "application/octet-stream",
                    Images.picture(width, height, (Integer) face[3], 0xFFFFFF, 0)));
            list.add(item);
        }
        if (list.size() == 0) {
            return Call.json(Vendor.answer(Vendor.NO_DATA, "no watch faces for this screen"));
        }
        JsonObject answer = Vendor.answer(Vendor.OK, "ok");
        answer.add("list", list);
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
