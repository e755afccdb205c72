package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/**
 * The help center: the user agreement's web page screen on the same site's help page, in the same
 * language.
 */
public class HelpActivity extends UserAgreementActivity {
    @Override
    protected int titleRes() {
        return R.string.mine_help_center;
    }

    @Override
    protected String pageUrl(String agreementUrl) {
        return agreementUrl.replace("/user-agreement/", "/help/");
    }
}
