/*
 * Drives the weather screen under Robolectric against the server from StandInServers and the
 * StandInWatch, and checks what the screen shows, what SPDao stores and what reaches the watch.
 * Before each test, start() connects the watch, grants location, enables GPS and places the phone
 * at a Shenzhen fix. locateAt later moves that fix and changes the city name that CityGeocoder
 * returns. Fetches and watch sends finish on other threads or as delayed main-looper tasks, so any
 * assertion after them goes through waitFor, which polls and also advances the paused main looper.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.dialog.SwitchCityDialog;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;
import standin.server.StandInServer;

/**
 * The weather of where the phone is, from the home screen's weather entry, on the screen and
 * on the stand-in watch; the unit switch; switching city; and the branches the screen checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherJobTest.CityGeocoder.class)
public class WeatherJobTest {
    /**
     * Started fresh before each test and stopped after it, so no test sees another test's server
     * state.
     */
    private StandInServer server;
    /**
     * The application's LocationManager; its shadow holds the enabled providers and the last known
     * GPS fix.
     */
    private LocationManager locationManager;

    /** Names the city of every position as the test sets it (the stand-in asks a new Geocoder each time). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static because each Geocoder gets its own shadow instance; locateAt writes it and every
         * later lookup reads it. It is null until the first locateAt.
         */
        static String city;

        /**
         * Ignores the coordinates and maxResults and returns exactly one US-locale Address whose
         * locality is city, so the located name depends only on what the test set last.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void trust() throws Exception {
        // Runs once for the class, before the per-test server start.
        StandInServers.trust();
    }

    @Before
    public void start() throws Exception {
        server = StandInServers.start();
        // Clears what earlier tests put on the watch, so a null "weather" entry means nothing was
        // sent in this test.
        StandInWatch.reset();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.RK);
        // The watch is marked connected both on the StandInWatch and in GlobalVariable before any
        // screen is built, so screens created later see a connected device.
        StandInWatch.get().setConnectionState(StandInWatch.CONNECTED);
        GlobalVariable.CONNECTION_STATUS = 2;
        // Both location permissions are granted here; the third test denies the fine one again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locateAt("Shenzhen", 22.54, 114.06);
    }

    @After
    public void stop() throws Exception {
        // Runs after each test even when it failed, so the server never outlives its test.
        StandInServers.stop(server);
    }

    @Test
    public void weatherOfWhereThePhoneIsIsShownAndSentToTheWatchInTheChosenUnit() {
        // Runs the full lifecycle through setup(), then checks that the weather entry's click
        // starts WeatherActivity, whose screen is built from that same intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_weather).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), next.getComponent().getClassName());
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class, next).setup().get();

        // The address is filled only after the location and weather fetch finish, so it signals
        // that the other views are ready.
        waitFor(() -> "Shenzhen".equals(text(screen, R.id.weather_address)));
        assertEquals("27°C", text(screen, R.id.temperature));
        assertEquals(screen.getString(R.string.weather_cloudy), text(screen, R.id.climate));
        assertEquals("78%", text(screen, R.id.humidity));
        assertEquals("Shenzhen", SPDao.getInstance().getFutureWeatherInfo().getNowWeather().getCityName());
        // Reads the lowest value from what SPDao stored instead of fixing it, and expects the
        // screen to show it after the state_lowest label.
        int low = SPDao.getInstance().getFutureWeatherInfo().getDayWeatherList().get(0).getLowest();
        assertEquals(screen.getString(R.string.state_lowest) + low + "°C", text(screen, R.id.tv_weather_temperature_lowest));
        // Seven forecast rows, matching the seven highest values sent to the watch below.
        assertEquals(7, forecastRows(screen));
        // The send goes through the watch's command queue on the looper clock, and "weather" stays
        // null until it arrives.
        waitFor(() -> StandInWatch.get().get("weather", null) != null);
        SevenDayWeatherInfo onWatch = StandInWatch.get().get("weather", null);
        assertEquals("Shenzhen", onWatch.getCityName());
        assertEquals(27, onWatch.getCurrentTemperature());
        assertEquals(7, onWatch.getHighest().length);

        // Fahrenheit on the screen and the watch; the stored weather stays in Celsius.
        screen.findViewById(R.id.settings).performClick();
        // Builds the expected text with TempratureUtils.celsiusToFahrenheit(27), so it follows
        // that method's rounding.
        assertEquals(TempratureUtils.getInstance().celsiusToFahrenheit(27) + "°F", text(screen, R.id.temperature));
        assertEquals(27, SPDao.getInstance().getFutureWeatherInfo().getNowWeather().getCurrentTemperature());
        waitFor(() -> StandInWatch.get().get("unitHourFormat", null) != null);
        // Unit 1 on the watch goes with Fahrenheit here, and unit 0 goes with Celsius after the
        // second tap.
        assertEquals(1, ((UnitHourFormatInfo) StandInWatch.get().get("unitHourFormat", null)).getTemperatureUnit());
        screen.findViewById(R.id.settings).performClick();
        assertEquals("27°C", text(screen, R.id.temperature));
        waitFor(() -> ((UnitHourFormatInfo) StandInWatch.get().get("unitHourFormat", null)).getTemperatureUnit() == 0);
    }

    @Test
    public void switchingCityAndBeingLocatedElsewhere() {
        // Saves the default locale and restores it in finally, so the Chinese locale cannot leak
        // into later tests even if an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        try {
            WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
            waitFor(() -> "Shenzhen".equals(text(screen, R.id.weather_address)));

            screen.findViewById(R.id.ll_weather_address).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivity();
            ActivitySwitchCity cities = Robolectric.buildActivity(ActivitySwitchCity.class, pick).setup().get();
            ViewGroup list = cities.findViewById(R.id.ll_content);
            // Taps the first city row; the test expects that row to be Beijing, which the server
            // answers with 12°C.
            list.getChildAt(0).performClick();
            assertEquals(10, shadowOf(cities).getResultCode());
            // The two activities are built separately, so the picker's result code and intent are
            // handed back to the screen by hand against the same request intent.
            shadowOf(screen).receiveResult(pick, 10, shadowOf(cities).getResultIntent());
            waitFor(() -> "Beijing".equals(text(screen, R.id.weather_address)));
            assertEquals("12°C", text(screen, R.id.temperature));

            // Located in Shenzhen again: the screen asks before leaving Beijing.
            screen.onRefresh();
            // The fix is still the Shenzhen one from start() and differs from the chosen Beijing,
            // so the refresh is expected to raise a SwitchCityDialog.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SwitchCityDialog);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals(String.format(screen.getString(R.string.you_are_in), "Shenzhen"),
                    ((TextView) ask.findViewById(R.id.tv_comment1)).getText().toString());
            // Declining keeps the chosen city; idle runs the work the click posted before the
            // stored city is checked.
            ask.findViewById(R.id.bt_negative).performClick();
            idle();
            assertEquals("Beijing", SPDao.getInstance().getLastCityInfo().getCityZh());
            screen.onRefresh();
            // Waits for a new dialog instance rather than the declined one, so the positive tap
            // below goes to the second prompt.
            waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
            waitFor(() -> "Shenzhen".equals(text(screen, R.id.weather_address)));
            waitFor(() -> "Shenzhen".equals(((SevenDayWeatherInfo) StandInWatch.get().get("weather", null)).getCityName()));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void noPermissionLocationOffAndServerErrorLeaveTheWeatherUnfetched() {
        // No location permission: nothing is located or asked for.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location is denied; coarse stays granted from start(), and the screen is still
        // expected to locate nothing.
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("", text(screen, R.id.weather_address));

        // Location off: a hint, and the refresh stops.
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_container);
        // Grants the permission again so that only the disabled GPS provider blocks this refresh.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Turns refreshing on by hand, as a swipe would, so the assertion below shows that the
        // screen turned it off itself.
        swipe.setRefreshing(true);
        screen.onRefresh();
        // Checked right after onRefresh without waiting, so the toast and the stop must happen
        // synchronously.
        assertEquals(screen.getString(R.string.location_services_are_not_turned_on), ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());

        // A city the server has no weather for: the refresh stops, nothing is kept or sent.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locateAt("Atlantis", 0, 0);
        swipe.setRefreshing(true);
        screen.onRefresh();
        // The refresh ending is the only sign that the failed fetch has finished.
        waitFor(() -> !swipe.isRefreshing());
        // A null stored city, a zero publish time and no weather on the watch together show that
        // the failed answer was neither kept nor sent.
        assertNull(SPDao.getInstance().getLastCityInfo().getCityZh());
        assertEquals(0, SPDao.getInstance().getFutureWeatherInfo().getNowWeather().getPublishTime());
        assertNull(StandInWatch.get().get("weather", null));
    }

    /**
     * Sets a GPS fix stamped with the current time together with the name CityGeocoder will
     * return, so the located position and its city name change together.
     */
    private void locateAt(String city, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CityGeocoder.city = city;
    }

    private static int forecastRows(WeatherActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Counts the adapter's items rather than the laid-out child views, so rows off screen
        // count too.
        return list.getAdapter().getItemCount();
    }

    /**
     * The id must belong to a TextView, or the cast throws ClassCastException.
     */
    private static String text(WeatherActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper and does not move its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1200 times. Each round sleeps 25 ms of real time for background threads and then
     * advances the main looper by 50 ms, so a wait lasts at most about 30 s of real time and 60 s
     * of looper time.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The watch's command queue sends each command after a delay on the (paused) clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checks once more after the loop, so a condition that never turns true fails the test
        // here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }
}
