package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class WechatActivity extends TitleActivity {
    public WechatActivity() {
        super(R.string.third_party_wechat);
    }
}
