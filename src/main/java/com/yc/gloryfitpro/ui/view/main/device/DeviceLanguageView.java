package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;

public interface DeviceLanguageView extends BaseView {
    void setDeviceLanguageResult(Boolean isSuccess, int language);

    void queryDeviceSupportLanguageResult(Response<?> response);

    void startWatchFaceRcspAuthResult(int error);

    void getLanguageFileJlResult(boolean isSuccess, LanguageFileJlInfoResult result);

    void downLoadResult(int result, RequestDownLoad requestDownLoad);
}
