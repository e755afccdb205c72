package com.yc.gloryfitpro.ui.activity.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Watch state shared by every screen: one instance for the whole app, from
 * BaseBindingActivity.getAppCommonViewModel(). Values may be posted from any thread.
 */
public class AppCommonViewModel extends ViewModel {
    /** The watch's connection state, as in GlobalVariable.CONNECTION_STATUS (1 = connecting, 2 = connected). */
    public final MutableLiveData<Integer> bleConnectState = new MutableLiveData<>();
    /** The state of the data sync with the watch; 1000 once a sync has finished. */
    public final MutableLiveData<Integer> syncDataState = new MutableLiveData<>();
    /** Which kind of data was just stored (6 = temperature), so screens showing it reload. */
    public final MutableLiveData<Integer> syncDataUpdate = new MutableLiveData<>();
}
