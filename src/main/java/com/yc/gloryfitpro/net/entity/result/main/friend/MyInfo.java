package com.yc.gloryfitpro.net.entity.result.main.friend;

import java.io.Serializable;

/**
 * The signed-in user's entry in the friends answer; qrcode is the address of their QR code image.
 */
public class MyInfo implements Serializable {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
