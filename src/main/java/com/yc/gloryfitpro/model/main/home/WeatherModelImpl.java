/*
 * Handles the weather feature end to end. An AMap location client finds the phone, a network call
 * fetches the weather for the resulting city, and the forecast and temperature unit are pushed to
 * RK watches. The location client is the only state, and a stopLocation call is needed to destroy
 * it. Both watch pushes return silently when the platform is not RK or no watch is connected.
 */
package com.yc.gloryfitpro.model.main.home;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.DeviceMode;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class WeatherModelImpl extends BaseModel implements WeatherModel {
    /**
     * At most one client exists at a time; the field is null when no location is running.
     */
    private AMapLocationClient locationClient;

    @Override
    public void startLocation(AMapLocationListener listener) {
        // Destroys any earlier client first, so a second start does not leave the old client and
        // its listener running.
        stopLocation();
        locationClient = new AMapLocationClient(MyApplication.getContext());
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        if (locationClient != null) {
            // onDestroy is followed by setting the field to null, so repeated stops do nothing.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * The free weather service of the user's region: the domestic host for users the server placed
     * in China, the overseas host otherwise. The paid ("charge") calls are not used.
     */
    @Override
    public void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> observer) {
        JsonObject request = new JsonObject();
        // The city goes by its Chinese name together with the coordinates, as one JSON string in
        // the form body.
        request.addProperty("city", cityInfo.getCityZh());
        request.addProperty("latitude", cityInfo.getLatitude());
        request.addProperty("longitude", cityInfo.getLongitude());
        RequestBody body = formData(request.toString());
        // The region flag is read on every call, so a change of region applies from the next
        // request.
        compositeDisposable.add((SPDao.getInstance().getUserInChina()
                ? getNetServiceApi().requestWeatherFromServerSDKCn(body)
                : getNetServiceApi().requestWeatherFromServerSDKEn(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * RK watches only, while connected: today's weather alone to a watch with that function, the
     * forecast to the others.
     */
    @Override
    public void setFutureWeatherToBle(FutureWeatherInfo info) {
        if (!DevicePlatform.getInstance().isRKPlatform() || !isConnect()) {
            return;
        }
        NowWeather now = info.getNowWeather();
        if (DeviceMode.isHasFunction_8(256)) {
            getUteBleConnectionRk().setDeviceWeather(new WeatherInfo(now.getCityName(), now.getPhenomenon(),
                    now.getCurrentTemperature(), now.getLowest(), now.getHighest()));
            return;
        }
        List<DayWeather> days = info.getDayWeatherList();
        // Three parallel arrays hold one entry per forecast day, with the same index for the same
        // day; an empty day list sends empty arrays.
        int[] codes = new int[days.size()], lowest = new int[days.size()], highest = new int[days.size()];
        for (int i = 0; i < days.size(); i++) {
            codes[i] = days.get(i).getPhenomenon();
            lowest[i] = days.get(i).getLowest();
            highest[i] = days.get(i).getHighest();
        }
        getUteBleConnectionRk().setDeviceWeather(new SevenDayWeatherInfo(now.getCityName(),
                now.getCurrentTemperature(), codes, lowest, highest));
    }

    @Override
    public void setTemperatureUnit(int unit) {
        if (!DevicePlatform.getInstance().isRKPlatform() || !isConnect()) {
            return;
        }
        UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
        unitHourFormatInfo.setTemperatureUnit(unit);
        // The unit command also carries distance and weight, so the saved choices are filled in.
        // km sends 0, and any other distance setting sends 1.
        unitHourFormatInfo.setDistanceUnit(SPDao.getInstance().isKmType() ? 0 : 1);
        unitHourFormatInfo.setWeightUnit(SPDao.getInstance().getWeightUnitType());
        getUteBleConnectionRk().setDeviceUnitHourFormat(unitHourFormatInfo);
    }
}
