package com.yc.gloryfitpro.net.entity.result.main.mine;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Answer to the WeChat Sport authorisation of the bound watch: on flag 1, qrticket is the ticket
 * (QR code content) to scan in WeChat.
 */
public class ResultWeChatAuthorize extends BaseResultBean {
    private String qrticket;

    public String getQrticket() {
        return qrticket;
    }
}
