/*
 * Receives the WeChat SDK callbacks for this app. onCreate builds an IWXAPI, passes it the
 * launching intent with this activity as the handler, then closes the activity. onResp sorts each
 * response by its error code. On a listed failure code it sends the "wechat_login_is_fail"
 * broadcast. On success with type 1 it takes the auth code and posts it in a WechatLoginEvent on
 * the default EventBus.
 */
package com.quasaria.xiaowehealth.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.log.UteLog;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    private String wechatCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id string is passed to the SDK exactly as written here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The SDK reads the intent and reports back through onReq or onResp on this object.
        api.handleIntent(getIntent(), this);
        UteLog.e(TAG, "WXEntryActivity2 onCreate");
        // finish is requested right after dispatch, so the activity never shows a screen of its
        // own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        UteLog.e(TAG, "req=" + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        UteLog.e(TAG, "onResp.errCode=" + resp.errCode);
        UteLog.e(TAG, "resp.getType() =" + resp.getType());
        // ERR_UNSUPPORT and any code not listed here lead only to the log line and finish below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                resp.getType();
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                // The broadcast carries no extras, so receivers learn only that login failed, not
                // which error code caused it.
                sendBroadcast(new Intent("wechat_login_is_fail"));
                finish();
                break;


            case BaseResp.ErrCode.ERR_OK:
                // type 1 is an auth (login) response carrying the code
                if (resp.getType() == 1) {
                    // The cast is reached only when getType is 1, so resp must then be a
                    // SendAuth.Resp. The code is kept in wechatCode before it is posted.
                    wechatCode = ((SendAuth.Resp) resp).code;
                    UteLog.e(TAG, "((SendAuth.Resp) resp).code=" + wechatCode);
                    EventBus.getDefault().post(new WechatLoginEvent(wechatCode));
                } else {
                    resp.getType();
                }
                break;
        }
        UteLog.e(TAG, "resp=" + resp);
        finish();
    }
}
