package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.remind.RemindContact;
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * What the phone shows on the watch (SMS, calls, app notifications) and what it keeps there
 * (quick replies, contacts, SOS numbers). Each call answers whether the watch took it.
 */
public interface RemindModel {
    void smsRemind(String name, String content, String number, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void callRemind(String name, String number, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void callerInterfaceDisappears(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void appRemind(int appId, String text, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void setQuickReplySms(boolean open, List<String> replies, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void syncContacts(List<RemindContact> contacts, ContactsSyncListener listener, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

    void syncSosContacts(List<RemindContact> contacts, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
}
