package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

public class ContactsActivity extends TitleActivity {
    public ContactsActivity() {
        super(R.string.contacts_person);
    }
}
