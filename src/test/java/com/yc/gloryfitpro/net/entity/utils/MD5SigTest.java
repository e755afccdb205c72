/*
 * Checks that encryptionContent keeps the JSON members and adds sig, the md5 of the members as
 * sorted name=value pairs joined by & with the shared key last. openid, appid, type sign as appid,
 * openid, type. md5 is also checked on "abc".
 */
package com.yc.gloryfitpro.net.entity.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class MD5SigTest {

    @Test
    public void signsTheMembersSortedByNameWithTheSharedKey() {
        JsonObject signed = JsonParser.parseString(
                MD5Sig.encryptionContent("{\"openid\":\"o1\",\"appid\":\"localhost\",\"type\":1}")).getAsJsonObject();

        assertEquals("o1", signed.get("openid").getAsString());
        assertEquals(MD5Sig.md5("appid=localhost&openid=o1&type=1&key=YOUR_APP_SECRET"), signed.get("sig").getAsString());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Sig.md5("abc"));
    }
}
