package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * The emergency contacts the watch calls in an SOS: picked from the phone's contacts, then saved
 * to the watch.
 */
public class SosCallActivity extends RemindContactsActivity {
    @Override
    protected int titleRes() {
        return R.string.sos_call;
    }

    @Override
    protected int saveTextRes() {
        return R.string.remind_save;
    }

    @Override
    protected List<RemindContact> savedContacts() {
        return SPDao.getInstance().getSosContactsList();
    }

    @Override
    protected void saveAndSync(List<RemindContact> contacts) {
        SPDao.getInstance().setSosContactsList(contacts);
        mPresenter.syncSosContacts(contacts);
    }
}
