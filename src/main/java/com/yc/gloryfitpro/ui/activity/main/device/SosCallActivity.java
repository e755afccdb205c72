package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class SosCallActivity extends TitleActivity {
    public SosCallActivity() {
        super(R.string.sos_call);
    }
}
