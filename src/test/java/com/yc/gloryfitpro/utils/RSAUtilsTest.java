/*
 * Encrypts a long mixed-script text with the app's public key and opens it with the private key
 * block by block, then does the reverse with the private key for the app to open. Finally it
 * checks that input no encryption produced gives null.
 */
package com.yc.gloryfitpro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSAUtils' public key and the server's private key (PKCS#8, below) are one pair: what the app
 * encrypts the server opens, and what the server encrypts the app opens, across block and
 * multi-byte character boundaries.
 */
public class RSAUtilsTest {
    /**
     * Base64 of a PKCS#8 RSA private key; the 256-byte blocks below mean a 2048-bit modulus.
     */
    private static final String PRIVATE_KEY =
            "MIIEaOOZGTODFuaneopN5t8CKLIZHCTDHUqegpMhJyMPDuRTRMANj8VhFjAWX8uhF0oWIbJ4oxNqNg+E+sa7NAOb"
            + "/grr2ZMo1UkXyCYxPnInawsJ/X4NgJgH56tVGKB11ZKuLX83afr7YQ7BI7gsuQPY0yHf+pNgSbzewGuaWZ9KMIIJ"
            + "5O3G7MsfBsWA5hwmHaXlvFReeUaIGxtIUTHSLMWwjoxaEym0XHMLRLpRFO1p/M+gRimDGvXv+KzOyBZTL8nLNCJ7"
            + "9YBHUGrNUcyaM1NiMEEFCznu7K6Sd8JqJSYc5oA91nNbTuFVaxl3Kw4j1xITeZZkZm45zLTCDBrGiHuOSRcYoyQu"
            + "n9HKj1PsydM0kM08mRYW1Xp2Z/tFFO1g8woQZCiyIfZPKCZEszPYGezcSokxvziwRZbWatLz2fiz/X59cFsr+yb5"
            + "WB0kUbQtBWTg+XNyU+rqOiqgieJd5radzcbFq//W0uH440U0hYHpcMsB9dSzzlM2PefGLoa45IB2Yv8VnyTWwjHI"
            + "e4L5RIAG/lWJyKBZYr7uvU1q+ZQcwA5hHWcv7Z2FgxkZt9sbviglFhSpzwTqetVF/9OrkMbSZqJzAG581V+HtE/J"
            + "86vHfkeHPMp5UhARV5s64cnHRwrJpmPhnHO2/Bhwyn5vSMwpZRLUmIXP/myc5cVJpSo4ac0gvVoeMq+AvFo8dt1y"
            + "RJrFLu/1L35qdKJEqZgdwpQd3MPQJF042VDFiaLWOWUBoXL63q1BotCVIpdkzm4XRSqvJEqHOgHD/PiJjrO7TnN/"
            + "4x0s/L+XFIIV/TeI61m/HYgxDFi2LzXKH/QOxBZh7Yl+FJm2itSk5+mQpLbdeHWZHbNbrNI9NfYxOJXEpe4UFaal"
            + "iamDPsl/O3To36SZsG4smdOR3NFmhKe2Z/YO9dnUPgVDoTRvTaAw2CQTUzBej3KZ/9n1we4iJdF1N0pbJYivDaQh"
            + "ODPAyEGg6ht+vw3OVDUgWe1ZG3jh8xJgwnIt5P703rjb5t3inybRKlyCcp/qchzZs0fD5Ey26fUsWU1T6QqsR1Ol"
            + "MIzWyLEfA0aE49AgjuUL9zQa0bANLGk9WSgGyR2jMZMWtQRD2cu8fqeOYqA3HSlNn4KRxjyeiPJblVEAggckJ+DN"
            + "xBq+2d5+zEGJ9T4xzN2T1k68B+mmzYR5w2z+800aArlkX8Ct/qVRDJzAQGMHeAR3fm7oWiJmgI+HvSQpDoKxN5Jb"
            + "4bxxh0SR6RuQqOBdDWs9bpIUkC9GRDmtp+cS/10zatINmWPyn9Zud8Gve6SdHqGmcppTf5b6R+DgFaquh3kBDqwP"
            + "NENugrt5+4JeJkwjU/MdJoyGju97HwJB2ik2UJPwC3X/Xiwun3VWkiIkixcye1PEnd7yxos3TFqWlcafEQFaDTJl"
            + "meDHhqIA3iGKbD+U/BAmvJExb2nTT6OK9PnpT/QrNsLVzvXUIrZtSuCHtXtRajxOGtpYNTuXXc54WgduMdjOvwsf"
            + "1Y0idhz4wYAuifDln6DBBaeq6c28nFnIRHP4q3EaNGBDLliyB0OrdDBqEPaU+rizEq01o74WjBCWhRxXzeh7FwCi"
            + "A1BhYn2H637AREVh3ni2wVp2RFFd3rKP8dYv9oA=";

    @Test
    public void requestsOpenWithThePrivateKeyAndAnswersWithThePublicKey() throws Exception {
        // Each round adds 20 UTF-8 bytes plus the digits of i, so 10 * 21 + 90 * 22 = 2190 bytes,
        // with 3-byte characters falling across block edges.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append("体温 36.5℃ step ").append(i);
        }
        String plain = text.toString();
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        // With PKCS#1 padding a 2048-bit key takes at most 256 - 11 = 245 bytes of data per block
        // and gives 256 bytes out.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        // The app's output is Base64 of its cipher blocks joined end to end, so it is cut back
        // into 256-byte pieces.
        byte[] sent = Base64.getDecoder().decode(RSAUtils.encryptByPublicKeyForSplitForChinese(plain));
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Bytes from all blocks are joined before decoding as UTF-8, so a character split between
        // blocks comes back whole.
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        for (int i = 0; i < sent.length; i += 256) {
            opened.write(cipher.doFinal(sent, i, 256));
        }
        assertEquals(plain, opened.toString("UTF-8"));

        byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // 2190 bytes make 8 full chunks of 245 and one of 230, so nine 256-byte blocks, 2304 bytes
        // in all.
        for (int i = 0; i < bytes.length; i += 245) {
            answer.write(cipher.doFinal(bytes, i, Math.min(245, bytes.length - i)));
        }
        assertEquals(plain, RSAUtils.decryptByPublicKeyForSplit(Base64.getEncoder().encodeToString(answer.toByteArray())));
        // A block no encryption produced must give null, not an exception.
        assertNull(RSAUtils.decryptByPublicKeyForSplit(Base64.getEncoder().encodeToString(new byte[256])));
    }
}
