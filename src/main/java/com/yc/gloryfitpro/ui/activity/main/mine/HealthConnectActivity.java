/*
 * Titled screen that only supplies its title string to TitleActivity, which provides the rest.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class HealthConnectActivity extends TitleActivity {
    public HealthConnectActivity() {
        super(R.string.third_party_health_connect);
    }
}
