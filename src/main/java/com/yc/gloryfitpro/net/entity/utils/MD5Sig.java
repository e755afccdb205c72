package com.yc.gloryfitpro.net.entity.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

/**
 * Signs the requests to the app's own server. The key is shared with the server and never sent.
 */
public class MD5Sig {
    private static final String SIG_KEY = "YOUR_APP_SECRET";

    /**
     * Takes a request's JSON object and returns it with a "sig" member added: the MD5 of its
     * members sorted by name as "name=value" joined by "&", followed by "&key=" and the key. For
     * {"b":"2","a":"1"} that is md5("a=1&b=2&key=" + key). A member left null is not in the JSON,
     * so it is not signed either.
     */
    public static String encryptionContent(String content) {
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        StringBuilder text = new StringBuilder();
        for (String name : new TreeSet<>(json.keySet())) {
            JsonElement value = json.get(name);
            text.append(name).append('=')
                    .append(value.isJsonPrimitive() ? value.getAsString() : value.toString()).append('&');
        }
        text.append("key=").append(SIG_KEY);
        json.addProperty("sig", md5(text.toString()));
        return json.toString();
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
