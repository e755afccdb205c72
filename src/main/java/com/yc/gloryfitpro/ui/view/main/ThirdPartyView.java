package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The third-party programs' screens (WeChat Sport, Strava); callbacks default to no-ops and a
 * refusal comes through showError.
 */
public interface ThirdPartyView extends BaseView {

    /** WeChat authorised the watch: qrticket is what to scan in WeChat. */
    default void weChatAuthorizeSuccess(String qrticket) {
    }

    /** Strava is now connected (true) or disconnected (false). */
    default void stravaConnectChanged(boolean connected) {
    }
}
