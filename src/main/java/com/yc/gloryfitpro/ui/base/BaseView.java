package com.yc.gloryfitpro.ui.base;

/**
 * What every MVP view offers its presenter: a loading state around a request and an error
 * message when it fails. The base screens give defaults; a screen may override them.
 */
public interface BaseView {
    void showLoading();

    void dismissLoading();

    void showError(String msg);
}
