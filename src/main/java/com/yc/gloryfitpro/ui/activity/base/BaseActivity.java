package com.yc.gloryfitpro.ui.activity.base;

import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * A bound screen with a presenter: getPresenter() is called once, before init(), and the presenter
 * is unsubscribed when the screen is destroyed.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseBindingActivity<VB> implements BaseView {

    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    void beforeInit() {
        mPresenter = getPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }
}
