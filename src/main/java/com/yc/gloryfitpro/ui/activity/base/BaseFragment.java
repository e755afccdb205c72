/*
 * Base for the app's fragments: it ties a view binding, a presenter and an optional EventBus
 * subscription to the fragment lifecycle, and gives subclasses a loading dialog and toast errors.
 * The presenter is made once in onCreate and released in onDestroy. The binding, init() and the
 * EventBus registration are redone for each view and torn down in onDestroyView, so a fragment
 * whose view is recreated registers again only after it was unregistered. init may use binding and
 * mPresenter, since both are set before onViewCreated runs.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * A tab or page shown through the view binding named by its first type argument. The presenter
 * lives as long as the fragment; init() and the EventBus registration follow each created view.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    protected VB binding;
    protected P mPresenter;
    /** The host activity, from onAttach. */
    protected Context mContext;
    /**
     * Read from BaseBindingActivity's static getter once, when the fragment instance is built, not
     * on each attach.
     */
    protected AppCommonViewModel appCommonViewModel = BaseBindingActivity.getAppCommonViewModel();
    /**
     * Set only while a dialog from showLoading is up; it is the guard against stacking a second
     * dialog.
     */
    private CustomCardProgressDialog.Builder mLoadingDialog;

    protected abstract P getPresenter();

    protected abstract void init();

    /** A fragment with @Subscribe methods returns true. */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before any view exists, so it survives view recreation and is released only in
        // onDestroy.
        mPresenter = getPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseBindingActivity.inflateBinding builds the VB binding for this fragment; its root
        // becomes the fragment's view.
        binding = BaseBindingActivity.inflateBinding(this, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before the EventBus registration, so subclass setup is done before any event
        // can arrive.
        init();
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected void addClickListener(int... ids) {
        for (int id : ids) {
            // findViewById gives null for an id outside this layout, so every id passed must exist
            // under the binding's root.
            binding.getRoot().findViewById(id).setOnClickListener(this);
        }
    }

    /** The watch's connection state: GlobalVariable.CONNECTION_STATUS (1 = connecting, 2 = connected). */
    public int getConnectState() {
        return GlobalVariable.CONNECTION_STATUS;
    }

    public boolean isConnected() {
        // Only 2 counts; 1, connecting, is not connected.
        return getConnectState() == 2;
    }

    @Override
    public void showLoading() {
        // Needs an attached activity; a second call while a dialog is up does nothing, so one
        // dismissLoading closes it.
        if (mLoadingDialog == null && getActivity() != null) {
            mLoadingDialog = new CustomCardProgressDialog.Builder(getActivity());
            mLoadingDialog.create().show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        // Checked with isRegistered rather than registerEventBus(), so this also covers a subclass
        // that registered by itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Ends the presenter's subscriptions once the fragment itself is gone, not once per
            // view.
            mPresenter.unSubscribe();
        }
    }
}
