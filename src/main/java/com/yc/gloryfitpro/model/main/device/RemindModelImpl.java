/*
 * Each reminder or sync builds a Callable that picks its path by platform when it runs. run
 * executes it, logs the error code and turns the Response into the Boolean the observer receives.
 * The two paths use same-named beans from different SDKs (utesdk on RK, nadalsdk otherwise), so
 * each method copies its input into the right one. Some inputs reach only one path, as noted at
 * each call.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brinotec.DeviceQueryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * RK watches through the Rk bridge, the others through DeviceQueryApi, as MainMineModelImpl
 * splits them. Bridge calls wait for the watch's answer, so each runs on Schedulers.io().
 */
public class RemindModelImpl extends BaseModel implements RemindModel {
    private static final String TAG = "RemindModelImpl--";

    /**
     * Checked inside each Callable, so the platform at run time, not at method call, picks the
     * path.
     */
    private boolean isRk() {
        return DevicePlatform.getInstance().isRKPlatform();
    }

    private void run(String what, Callable<Response<?>> call, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // fromCallable runs the call on the io thread at subscription, and an exception or a null
        // Response goes to observer.onError. Otherwise the error code is logged before the flag is
        // emitted on the main thread.
        compositeDisposable.add(Observable.fromCallable(call).map(response -> {
            UteLog.i(TAG, what + " errorCode = " + response.getErrorCode());
            return response.isSuccess();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer));
    }

    @Override
    public void smsRemind(String name, String content, String number, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // The number reaches only RK watches; the others get an SMS message of name and content.
        run("smsRemind", () -> isRk() ? getUteBleConnectionRk().smsRemind(name, content, number)
                : DeviceQueryApi.getInstance().setMessageInfo(new MessageInfo(MessageInfo.TYPE_SMS, name, content)), compositeDisposable, observer);
    }

    @Override
    public void callRemind(String name, String number, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Others are told the phone is ringing, with the same name and number.
        run("callRemind", () -> isRk() ? getUteBleConnectionRk().callRemind(name, number)
                : DeviceQueryApi.getInstance().setPhoneState(new PhoneState(PhoneState.RINGING, name, number)), compositeDisposable, observer);
    }

    @Override
    public void callerInterfaceDisappears(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // Others get an ended call state with empty name and number.
        run("callerInterfaceDisappears", () -> isRk() ? getUteBleConnectionRk().callerInterfaceDisappears()
                : DeviceQueryApi.getInstance().setPhoneState(new PhoneState(PhoneState.ENDED, "", "")), compositeDisposable, observer);
    }

    @Override
    public void appRemind(int appId, String text, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        // appId goes only to RK watches; the others get an app message with an empty name and the
        // text.
        run("appRemind", () -> isRk() ? getUteBleConnectionRk().appRemind(appId, text)
                : DeviceQueryApi.getInstance().setMessageInfo(new MessageInfo(MessageInfo.TYPE_APP, "", text)), compositeDisposable, observer);
    }

    /** Switched off, the watch offers no replies (RK: the switch; others: an empty list). */
    @Override
    public void setQuickReplySms(boolean open, List<String> replies, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        run("setQuickReplySms", () -> {
            if (!isRk()) {
                List<SmsReplyInfo> list = new ArrayList<>();
                // When closed, the loop runs over a fresh empty list, so replies is not read.
                for (String reply : open ? replies : new ArrayList<String>()) {
                    list.add(new SmsReplyInfo(reply));
                }
                // Both listener methods are empty, so progress is not reported; only the returned
                // Response decides the result.
                return DeviceQueryApi.getInstance().syncSmsReply(list, new com.yc.nadalsdk.listener.SmsReplySyncListener() {
                    @Override
                    public void onSmsReplySyncProgress(int progress) {
                    }

                    @Override
                    public void onSmsReplySyncStatus(int status) {
                    }
                });
            }
            // The RK switch goes first. When it fails, or when closing, that Response is the
            // result and no replies are sent. Example: opening with ["OK", "Later"] and a
            // successful switch sends two ReplySmsInfo entries and returns that sync's Response.
            Response<?> response = getUteBleConnectionRk().openQuickReplySms(open);
            if (!response.isSuccess() || !open) {
                return response;
            }
            List<ReplySmsInfo> list = new ArrayList<>();
            for (String reply : replies) {
                list.add(new ReplySmsInfo(reply));
            }
            return getUteBleConnectionRk().syncQuickReplySmsContent(list);
        }, compositeDisposable, observer);
    }

    @Override
    public void syncContacts(List<RemindContact> contacts, ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        run("syncContacts", () -> {
            if (isRk()) {
                List<ContactsInfo> list = new ArrayList<>();
                // Only name and number are copied; an empty contacts list builds an empty list and
                // still makes the call.
                for (RemindContact contact : contacts) {
                    list.add(new ContactsInfo(contact.getName(), contact.getNumber()));
                }
                return getUteBleConnectionRk().syncContactsToDevice(list, listener);
            }
            List<com.yc.nadalsdk.bean.ContactsInfo> list = new ArrayList<>();
            for (RemindContact contact : contacts) {
                list.add(new com.yc.nadalsdk.bean.ContactsInfo(contact.getName(), contact.getNumber()));
            }
            // The nadalsdk listener forwards progress and status unchanged to the caller's utesdk
            // listener, so callers pass one listener type on both paths.
            return DeviceQueryApi.getInstance().syncContacts(list, new com.yc.nadalsdk.listener.ContactsSyncListener() {
                @Override
                public void onContactsSyncProgress(int progress) {
                    listener.onContactsSyncProgress(progress);
                }

                @Override
                public void onContactsSyncStatus(int status) {
                    listener.onContactsSyncStatus(status);
                }
            });
        }, compositeDisposable, observer);
    }

    @Override
    public void syncSosContacts(List<RemindContact> contacts, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer) {
        run("syncSosContacts", () -> {
            if (isRk()) {
                List<SosCallInfo> list = new ArrayList<>();
                // The same copy as for contacts, into SOS beans; no progress listener is involved
                // here.
                for (RemindContact contact : contacts) {
                    list.add(new SosCallInfo(contact.getName(), contact.getNumber()));
                }
                return getUteBleConnectionRk().syncSosCallContacts(list);
            }
            List<com.yc.nadalsdk.bean.SosCallInfo> list = new ArrayList<>();
            for (RemindContact contact : contacts) {
                list.add(new com.yc.nadalsdk.bean.SosCallInfo(contact.getName(), contact.getNumber()));
            }
            return DeviceQueryApi.getInstance().setSosCallList(list);
        }, compositeDisposable, observer);
    }
}
