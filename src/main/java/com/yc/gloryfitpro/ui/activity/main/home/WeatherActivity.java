/*
 * Shows the current weather and a daily forecast list for a city found by locating the phone or
 * picked by the user. On start it draws the forecast cached in SPDao. It then asks for foreground
 * location permission and starts locating only when GPS is on. The presenter answers through the
 * WeatherView callbacks: a located city leads to a weather request, and a fetched forecast is
 * cached, drawn and posted to a background HandlerThread. That thread also carries temperature
 * unit changes to the presenter. When the located district differs from the last saved one, a
 * dialog lets the user choose which city to fetch.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityWeatherBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.WeatherModelImpl;
import com.yc.gloryfitpro.presenter.main.home.WeatherPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.weather.WeatherRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.SwitchCityDialog;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.TimestampUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.WeatherUtil;
import com.yc.gloryfitpro.utils.gpsstatus.GpsUtils;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class WeatherActivity extends BaseActivity<ActivityWeatherBinding, WeatherPresenter> implements WeatherView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Adapter for the daily forecast list. initRecyclerView creates it with no data, and
     * updateRecyclerView refills it, so it must exist before any weather is drawn.
     */
    private WeatherRecyclerAdapter myRecyclerAdapter;

    /**
     * Message code read by childHandler. Each message code picks one presenter call in
     * handleMessage: this one carries the unit in arg1.
     */
    private final int SET_TEMPERATURE_UNIT_MSG = 1;
    /**
     * Handler on the background looper made by initHandler. It stays null until init runs, so the
     * settings click and requestWeatherSuccess depend on init having run first.
     */
    private Handler childHandler;
    /**
     * Message code whose obj carries the FutureWeatherInfo to pass to setFutureWeathertoBle.
     */
    private final int SET_FUTURE_WEATHERTO_BLE_MSG = 2;

    /**
     * Last saved city, reloaded from SPDao on every location success. The switch dialog's negative
     * button requests weather for it.
     */
    private CityInfo mLastCityInfo = new CityInfo();
    /**
     * Keeps a second switch-city dialog from opening while one is up. It is set after the dialog
     * is wired and cleared by either button.
     */
    private boolean isShowSwitchCityDialog = false;

    @Override
    public void onRefresh() {
        // When the location permission is refused, the refresh indicator is stopped. With permission but GPS
        // off, a toast is shown and the refresh indicator is stopped.
        String[] permissions = UtePermissionsUtils.getInstance().locationPermissionsForeground();
        // Permission is requested again on every pull, so a grant given in system settings since
        // the last pull is picked up.
        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscriber receives one boolean, true only if every requested permission was
        // granted.
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Only start locating when GPS is switched on
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (isOpen) {
                        mPresenter.startLocation();
                    } else {
                        ToastUtils.showShort(WeatherActivity.this, StringUtil.getInstance().getStringResources(R.string.location_services_are_not_turned_on));
                        // No location request will be made, so nothing else would stop the
                        // spinner.
                        binding.swipeContainer.setRefreshing(false);
                    }
                } else {
                    binding.swipeContainer.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs presenter calls for the unit setting and forecast hand-off on their own thread. A
     * single looper handles them one at a time in the order they were sent.
     */
    private void initHandler() {
        HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        childHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages with any other what value are ignored.
                if (msg.what == SET_TEMPERATURE_UNIT_MSG) {
                    mPresenter.setTemperatureUnit(msg.arg1);
                } else if (msg.what == SET_FUTURE_WEATHERTO_BLE_MSG) {
                    mPresenter.setFutureWeathertoBle((FutureWeatherInfo) msg.obj);
                }
            }
        };
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.settings);

        // City switching is only offered for Chinese locales
        String language = Locale.getDefault().toString();
        // Locale strings such as "zh_CN" or "zh_HK_#Hant" match. A locale such as "en_US" gets no
        // listener, so tapping the address does nothing.
        if(language.contains("zh_CN") ||language.contains("zh_TW") ||
                language.contains("zh_MO") || language.contains("zh_HK")){
            addClickListener(R.id.ll_weather_address);
        }

        binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pulling down calls onRefresh, which repeats the permission and GPS check before
        // locating.
        binding.swipeContainer.setOnRefreshListener(this);
        // Without this, pulling down while scrolled into the page would start a refresh instead of
        // scrolling up.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is only enabled while scrolled to the top
                if (binding.swipeContainer != null) {
                    if (binding.scrollView.getScrollY() == 0) {
                        if (!binding.swipeContainer.isEnabled()) {
                            binding.swipeContainer.setEnabled(true);
                        }
                    } else {
                        if (binding.swipeContainer.isEnabled()) {
                            binding.swipeContainer.setEnabled(false);
                        }
                    }
                }
            }
        });

        // Order matters: the handler and adapter must exist before updateWeatherUI fills the list,
        // and before any presenter callback arrives.
        initHandler();
        initRecyclerView();

        // The cached forecast is shown at once, before any network answer. updateWeatherUI draws
        // nothing if its publish time is not above 0.
        FutureWeatherInfo futureWeatherInfo = SPDao.getInstance().getFutureWeatherInfo();
        updateWeatherUI(futureWeatherInfo);

        String[] permissions = UtePermissionsUtils.getInstance().locationPermissionsForeground();
        RxPermissions rxPermissions = new RxPermissions(this);
        // Unlike onRefresh, a refusal here changes nothing on screen.
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Only start locating when GPS is switched on
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (isOpen) {
                        mPresenter.startLocation();
                    } else {
                        ToastUtils.showShort(WeatherActivity.this, StringUtil.getInstance().getStringResources(R.string.location_services_are_not_turned_on));
                        binding.swipeContainer.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public WeatherPresenter getPresenter() {
        // Builds the presenter with its model and this activity as the view that receives its
        // callbacks.
        return new WeatherPresenter(new WeatherModelImpl(), this);
    }

    @Override
    protected void onDestroy() {
        if (childHandler != null) {
            // quitSafely lets messages that are already due run, then ends the background thread.
            childHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weather_address:
                // Request code 2 is not checked on return. onActivityResult acts only on result
                // code 10.
                startActivityForResult(new Intent(this, ActivitySwitchCity.class), 2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.settings:
                // Toggle between Celsius and Fahrenheit
                binding.swipeContainer.setEnabled(true);
                // Status 0 means Celsius, as in updateUnitUi.
                int status = SPDao.getInstance().getTemperatureUnitStatus();
                // Flips the unit: 0 becomes 1, and any other value becomes 0.
                final int deviceSet = status == 0 ? 1 : 0;
                SPDao.getInstance().setTemperatureUnitStatus(deviceSet);
                Message message = new Message();
                message.what = SET_TEMPERATURE_UNIT_MSG;
                message.arg1 = deviceSet;
                // The presenter is told on the background thread, while the screen below is
                // redrawn from the cache without waiting for it.
                childHandler.sendMessage(message);
                // Redraws from the cached forecast, so the switch works offline.
                FutureWeatherInfo futureWeatherInfo = SPDao.getInstance().getFutureWeatherInfo();
                updateUnitUi(futureWeatherInfo.getNowWeather());
                updateRecyclerView(futureWeatherInfo.getDayWeatherList());
                break;
        }
    }

    @Override
    public void onLocationSuccess(CityInfo cityInfo) {
        UteLog.i("onLocationSuccess CityInfo =" + new Gson().toJson(cityInfo));
        // Stores the located city through GpsUtils, then reloads mLastCityInfo from SPDao to
        // compare against.
        GpsUtils.saveCurrentGpsInfo(cityInfo, true);
        mLastCityInfo = SPDao.getInstance().getLastCityInfo();

        // Defaults to the same city. The dialog appears only when both district names are
        // non-empty and differ ignoring case: an empty located district goes straight to a weather
        // request.
        boolean isSameCity = true;
        if (!TextUtils.isEmpty(cityInfo.getDistrictZh()) && !TextUtils.isEmpty(mLastCityInfo.getDistrictZh())) {
            isSameCity = cityInfo.getDistrictZh().equalsIgnoreCase(mLastCityInfo.getDistrictZh());
        }
        if (!isSameCity) {
            // No request is made here; the dialog's buttons decide which city to fetch.
            showSwitchCityDialog(cityInfo);
        } else {
            mPresenter.requestWeatherFromServer(cityInfo);
        }
    }

    @Override
    public void onLocationFail(int errorCode) {
        UteLog.i("onLocationFail errorCode =" + errorCode);
        // Stops the spinner, since no weather request follows a failed location.
        binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {
        UteLog.i("FutureWeatherInfo FutureWeatherInfo =" + new Gson().toJson(futureWeatherInfo));
        // Caching first lets init and the unit toggle redraw this forecast later.
        SPDao.getInstance().setFutureWeatherInfo(futureWeatherInfo);
        updateWeatherUI(futureWeatherInfo);
        Message message = new Message();
        message.what = SET_FUTURE_WEATHERTO_BLE_MSG;
        message.obj = futureWeatherInfo;
        // The same object goes to the background thread for setFutureWeathertoBle after the screen
        // is updated.
        childHandler.sendMessage(message);
    }

    @Override
    public void requestWeatherFail(int errorCode, Throwable e) {
        UteLog.i("requestWeatherFail errorCode =" + errorCode + ",Throwable =" + e.getMessage());
        // On failure the screen keeps whatever was last drawn, and only the spinner stops.
        binding.swipeContainer.setRefreshing(false);
    }

    private void updateWeatherUI(FutureWeatherInfo futureWeatherInfo) {
        // A publish time above 0 marks usable data. Otherwise no view is touched, including the
        // refresh spinner.
        if (futureWeatherInfo.getNowWeather().getPublishTime() > 0) {
            NowWeather nowWeather = futureWeatherInfo.getNowWeather();
            binding.weatherAddress.setText(nowWeather.getCityName());
            UteLog.i("getPublishTime =" + nowWeather.getPublishTime());
            binding.weatherUpdateTime.setText(TimestampUtil.getInstance().timeStampToDisplayDate(nowWeather.getPublishTime()));

            nowWeather.getCurrentTemperature();
            // Sets the title icon and current, lowest and highest temperatures in the saved unit.
            updateUnitUi(nowWeather);

            binding.climate.setText(nowWeather.getPhenomenonDes());
            // AQI and UV are shown as grades from WeatherUtil, not as raw numbers.
            binding.tvAqi.setText(WeatherUtil.getInstance().gradeOfAqi(nowWeather.getAqi()));
            binding.uv.setText(WeatherUtil.getInstance().gradeOfUV(nowWeather.getUv()));
            binding.humidity.setText(nowWeather.getHum() + "%");

            // Picks the large icon resource for the phenomenon code.
            int weatherBigIcon = WeatherUtil.getInstance().getWeatherBigIconId(nowWeather.getPhenomenon());
            Drawable drawable = getResources().getDrawable(weatherBigIcon);
            // Gives the drawable its minimum size as bounds before it is set on the view.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.ivClimate.setImageDrawable(drawable);

            // On the success path this is where the spinner stops.
            binding.swipeContainer.setRefreshing(false);

            List<DayWeather> list = futureWeatherInfo.getDayWeatherList();
            updateRecyclerView(list);
        }
    }

    private void updateUnitUi(NowWeather nowWeather) {
        // Stored temperatures are used as Celsius. Only the Fahrenheit branch converts them.
        int currentTemperature = nowWeather.getCurrentTemperature();
        // Status 0 shows Celsius; every other value takes the Fahrenheit branch.
        int status = SPDao.getInstance().getTemperatureUnitStatus();
        if (status == 0) {// Celsius
            binding.rlTitle.settings.setImageResource(R.drawable.icon_celsius);
            binding.temperature.setText(currentTemperature + StringUtil.getInstance().getStringResources(R.string.celsius_unit));
            binding.tvWeatherTemperatureLowest.setText(StringUtil.getInstance().getStringResources(R.string.state_lowest) + nowWeather.getLowest()
                    + StringUtil.getInstance().getStringResources(R.string.celsius_unit));
            binding.tvWeatherTemperatureHighest.setText(StringUtil.getInstance().getStringResources(R.string.state_highest) + nowWeather.getHighest()
                    + StringUtil.getInstance().getStringResources(R.string.celsius_unit));
        } else {// Fahrenheit
            binding.rlTitle.settings.setImageResource(R.drawable.icon_fahrenheit);
            UteLog.e("currentTemperature = " + currentTemperature);
            // Current, lowest and highest are each converted separately through TempratureUtils
            // before being joined with the unit string.
            int fahrenheitCurrentTemperature = TempratureUtils.getInstance().celsiusToFahrenheit(currentTemperature);
            UteLog.e("currentTemperature\u540e = " + fahrenheitCurrentTemperature);
            binding.temperature.setText(fahrenheitCurrentTemperature + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
            int fahrenheitLowest = TempratureUtils.getInstance().celsiusToFahrenheit(nowWeather.getLowest());
            int fahrenheitHighest = TempratureUtils.getInstance().celsiusToFahrenheit(nowWeather.getHighest());
            binding.tvWeatherTemperatureLowest.setText(StringUtil.getInstance().getStringResources(R.string.state_lowest) + fahrenheitLowest
                    + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
            binding.tvWeatherTemperatureHighest.setText(StringUtil.getInstance().getStringResources(R.string.state_highest) + fahrenheitHighest
                    + StringUtil.getInstance().getStringResources(R.string.fahrenheit_unit));
        }
    }

    private void initRecyclerView() {
        // Starts with a null list; data arrives through updateRecyclerView.
        myRecyclerAdapter = new WeatherRecyclerAdapter(this, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(myRecyclerAdapter);
    }

    private void updateRecyclerView(List<DayWeather> datas) {
        // Replaces the adapter's list with the given days.
        myRecyclerAdapter.updateData(datas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i("requestCode =" + requestCode + ",resultCode =" + resultCode);
        // Result 10 carries the chosen city as JSON under "select_city_info_key", parsed back into
        // CityInfo by Gson. With no network nothing is requested.
        if (resultCode == 10) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                String jsonCityInfo = data.getStringExtra("select_city_info_key");
                CityInfo cityInfo = new Gson().fromJson(jsonCityInfo, CityInfo.class);
                UteLog.i("onActivityResult cityInfo =" + new Gson().toJson(cityInfo));
                mPresenter.requestWeatherFromServer(cityInfo);
            }
        }
    }

    private void showSwitchCityDialog(final CityInfo cityInfo) {
        // Returns early while a dialog is already showing, so repeated location successes do not
        // stack dialogs.
        if (isShowSwitchCityDialog) {
            return;
        }
        SwitchCityDialog switchCityDialog = new SwitchCityDialog(this);
        switchCityDialog.show();
        // The first line names the located district through the you_are_in format string.
        switchCityDialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.you_are_in), cityInfo.getDistrictZh()));
        switchCityDialog.setComment2(StringUtil.getInstance().getStringResources(R.string.whether_to_switch));
        // Accepting fetches weather for the located city. Without network it shows the type 2
        // hint, closes and clears the flag instead.
        switchCityDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_hao), (dialog, which) -> {
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialog(2);
                UteLog.i(" showSwitchCityDialog \u6ca1\u6709\u7f51\u7edc");
                dialog.dismiss();
                isShowSwitchCityDialog = false;
                return;
            }
            mPresenter.requestWeatherFromServer(cityInfo);
            dialog.dismiss();
            isShowSwitchCityDialog = false;
        });
        // Declining fetches weather for the previously saved city, with the same no-network
        // handling as accepting.
        switchCityDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                showAlphaDismissDialog(2);
                UteLog.i(" showSwitchCityDialog \u6ca1\u6709\u7f51\u7edc");
                dialog.dismiss();
                isShowSwitchCityDialog = false;
                return;
            }
            mPresenter.requestWeatherFromServer(mLastCityInfo);
            dialog.dismiss();
            isShowSwitchCityDialog = false;
        });
        // Set after the buttons are wired. Both buttons reset it, so a later location success can
        // show the dialog again.
        isShowSwitchCityDialog = true;
    }


    /**
     * Shows a self-dismissing hint dialog whose message depends on the given type.
     */
    private void showAlphaDismissDialog(int type) {
        // The dialog is created and shown first, then its message or image is set through the
        // builder. In this file only type 2 is passed.
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        // Type 28 also shortens the animation to 500 and, below, hides the message and shows only
        // the tick image.
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 1:
                // Type 1 picks its text from GlobalVariable.CONNECTION_STATUS: 1 selects the
                // connecting text, any other value the unconnected text.
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) :
                        StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                // Type 5 adds the tick image to its success message. Types not listed in this
                // switch show the dialog without setting a message.
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }
}
