// Stands in for the utefor SyncManager (the maker's watch SDK, which can't be had): contacts, SOS numbers and quick replies synced with the watch.
package utefor;

import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.listener.ContactsQueryListener;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.SosCallQueryListener;

import java.util.ArrayList;
import java.util.List;

import standin.StandInWatch;

import static standin.NadalReplies.*;

public class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public Response<Boolean> getSyncState() {
        return read("syncEnabled", false);
    }

    public Response<?> setSyncEnabled(boolean flag) {
        return write("syncEnabled", flag);
    }

    public Response<?> requestSync(int type) {
        return done();
    }

    public Response<?> sendStringPair(int type, String first, String second) {
        return write("stringPair." + type, new String[]{first, second});
    }

    public Response<?> syncContacts(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {
        return then(write("contacts", contactsInfoList), () -> {
            listener.onContactsSyncProgress(100);
            listener.onContactsSyncStatus(SYNC_DONE);
        });
    }

    public Response<?> queryContacts(ContactsQueryListener listener) {
        return then(done(), () -> listener.onContactsQuery(StandInWatch.get().get("contacts", new ArrayList<>())));
    }

    public Response<?> setSosCallList(List<SosCallInfo> sosCallInfoList) {
        return write("sosCalls", sosCallInfoList);
    }

    public Response<?> querySosCall(SosCallQueryListener listener) {
        return then(done(), () -> listener.onSosCallQuery(StandInWatch.get().get("sosCalls", new ArrayList<>())));
    }

    public Response<?> syncSmsReply(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener listener) {
        return then(write("smsReplies", smsReplyInfoList), () -> {
            listener.onSmsReplySyncProgress(100);
            listener.onSmsReplySyncStatus(SYNC_DONE);
        });
    }
}
