// The AI service of the com.seltavan.lib client (https://api.service.example): init registering a
// phone's watches (every watch answered as unpaid, consumer device, free member), chat with daily
// free quotas counted per watch, agents and agent chat, draw styles and drawings (pictures drawn
// here), text to speech (audio made here) and speech to text (audio this service made, sent back to
// it, is heard as its text; it hears no other). Its JSON keys are the client's own opaque ones,
// used as they are: "RfLu" code (0 is success), "bVaIuCm" message, "SRbq" data; the watch (wid)
// comes in the header "xUMDN".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

public final class AiService {
    public static final String HOST = "api.service.example";
    public static final int QUOTA_USED_UP = 2001;
    public static final int NOT_RECOGNISED = 3001;
    public static final int MEMBERS_ONLY = 4003;
    public static final int BAD_REQUEST = 1001;
    /** The free plan: chats and drawings a watch may have per day, and chats in all. */
    public int dailyChats = 20;
    public int dailyDrawings = 5;
    public int totalChats = 500;

    private static final Pattern SUM = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*([-+*/x×÷])\\s*(-?\\d+(?:\\.\\d+)?)");
    private static final String[][] STYLES = {{"1", "Watercolour", "6FA8DC"}, {"2", "Sketch", "999999"},
            {"3", "Cartoon", "F6B26B"}, {"4", "Pixel art", "93C47D"}};
    private static final String[][] AGENTS = {{"translator", "Translator", "Turns what you say into another language."},
            {"coach", "Fitness coach", "Plans your workouts and rest days."},
            {"storyteller", "Storyteller", "Tells a short story on any theme."}};

    private final StandInServer server;
    /** Watches init registered: wid to its init entry. */
    public final Map<String, JsonObject> watches = new LinkedHashMap<>();
    /** wid + day + "chat"/"draw" to the count used; wid to all chats used. */
    private final Map<String, Integer> used = new HashMap<>();
    /** Audio this service made (or was given) to the text it says, by the audio's MD5. */
    private final Map<String, String> speech = new HashMap<>();
    private int lastId;

    AiService(StandInServer server) {
        this.server = server;
    }

    MockResponse handle(Call call) {
        String wid = String.valueOf(call.header("xUMDN"));
        JsonObject request = new JsonObject();
        if (call.method().equals("POST")) {
            try {
                request = call.json();
            } catch (RuntimeException notJson) {
                return Call.json(failure(BAD_REQUEST, "body is not JSON"));
            }
        }
        switch (call.path) {
            case "/v1/init":
                return init(request);
            case "/api/chat":
                return request.has("PlLyIXGiV") ? speechToText(request) : chat(wid, request);
            case "/lib/chat":
                return chat(wid, request);
            case "/v1/chat":
                return draw(wid, request);
            case "/lib/drawStyle":
                return styles();
            case "/smart":
                return agents(call);
            case "/api/tts":
                return tts(request);
            case "/api/health":
                return Call.json(failure(MEMBERS_ONLY, "health advice is for members"));
            default:
                return Call.status(404);
        }
    }

    private static JsonObject failure(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RfLu", code);
        answer.addProperty("bVaIuCm", message);
        return answer;
    }

    private static MockResponse success(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RfLu", 0);
        answer.add("SRbq", data);
        return Call.json(answer);
    }

    private String nextId() {
        return Long.toString(server.now(), 36) + (++lastId);
    }

    private String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    /** Registers the watches ("lRbsBHqhk") and answers each one's plan: unpaid, consumer device, free. */
    private MockResponse init(JsonObject request) {
        JsonArray answered = new JsonArray();
        JsonElement list = request.get("lRbsBHqhk");
        if (list == null || !list.isJsonArray()) {
            return Call.json(failure(BAD_REQUEST, "no watches"));
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject watch = element.getAsJsonObject().deepCopy();
            watch.addProperty("eRgcIzma", 0);
            watch.addProperty("aZKuHOmBfLuF", 1);
            watch.addProperty("hlJjSLm", 0);
            quotas(watch, Vendor.string(watch, "lZL"));
            watches.put(String.valueOf(Vendor.string(watch, "lZL")), watch);
            answered.add(watch);
        }
        JsonObject data = new JsonObject();
        data.add("lRbsBAA", answered);
        return success(data);
    }

