package com.yc.gloryfitpro.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the public half of the client API's key pair (2048 bits; the server keeps the private
 * half). Requests are encrypted with it, and answers the server encrypted with its private key
 * are opened with it. One PKCS#1 block holds at most 245 bytes, so the text is cut by its UTF-8
 * bytes, not by characters (a Chinese character is 3 bytes and may span two blocks); the blocks'
 * results are joined and Base64-encoded.
 */
public class RSAUtils {
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA129lsxLTzUesJBOGwRWjeoM1Gi7PlvnptCiD"
            + "3P4K6+CyrfRnmLAiMx2x4mqbFf0/Fs0pCee8Fkyx9tizHw2NeZpJNijfAQd44HmDleW07vsh3Tc53Ih4"
            + "oGC9011zT+TtxthLHFn0QOoG6CGhppUT77WaVU57AEhlzgBko5G7ozI7vGCQ2ESKVAFN8fyfskJKRTG1"
            + "Hfiqh7Eyik9XgAkEtvWARyScUhm6b0u0ZDT0BSZ8YuUPRINGJmDw8u3F9/ISMx7FAp64vS394eJigKAD"
            + "ZQsOuMjCDBk3k4yo0wmYzW60LZ/RyqO0pm7yOZUO+Z0hEfU3+Vv7ilC+Ktm8BgisIwIDAQAB";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int KEY_BYTES = 256;
    private static final int MAX_ENCRYPT_BLOCK = KEY_BYTES - 11;

    public static String encryptByPublicKeyForSplitForChinese(String data) {
        try {
            byte[] encrypted = doFinalForSplit(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), MAX_ENCRYPT_BLOCK);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when data is not Base64 of blocks that the server's private key encrypted.
     */
    public static String decryptByPublicKeyForSplit(String data) {
        try {
            return new String(doFinalForSplit(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), KEY_BYTES),
                    StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] doFinalForSplit(int mode, byte[] input, int blockSize) throws GeneralSecurityException {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] block = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
