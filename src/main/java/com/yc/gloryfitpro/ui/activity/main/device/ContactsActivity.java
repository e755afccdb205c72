/*
 * Fills in the RemindContactsActivity hooks for the watch's contact list. It gives the title and
 * button text, reads the saved list from SPDao, and on save stores the list before asking the
 * presenter to sync it. tvProgress appears at the first sync report and shows each later one.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * The contacts on the watch: picked from the phone's contacts, then synced with its progress shown.
 */
public class ContactsActivity extends RemindContactsActivity {
    @Override
    protected int titleRes() {
        return R.string.contacts_person;
    }

    @Override
    protected int saveTextRes() {
        return R.string.remind_contacts_sync;
    }

    @Override
    protected List<RemindContact> savedContacts() {
        return SPDao.getInstance().getContactsList();
    }

    @Override
    protected void saveAndSync(List<RemindContact> contacts) {
        SPDao.getInstance().setContactsList(contacts);
        mPresenter.syncContacts(contacts);
    }

    @Override
    public void syncProgress(int progress) {
        binding.tvProgress.setVisibility(View.VISIBLE);
        binding.tvProgress.setText(getString(R.string.remind_sync_progress, progress));
    }
}