    /** The four plan numbers: chats in all, subscribed (never), subscription needed (once used up), per day. */
    private void quotas(JsonObject data, String wid) {
        data.addProperty("gVUqCJqcXlqS", totalChats);
        data.addProperty("UiMuhQu", 0);
        data.addProperty("gVOKFwzClU", used.getOrDefault(wid + today() + "chat", 0) >= dailyChats ? 1 : 0);
        data.addProperty("eiMCCQuClU", dailyChats);
    }

    /** Counts one use of the free plan; false when the day's (or the total) allowance is used up. */
    private boolean spend(String wid, String what, int daily) {
        String key = wid + today() + what;
        int count = used.getOrDefault(key, 0);
        int all = used.getOrDefault(wid, 0);
        if (count >= daily || (what.equals("chat") && all >= totalChats)) {
            return false;
        }
        used.put(key, count + 1);
        if (what.equals("chat")) {
            used.put(wid, all + 1);
        }
        return true;
    }

    /** The text of speech: audio sent inline ("PlLyIXGiV", Base64) or by its address ("RfVJyJBxU"). */
    private String heard(JsonObject request) {
        String audioUrl = Vendor.string(request, "RfVJyJBxU");
        if (audioUrl != null && !audioUrl.isEmpty()) {
            return speech.get(audioUrl);
        }
        try {
            byte[] audio = Base64.getMimeDecoder().decode(String.valueOf(Vendor.string(request, "PlLyIXGiV")));
            return speech.get(Vendor.md5(new String(audio, StandardCharsets.ISO_8859_1)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Speech to text: the text of the audio sent, in "iVfJ". */
    private MockResponse speechToText(JsonObject request) {
        String heard = heard(request);
        if (heard == null) {
            return Call.json(failure(NOT_RECOGNISED, "speech not recognised"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("iVfJ", heard);
        return success(data);
    }

    /**
     * A chat turn (with an agent when "PZaCuNBrfLu" names one): the text ("RfVJyJB"), or speech
     * (type "XeXKNpGeV" audio, or an address in "RfVJyJBxU") whose text goes back Base64 in the
     * header audioText. The reply works out sums and otherwise says what it heard.
     */
    private MockResponse chat(String wid, JsonObject request) {
        if (!watches.containsKey(wid)) {
            return Call.json(failure(BAD_REQUEST, "watch not initialised"));
        }
        String text = Vendor.string(request, "RfVJyJB");
        String heard = null;
        if ("audio".equals(Vendor.string(request, "XeXKNpGeV")) || !String.valueOf(Vendor.string(request, "RfVJyJBxU")).matches("|null")) {
            heard = heard(request);
            if (heard == null) {
                return Call.json(failure(NOT_RECOGNISED, "speech not recognised"));
            }
            text = heard;
        }
        if (text == null || text.trim().isEmpty()) {
            return Call.json(failure(BAD_REQUEST, "nothing to answer"));
        }
        if (!spend(wid, "chat", dailyChats)) {
            JsonObject answer = failure(QUOTA_USED_UP, "today's free chats are used up");
            return Call.json(answer);
        }
        String reply;
        Matcher sum = SUM.matcher(text);
        if (sum.find()) {
            double a = Double.parseDouble(sum.group(1));
            double b = Double.parseDouble(sum.group(3));
            String op = sum.group(2);
            double r = op.equals("+") ? a + b : op.equals("-") ? a - b : op.matches("[*x×]") ? a * b : a / b;
            reply = sum.group(0) + " = " + (r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r));
        } else {
            reply = "You said: " + text.trim();
        }
        for (String[] agent : AGENTS) {
            if (agent[0].equals(Vendor.string(request, "PZaCuNBrfLu"))) {
                reply = agent[1] + ": " + reply;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("dlbFOPbngM", reply);
        data.addProperty("RfVJyJB", "text");
        data.addProperty("RfVJyJBxU", "");
        data.addProperty("XdOkLH", nextId());
        data.addProperty("iYcCvJiXc", reply);
        quotas(data, wid);
        MockResponse response = success(data);
        if (heard != null) {
            response.setHeader("audioText", Base64.getEncoder().encodeToString(heard.getBytes(StandardCharsets.UTF_8)));
        }
        return response;
    }

    /** A drawing of the prompt ("RfVJyJB") in a style ("SiIMmPGaV"): a picture and its small copy. */
    private MockResponse draw(String wid, JsonObject request) {
        String prompt = Vendor.string(request, "RfVJyJB");
        if (prompt == null || prompt.isEmpty()) {
            return Call.json(failure(BAD_REQUEST, "nothing to draw"));
        }
        if (!spend(wid, "draw", dailyDrawings)) {
            return Call.json(failure(QUOTA_USED_UP, "today's free drawings are used up"));
        }
        int style = request.has("SiIMmPGaV") ? request.get("SiIMmPGaV").getAsInt() : 1;
        int colour = Integer.parseInt(STYLES[Math.floorMod(style - 1, STYLES.length)][2], 16);
        int shift = Math.floorMod(prompt.hashCode(), 200);
        String id = nextId();
        JsonObject data = new JsonObject();
        data.addProperty("XdOkLH", server.publish(HOST, "/files/draw/" + id + ".png", "image/png",
                Images.picture(466, 466, colour, 0xFFFFFF - colour, shift)));
        data.addProperty("iYcCvJiXc", server.publish(HOST, "/files/draw/" + id + "-small.png", "image/png",
                Images.picture(233, 233, colour, 0xFFFFFF - colour, shift / 2)));
        data.addProperty("gVaEFQBXfV", "");
        data.addProperty("iYcCvJiXczuMKtjkQEH", "");
        data.addProperty("gVUqCJqcXlqS", 466);
        data.addProperty("UiMuhQu", 466);
        data.addProperty("gVOKFwzClU", 233);
        data.addProperty("eiMCCQuClU", 233);
        return success(data);
    }

    private MockResponse styles() {
        JsonArray list = new JsonArray();
        for (String[] style : STYLES) {
            JsonObject item = new JsonObject();
            int colour = Integer.parseInt(style[2], 16);
            item.addProperty("cRUu", server.publish(HOST, "/files/style/" + style[0] + ".png", "image/png",
                    Images.picture(120, 120, colour, 0xFFFFFF - colour, 0)));
            item.addProperty("PmIJuNcgc", style[1]);
            item.addProperty("SiIMmPGaVDqFQm", Integer.parseInt(style[0]));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("SiIMmPGaVtyMP", list);
        return success(data);
    }

    /** A page ("eROumEHT", from 1, of "eROuhQu" agents) of the agents held. */
    private MockResponse agents(Call call) {
        int page = Math.max(1, parse(call.query("eROumEHT"), 1));
        int size = Math.max(1, parse(call.query("eROuhQu"), 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(AGENTS.length, page * size); i++) {
            String[] agent = AGENTS[i];
            JsonObject item = new JsonObject();
            item.addProperty("cRUu", agent[1]);
            item.addProperty("PZaCuNBrfLu", agent[0]);
            item.addProperty("PmIJuNcgc", server.publish(HOST, "/files/agent/" + agent[0] + ".png", "image/png",
                    Images.picture(96, 96, 0x3D85C6, 0xFFFFFF, i * 20)));
            item.addProperty("eiMIyPOgVMJ", agent[2]);
            JsonArray lines = new JsonArray();
            lines.add(agent[2]);
            item.add("eiMIyPYjZh", lines);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("ifbqFliVV", AGENTS.length);
        data.addProperty("RlZHyJBEROu", page);
        data.add("PZaCuNBAZaJ", list);
        return success(data);
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * Text ("iVfJ") to audio in the format asked ("gVaFIJATwWHGwB"): 16 kHz 16-bit mono, one short
     * tone per character (a WAV header when "wav" is asked), sent as a named file. The service keeps
     * what each audio it made says, so that audio sent back to it is heard as that text.
     */
    private MockResponse tts(JsonObject request) {
        String text = Vendor.string(request, "iVfJ");
        String format = String.valueOf(Vendor.string(request, "gVaFIJATwWHGwB"));
        if (text == null || text.isEmpty()) {
            return Call.json(failure(BAD_REQUEST, "no text"));
        }
        byte[] audio = format.equals("wav") ? wav(say(text)) : say(text);
        String url = server.publish(HOST, "/files/tts/" + nextId() + "." + format, "audio/" + format, audio);
        speech.put(url, text);
        speech.put(Vendor.md5(new String(audio, StandardCharsets.ISO_8859_1)), text);
        return server.fileAt(url);
    }

    /** The text as PCM audio that this service hears as that text (also what a test has a watch say). */
    public byte[] say(String text) {
        int perChar = 1600;
        ByteBuffer pcm = ByteBuffer.allocate(text.length() * perChar * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int c = 0; c < text.length(); c++) {
            double frequency = 200 + text.charAt(c) % 64 * 10;
            for (int i = 0; i < perChar; i++) {
                pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * frequency * i / 16000)));
            }
        }
        speech.put(Vendor.md5(new String(pcm.array(), StandardCharsets.ISO_8859_1)), text);
        return pcm.array();
    }

    private static byte[] wav(byte[] pcm) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
