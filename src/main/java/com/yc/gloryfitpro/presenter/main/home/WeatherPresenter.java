/*
 * Finds the phone's city through the location client, fetches the weather for a chosen place, and
 * passes the forecast and the temperature unit to the watch through the model. startLocation turns
 * the first fix into a CityInfo for the view. requestWeatherFromServer converts a successful
 * answer into FutureWeatherInfo and, only then, stores the city as the last one in SPDao.
 * unSubscribe stops locating as well as clearing subscriptions.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.home.WeatherModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.utils.WeatherUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * Locates the phone once per startLocation, fetches the weather of a place (which then becomes the
 * last city) and hands the forecast and the unit to the watch.
 */
public class WeatherPresenter extends BasePresenter<WeatherModel, WeatherView> {

    public WeatherPresenter(WeatherModel model, WeatherView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Locating is stopped here too, so a lookup still running ends when the screen does.
        mModel.stopLocation();
        mCompositeDisposable.clear();
    }

    /** The first answer ends the locating: a position, or an error code. */
    public void startLocation() {
        mModel.startLocation(location -> {
            // Locating is stopped before the error check, so a failed fix also ends it.
            mModel.stopLocation();
            if (location.getErrorCode() != 0) {
                // A nonzero code goes to the view with no city.
                mView.onLocationFail(location.getErrorCode());
                return;
            }
            CityInfo cityInfo = new CityInfo();
            // The location client names the city only, so it is also the district.
            cityInfo.setCityZh(location.getCity());
            cityInfo.setDistrictZh(location.getCity());
            cityInfo.setLatitude(location.getLatitude());
            cityInfo.setLongitude(location.getLongitude());
            mView.onLocationSuccess(cityInfo);
        });
    }

    public void requestWeatherFromServer(CityInfo cityInfo) {
        mModel.requestWeatherFromServer(cityInfo, mCompositeDisposable, new BaseDisposableObserver<WeatherResultInfo>() {
            @Override
            public void onNext(WeatherResultInfo result) {
                // Flag 1 is success; any other flag goes to the view along with the server's
                // message wrapped in an Exception.
                if (result.getFlag() != 1) {
                    mView.requestWeatherFail(result.getFlag(), new Exception(result.getMsg()));
                    return;
                }
                // Only a successful answer stores the city as the last city, so a place that fails
                // does not replace it.
                SPDao.getInstance().setLastCityInfo(cityInfo);
                mView.requestWeatherSuccess(toFutureWeatherInfo(result.getRet()));
            }

            @Override
            public void onError(Throwable e) {
                // The -1 separates a transport error from a flag sent by the server.
                mView.requestWeatherFail(-1, e);
            }
        });
    }

    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo) {
        mModel.setFutureWeatherToBle(futureWeatherInfo);
    }

    public void setTemperatureUnit(int unit) {
        mModel.setTemperatureUnit(unit);
    }

    /** Today's lowest and highest are those of the first day; the report's time is now. */
    private FutureWeatherInfo toFutureWeatherInfo(WeatherResultInfo.Ret ret) {
        // Days are added in the server's order, so entry 0 must be today for the now-values below
        // to be right.
        FutureWeatherInfo info = new FutureWeatherInfo();
        for (WeatherResultInfo.Day day : ret.getDays()) {
            info.getDayWeatherList().add(new DayWeather(day.getDate(), day.getWeatherCode(), day.getLow(), day.getHigh()));
        }
        WeatherResultInfo.Now now = ret.getNow();
        DayWeather today = info.getDayWeatherList().get(0);
        // Milliseconds are turned into seconds by integer division, so 12345678 becomes 12345.
        info.setNowWeather(new NowWeather(ret.getCity(), System.currentTimeMillis() / 1000,
                now.getTemperature(), today.getLowest(), today.getHighest(), now.getHumidity(),
                now.getAqi(), now.getUv(), now.getWeatherCode(),
                WeatherUtil.getInstance().getWeatherDes(now.getWeatherCode())));
        return info;
    }
}
