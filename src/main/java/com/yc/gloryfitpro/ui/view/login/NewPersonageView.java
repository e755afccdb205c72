/*
 * Callback contract for a profile screen: one success callback for the head sculpture update, and
 * one per updated field, each given an UpdateUserInfoRequest.
 */
package com.yc.gloryfitpro.ui.view.login;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface NewPersonageView extends BaseView {
    /**
     * Takes no request, unlike the field callbacks below.
     */
    void updateHeadSculptureSuccess();

    void updateNicknameSuccess(UpdateUserInfoRequest request);

    void updateSexSuccess(UpdateUserInfoRequest request);

    void updateAgeSuccess(UpdateUserInfoRequest request);

    void updateHeightSuccess(UpdateUserInfoRequest request);

    void updateWeightSuccess(UpdateUserInfoRequest request);
}
