// One request as the stand-in servers' routes see it (host, path, query, headers, body, form parts),
// and the answers they give.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Call {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final RecordedRequest request;
    final HttpUrl url;
    final String host;
    final String path;
    final byte[] body;
    private Map<String, byte[]> parts;

    Call(RecordedRequest request, HttpUrl url) {
        this.request = request;
        this.url = url;
        this.host = url.host();
        this.path = url.encodedPath();
        this.body = request.getBody().readByteArray();
    }

    String method() {
        return request.getMethod();
    }

    String header(String name) {
        return request.getHeader(name);
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    JsonObject json() {
        return JsonParser.parseString(text()).getAsJsonObject();
    }

    /** The parts of a multipart/form-data body by name (a file part's bytes under its name). */
    Map<String, byte[]> parts() throws IOException {
        if (parts == null) {
            parts = new HashMap<>();
            MediaType type = MediaType.parse(String.valueOf(header("Content-Type")));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary != null) {
                try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
                    MultipartReader.Part part;
                    while ((part = reader.nextPart()) != null) {
                        Matcher name = PART_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                        byte[] bytes = part.body().readByteArray();
                        if (name.find()) {
                            parts.put(name.group(1), bytes);
                        }
                    }
                }
            }
        }
        return parts;
    }

    /** A form part as text, or null. */
    String part(String name) throws IOException {
        byte[] bytes = parts().get(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    static MockResponse json(JsonElement answer) {
        return json(200, answer.toString());
    }

    static MockResponse json(int code, String answer) {
        return bytes(code, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    static MockResponse bytes(int code, String type, byte[] bytes) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}
