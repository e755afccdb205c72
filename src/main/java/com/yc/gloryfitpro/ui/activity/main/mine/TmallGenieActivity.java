/*
 * As with the other third-party entries, only the title string is set here; TitleActivity does the
 * rest.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class TmallGenieActivity extends TitleActivity {
    public TmallGenieActivity() {
        super(R.string.third_party_tmall_genie);
    }
}
