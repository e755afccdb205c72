// The request crypto of the maker's own backend: each body is the form field "content" holding JSON
// either signed as the app's MD5Sig signs it or encrypted in blocks with the public half of the
// app's RSA key (RSAUtils), which the private half here opens. Answers are {"flag", "msg", ...}:
// flag 1 is success, any other an error code.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.TreeSet;

import javax.crypto.Cipher;

public final class Vendor {
    public static final int OK = 1;
    public static final int NO_UPDATE = 0;
    public static final int BAD_REQUEST = -1;
    public static final int BAD_FIELD = -2;
    public static final int TOKEN_INVALID = -3;
    public static final int NO_ACCOUNT = -4;
    public static final int WRONG_CAPTCHA = -5;
    public static final int NO_CAPTCHA = -6;
    public static final int WRONG_PASSWORD = -7;
    public static final int ACCOUNT_EXISTS = -8;
    public static final int NOT_AUTHORISED = -10;
    public static final int NOT_FRIENDS = -11;
    public static final int NO_DATA = -12;
    public static final int TOKEN_EXPIRED = -15;
    public static final int NOT_PAID = -20;

    /** The key MD5Sig signs with, shared by the app and its server. */
    static final String SIG_KEY = "YOUR_APP_SECRET";
    /** The private half of the app's RSA key (PKCS#8); RSAUtils holds the public half. */
    private static final String RSA_PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDXb2WzEtPNR6wkE4bBFaN6gzUaLs+W+em0KIPc/grr4LKt" +
            "9GeYsCIzHbHiapsV/T8WzSkJ57wWTLH22LMfDY15mkk2KN8BB3jgeYOV5bTu+yHdNznciHigYL3TXXNP5O3G2EscWfRA6gbo" +
            "IaGmlRPvtZpVTnsASGXOAGSjkbujMju8YJDYRIpUAU3x/J+yQkpFMbUd+KqHsTKKT1eACQS29YBHJJxSGbpvS7RkNPQFJnxi" +
            "5Q9Eg0YmYPDy7cX38hIzHsUCnri9Lf3h4mKAoANlCw64yMIMGTeTjKjTCZjNbrQtn9HKo7SmbvI5lQ75nSER9Tf5W/uKUL4q" +
            "2bwGCKwjAgMBAAECggEAVebhUmorcismBKyUiuEp8mvm/K21sKmt+lw9WB0kFbHfDWXq+QMiX+dzSqjfdgEo6tqbhouUf//M" +
            "5nS516P7yYUvtBzP7wUfucI6KccSQkh41FB1De6MysZIasNUe4L5HNSZ/pAPyOKIJn9iiZ3f+TEcfO9yNEap8V5OwroVa5ic" +
            "rnlzXkDmtqTaowWL/5QowNnXEhHiFT694O+NaJ/L86vHpraTLUy6BxBEH0u00yxYWpeUnoTkdTN8/Vztpb6wPPyrGNMUrGAR" +
            "/eqb2xZUoDx6yg2wjIylRs+CdSq9tu0mRJrFZv/5D54ukECNgYwfycEs5KCRLK864LEQecEYQQKBgQD03m9HjhRGQwvvvd6D" +
            "UEpcRDlTFzFU/KtRfjQ6GaI/4x0s/Z+RHFPJ/GoA91n/CJmaXPm5WzJYJ/CUxSZb8Kn+OUo1afCv5+bJkBebcLZLUjUmgNW7" +
            "RbMbNWVFho0ABbwqiamDOlo/S3Vp14ZTnD2livYV0SCvpTq1Q/JQ9olNCwKBgQDhOnBi9ZWDHtWdc1KC/7p7un0vFgM1V0ow" +
            "NJwhWySyODPAjTXy1nl+nc6CBDEqDg4LI6lu2iLvinMo9G547pde0t7xveyPZuyLcu/yiqkGu7cJ0Ka02uGbLY5Q9AhsF5Gm" +
            "MIzWrWNwG8aR66WoauBF0xXz5oDBSGr0VIvKaS2cSQKBgQDH2nf2bdbMVdJ7NHtUr4ZRcflbgLVpyONGmvujY+KRxBq+6q1+" +
            "cSFN3O7jpP5V8b30R+glyXH4k3h+473gEjecX0Pa/oFMALjTUACEhGS0av8oUsSemU+KaHUkXqHcH9Io4bxxd4HK4RqObTKc" +
            "MQv7fcRFoC7OTMvyv+cY/26mawKBgBZdo0Nwd8Rpj3TvOsZfdrlKr5u5Z+AoJunaj5aQYniANENuwmi2+6GjMhqfJ/KxKpvY" +
            "kr67UrTO3ti2TTIdH1L/Rbxjy9YBtoOyijlfo6FTir2ixqs3AShTwcowMZXqUUBbmeDHnxRG7dUXvX+X/WVxrMBnp2mKM3TH" +
            "4IndH/ZhAoGAekKLDsUtGyPTtCxXaleGFslHPQiVEx71MrlhPdzIsfrz1Y0itev6pNUlnaBcw2TMPdbi8j13xDyLAPG9j4Uw" +
            "ZLRKLfhrJ8WsjDCmKZjL+irfCz74d47GnAKZeLwVdri4LtKkA1TyEu9G088ILOUf3yp8gLh2QXSl5kTG9bDb0sE=";

    static JsonObject answer(int flag, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", flag);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** The signed request in the form field "content", or null when its "sig" is not the one MD5Sig makes. */
    static JsonObject signed(Call call) throws Exception {
        String content = call.part("content");
        if (content == null) {
            return null;
        }
        JsonObject json = JsonParser.parseString(content).getAsJsonObject();
        JsonElement sig = json.remove("sig");
        StringBuilder text = new StringBuilder();
        for (String name : new TreeSet<>(json.keySet())) {
            JsonElement value = json.get(name);
            text.append(name).append('=').append(value.isJsonPrimitive() ? value.getAsString() : value.toString()).append('&');
        }
        text.append("key=").append(SIG_KEY);
        return sig != null && sig.getAsString().equals(md5(text.toString())) ? json : null;
    }

    /** The RSA-encrypted request in the form field "content", or null when it does not open. */
    static JsonObject encrypted(Call call) throws Exception {
        String content = call.part("content");
        if (content == null) {
            return null;
        }
        try {
            byte[] text = crypt(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(content), 256);
            return JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Text encrypted with the private key, which the app opens with RSAUtils.decryptByPublicKeyForSplit. */
    static String privateEncrypt(String text) throws Exception {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), 245));
    }

    private static byte[] crypt(int mode, byte[] input, int block) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json == null ? null : json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
