/*
 * Titled screen whose own code only picks its title string; the layout and behaviour come from
 * TitleActivity.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class AliPayActivity extends TitleActivity {
    public AliPayActivity() {
        super(R.string.third_party_alipay);
    }
}
