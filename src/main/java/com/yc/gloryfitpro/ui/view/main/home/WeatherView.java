package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface WeatherView extends BaseView {

    void onLocationSuccess(CityInfo cityInfo);

    /** errorCode: the location client's error code. */
    void onLocationFail(int errorCode);

    void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo);

    /** errorCode: the server's flag, or -1 when no answer came. */
    void requestWeatherFail(int errorCode, Throwable e);
}
