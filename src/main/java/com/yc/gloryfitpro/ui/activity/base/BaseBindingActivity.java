package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen shown through the view binding named by its type argument. onCreate inflates it, calls
 * init(), and registers the screen on EventBus when registerEventBus() says so; clicks on the ids
 * given to addClickListener go to onClick.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {

    /** One store for the whole app, so every screen and the watch bridge share one AppCommonViewModel. */
    private static final ViewModelStore APP_VIEW_MODELS = new ViewModelStore();

    protected VB binding;
    protected Context mContext;
    protected AppCommonViewModel appCommonViewModel;
    protected CustomCardProgressDialog.Builder mLoadingDialog;

    public static AppCommonViewModel getAppCommonViewModel() {
        return new ViewModelProvider(() -> APP_VIEW_MODELS).get(AppCommonViewModel.class);
    }

    /**
     * Inflates the binding class that owner's class names as a type argument of its generic
     * superclass, through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalStateException(owner.getClass() + " names no ViewBinding type argument");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        appCommonViewModel = getAppCommonViewModel();
        binding = inflateBinding(this, getLayoutInflater(), null);
        setContentView(binding.getRoot());
        beforeInit();
        init();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** BaseActivity makes its presenter here, so init() can use it. */
    void beforeInit() {
    }

    protected abstract void init();

    /** A screen with @Subscribe methods returns true. */
    protected boolean registerEventBus() {
        return false;
    }

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** The watch's connection state: GlobalVariable.CONNECTION_STATUS (1 = connecting, 2 = connected). */
    public int getConnectState() {
        return GlobalVariable.CONNECTION_STATUS;
    }

    public boolean isConnected() {
        return getConnectState() == 2;
    }

    /** False while a data sync with the watch is running (syncDataState set and not 1000). */
    public boolean isSyneFinished() {
        Integer state = appCommonViewModel.syncDataState.getValue();
        return state == null || state == 1000;
    }

    public void showLoading() {
        if (mLoadingDialog == null && !isFinishing()) {
            mLoadingDialog = new CustomCardProgressDialog.Builder(this);
            mLoadingDialog.create().show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
            mLoadingDialog = null;
        }
    }

    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
