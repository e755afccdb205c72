package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.EcgInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.ui.adapter.main.home.CommunityEcgPageAdapter;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.bp.elbp.ElbpUtils;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepOneHourInfo;
import com.yc.utesdk.bean.TemperatureInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;
import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * The health jobs on the real screens, with the stand-in watch and server.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    /**
     * Computed once, when the class loads, and shared by every test; it is a yyyyMMdd day string,
     * so TODAY + "1000" forms a record key and substring(6) is the day of the month.
     */
    private static final String TODAY = CalendarUtil.getCalendar();
    /**
     * A new server for each test, so accounts and uploaded data from one test never reach the
     * next.
     */
    private StandInServer server;

    /**
     * JSSE reads these trust-store properties when it first builds its default context, so they
     * are set once for the class, before any HTTPS call.
     */
    @BeforeClass
    public static void trustStandIn() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        StandInServer.writeTrustStore(store, "standin");
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    @Before
    public void start() throws Exception {
        // Each start opens new ports, so the proxy properties are set again after it rather than
        // once for the class.
        server = new StandInServer().start();
        // HTTPS traffic is tunnelled through tunnelPort, and plain HTTP goes through plainPort;
        // both are on the loopback address.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.plainPort()));
        StandInWatch.reset();
        GreenDaoHelper.getInstance().deleteAllTableName();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.RK);
        SPDao.getInstance().setLastConnectBleMac(StandInWatch.get().address);
        // Robolectric drops the loopers' messages between tests, so a command the last test left in
        // flight is never answered; the link dropped and made again frees the bridge's queue.
        connect(false);
        connect(true);
    }

    @After
    public void stop() throws Exception {
        // The proxy properties are left pointing at this server's ports; the next @Before
        // overwrites them.
        server.shutdown();
    }

    @Test
    public void watchRecordsReachTheHomeTabAndTheServerAfterARefresh() {
        // The password is not used here: the session is built directly from the preferences below.
        // A tokenLapse of Long.MAX_VALUE keeps token1 valid for the whole test.
        Accounts.User user = server.accounts.register("ann@mail.example", "secret1");
        user.token = "token1";
        user.tokenLapse = Long.MAX_VALUE;
        SPDao sp = SPDao.getInstance();
        // An account login status with the user's openid and token lets the refresh upload to this
        // user on the server.
        sp.setLoginStatus(LoginUtil.LOGIN_TYPE_ACCOUNT);
        sp.setOpenID(user.openid);
        sp.setAccessToken(user.token);
        String yesterday = CalendarUtil.getCalendar(-1);
        StandInWatch watch = StandInWatch.get();
        // Today's records are meant for the cards. Yesterday's are what the later new-install part
        // expects the server to give back: 2000 steps, sleep 60, rate 70, SpO2 96, pressure 40 and
        // a workout of 3000 steps.
        watch.addRecord(UteBleConnection.RECORD_TEMPERATURE, new TemperatureInfo(TODAY, 480, 36.8f));
        watch.addRecord(UteBleConnection.RECORD_HEART_RATE, new HeartRateInfo(TODAY, 600, 75));
        watch.addRecord(UteBleConnection.RECORD_HEART_RATE, new HeartRateInfo(yesterday, 600, 70));
        watch.addRecord(UteBleConnection.RECORD_OXYGEN, new OxygenInfo(TODAY, 610, 97));
        watch.addRecord(UteBleConnection.RECORD_OXYGEN, new OxygenInfo(yesterday, 500, 96));
        // At midnight: the card shows the day's latest reading, so the test's own reading, taken now, comes later.
        watch.addRecord(UteBleConnection.RECORD_BLOOD_PRESSURE, new BloodPressureInfo(TODAY, 0, 120, 80));
        watch.addRecord(UteBleConnection.RECORD_STEPS, new StepOneDayAllInfo(yesterday, Arrays.asList(new StepOneHourInfo(600, 2000, 1500, 80))));
        watch.addRecord(UteBleConnection.RECORD_STEPS, new StepOneDayAllInfo(TODAY, Arrays.asList(new StepOneHourInfo(480, 1234, 900, 50))));
        // The asserted sleep of 1:30 is the 90 minutes between 60 and 150. Yesterday's span of 60
        // to 120 comes back below with a sleep time of 60.
        watch.addRecord(UteBleConnection.RECORD_SLEEP, new SleepInfo(TODAY, 60, 150, 1));
        watch.addRecord(UteBleConnection.RECORD_SLEEP, new SleepInfo(yesterday, 60, 120, 1));
        watch.addRecord(UteBleConnection.RECORD_MOOD_PRESSURE, new MoodPressureFatigueInfo(yesterday, 540, 2, 40, 30));
        watch.addRecord(UteBleConnection.RECORD_SPORTS, new SportsDataInfo(yesterday + "090000", 1, 1800, 3000, 2100, 150));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertEquals(context().getString(R.string.ble_connected), homeText(home, R.id.tv_refresh_connect_status));
        // The cards by kind: heart rate, sleep, blood pressure, SpO2, ECG, temperature ...
        FragmentHomeItemAdapter adapter = (FragmentHomeItemAdapter) ((RecyclerView) home.requireView().findViewById(R.id.mRecyclerView)).getAdapter();
        // Before the pull-down the records are still only on the watch, so the temperature card
        // shows the placeholder text.
        assertEquals(context().getString(R.string.gang_gang), text(card(adapter, 5), R.id.tv_temperature_item));

        // The subscriber counts only workout events of type 1 raised during the refresh. It is
        // unregistered right after, so later events do not change the count.
        WorkoutEvents workouts = new WorkoutEvents();
        EventBus.getDefault().register(workouts);
        pullDown(home);
        EventBus.getDefault().unregister(workouts);
        assertEquals(1, workouts.count);
        // Today's single hour gives the totals: 1234 steps, 50 calories, and 900 shown as "0.90".
        assertEquals("1234", homeText(home, R.id.tv_steps));
        assertEquals("50", homeText(home, R.id.tv_calories));
        assertEquals("0.90", homeText(home, R.id.tv_distance));
        assertEquals("75", text(card(adapter, 0), R.id.tv_rate_item));
        assertEquals("1:30", text(card(adapter, 1), R.id.tv_sleep_hour) + ":" + text(card(adapter, 1), R.id.tv_sleep_minute));
        // The blood pressure card puts diastolic before systolic, so 120 over 80 reads "80/120".
        assertEquals("80/120", text(card(adapter, 2), R.id.tv_blood_item));
        assertEquals("97", text(card(adapter, 3), R.id.tv_oxygen_item));
        assertEquals("36.8", text(card(adapter, 5), R.id.tv_temperature_item));
        Activity steps = Robolectric.buildActivity(StepDetailsActivity.class).setup().get();
        // Idling the main looper runs the screen's posted load, so the total is read only after it
        // has filled in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1234", ((TextView) steps.findViewById(R.id.total_step)).getText().toString());

        // A heart rate test the wearer starts on the watch shows live; the temperature card opens its screen.
        RecyclerView.ViewHolder rate = card(adapter, 0);
        // An empty anonymous BaseModel gives the test the same SDK connection object that the app
        // uses.
        new BaseModel() {
        }.getUteBleConnectionUteSdk().startTestHeartRate();
        // This holder was bound once, before the test started, and is not bound again. The live
        // reading of 72 must therefore be written into the already-bound view.
        waitFor(() -> "72".equals(text(rate, R.id.tv_rate_item)));
        // So is a blood pressure test with what the watch measures, kept in the local tables.
        StandInWatch.get().systolic = 131;
        StandInWatch.get().diastolic = 85;
        new BaseModel() {
        }.getUteBleConnectionUteSdk().startTestBloodPressure();
        // Here, by contrast, the card is bound again on each poll, so it reflects the stored
        // reading: systolic 131 and diastolic 85 read "85/131".
        waitFor(() -> "85/131".equals(text(card(adapter, 2), R.id.tv_blood_item)));
        card(adapter, 5).itemView.performClick();
        assertStarted(host, DetailsTemperatureActivity.class);
        // An ECG test that ends refreshes the ECG card.
        int[] changed = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed[0] = start;
            }
        });
        DeviceRkListenerManager.getInstance().onEcgRefreshHome();
        // Position 4 is the ECG card in the order given above.
        assertEquals(4, changed[0]);

        connect(false);
        // Dropping the link is reflected in the status line without any refresh.
        assertEquals(context().getString(R.string.ble_unconnected_device), homeText(home, R.id.tv_refresh_connect_status));
        pullDown(home);
        // With the watch unreachable, the pull-down shows this toast. pullDown still returns
        // because the refreshing flag ends.
        assertEquals(context().getString(R.string.please_connect_device), ShadowToast.getTextOfLatestToast());

        // A new install (every table and preference gone, no watch bound) that logs in to the same
        // account gets each kind back from the server up to yesterday, once the main screen starts the service.
        DaoHelper db = GreenDaoHelper.getInstance();
        db.deleteAllTableName();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so both preference files are empty
        // before the login starts.
        context().getSharedPreferences("gloryfitpro_app", 0).edit().clear().commit();
        context().getSharedPreferences("gloryfitpro_data", 0).edit().clear().commit();
        logInAndStartTheMainScreen("ann@mail.example");
        // Each kind arrives on its own, so the wait covers all of them before any value is
        // checked.
        waitFor(() -> !db.queryAllNormalDayStepInfo(1).isEmpty() && !db.queryAllSleepInfoDao(1).isEmpty()
                && !db.queryRateInfoByCal(yesterday, 1).isEmpty() && !db.queryOxygenInfoByCal(yesterday, 1).isEmpty()
                && !db.queryMoodInfoByCal(yesterday, 1).isEmpty() && !db.queryAllSportInfoDao(1).isEmpty());
        assertEquals(2000, db.queryAllNormalDayStepInfo(1).get(0).getStep());
        assertEquals(60, db.queryAllSleepInfoDao(1).get(0).getSleepTime());
        assertEquals(70, db.queryRateInfoByCal(yesterday, 1).get(0).getRate());
        assertEquals(96, db.queryOxygenInfoByCal(yesterday, 1).get(0).getOxygenValue());
        assertEquals(40, db.queryPressureInfoByCal(yesterday, 1).get(0).getPressureValue());
        assertEquals(3000, db.queryAllSportInfoDao(1).get(0).getStep());
        // The app marks the download as done once the restore has run.
        assertTrue(sp.getDownloadedData());
        steps = Robolectric.buildActivity(StepDetailsActivity.class).setup().get();
        // calendar_ahead steps back one day, as the step and temperature tests below also show, so
        // the screen moves to yesterday's restored 2000.
        steps.findViewById(R.id.calendar_ahead).performClick();
        assertEquals("2000", ((TextView) steps.findViewById(R.id.total_step)).getText().toString());
    }

    @Test
    public void moodSamplesTheServerKeepsAsADataArrayComeBackOnANewInstall() {
        Accounts.User user = server.accounts.register("bea@mail.example", "secret1");
        user.token = "token1";
        user.tokenLapse = Long.MAX_VALUE;
        String yesterday = CalendarUtil.getCalendar(-1);
        // Yesterday converted to yyyy-MM-dd, plus a -09-00 suffix; the day object's datetime is
        // just its first ten characters.
        String time = CalendarUtil.convertDateFormUniversal(yesterday, "yyyyMMdd", "yyyy-MM-dd") + "-09-00";
        JsonArray samples = new JsonArray();
        // Each sample carries its value under a key named after its kind: type 1 mood 2, type 2
        // pressure 40, type 4 fatigue 30.
        samples.add(sample(time, 1, "mood", 2));
        samples.add(sample(time, 2, "pressure", 40));
        samples.add(sample(time, 4, "fatigue", 30));
        JsonObject day = new JsonObject();
        day.addProperty("datetime", time.substring(0, 10));
        day.add("dataArray", samples);
        JsonObject request = new JsonObject();
        request.addProperty("appid", LoginUtil.getAppID());
        request.addProperty("openid", user.openid);
        request.addProperty("access_token", user.token);
        // The watch address is sent with its colons removed.
        request.addProperty("mac", StandInWatch.get().address.replace(":", ""));
        request.add("datas", new JsonArray());
        request.getAsJsonArray("datas").add(day);
        // The anonymous subclass's instance initializer makes the upload call during construction.
        // blockingFirst waits for the server's first reply, and the test expects a flag of 1 from
        // it.
        new BaseModel() {
            {
                assertEquals(1, getNetServiceApi().uploadMood(formData(MD5Sig.encryptionContent(request.toString()))).blockingFirst().getFlag());
            }
        };

        logInAndStartTheMainScreen("bea@mail.example");
        DaoHelper db = GreenDaoHelper.getInstance();
        waitFor(() -> !db.queryMoodInfoByCal(yesterday, 1).isEmpty());
        // One upload holding three samples ends up split across the mood, pressure and fatigue
        // tables.
        assertEquals(2, db.queryMoodInfoByCal(yesterday, 1).get(0).getMoodValue());
        assertEquals(40, db.queryPressureInfoByCal(yesterday, 1).get(0).getPressureValue());
        assertEquals(30, db.queryFatigueInfoByCal(yesterday, 1).get(0).getFatigueValue());
    }

    /**
     * A password log-in, then the main screen from the log-in's intent and the service it starts.
     */
    private static void logInAndStartTheMainScreen(String account) {
        LoginActivity login = WatchJobs.passwordLogin(account);
        waitFor(login::isFinishing);
        // MainActivity is built from the intent the login screen started, so it gets the same
        // extras as a real launch.
        Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Robolectric only records a startService call; the test checks that MainService was the
        // one requested, then creates it and delivers a start command itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);
    }

    private static JsonObject sample(String time, int type, String kind, int value) {
        JsonObject sample = new JsonObject();
        sample.addProperty("time", time);
        sample.addProperty("type", type);
        sample.addProperty(kind, value);
        return sample;
    }

    @Test
    public void theHeartRateCardChartsEveryReadingOfTheDay() {
        DaoHelper db = GreenDaoHelper.getInstance();
        // Two readings at minutes 600 and 720 of today, stored under keys TODAY+"1000" and
        // TODAY+"1200".
        db.saveRateInfo(Arrays.asList(new HeartRateInfoDao(null, TODAY + "1000", TODAY, 600, 0, 70, 0, 0, 0, 0, 0, 0),
                new HeartRateInfoDao(null, TODAY + "1200", TODAY, 720, 0, 80, 0, 0, 0, 0, 0, 0)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        FragmentHomeItemAdapter adapter = (FragmentHomeItemAdapter) ((RecyclerView) home.requireView().findViewById(R.id.mRecyclerView)).getAdapter();
        assertEquals(2, ratePoints(card(adapter, 0)));
        // A card bound again, and a reading between the first and the last, are drawn too.
        assertEquals(2, ratePoints(card(adapter, 0)));
        // A reading at minute 660 falls between the other two; the newly bound card draws all
        // three.
        db.saveRateInfo(Arrays.asList(new HeartRateInfoDao(null, TODAY + "1100", TODAY, 660, 0, 90, 0, 0, 0, 0, 0, 0)));
        assertEquals(3, ratePoints(card(adapter, 0)));
    }

    private static int ratePoints(RecyclerView.ViewHolder card) {
        LineChart chart = card.itemView.findViewById(R.id.mRateLineChar);
        // A chart with no data counts as 0 points; otherwise only the first data set's entries are
        // counted.
        return chart.getData() == null ? 0 : ((LineDataSet) chart.getData().getDataSets().get(0)).getValues().size();
    }

    public static class WorkoutEvents {
        /**
         * Read only after unregistering, so every increment has already happened.
         */
        int count;

        @Subscribe
        public void onWorkout(EventBusWorkout event) {
            if (event.getEventType() == 1) count++;
        }
    }

    @Test
    public void anEcgMeasuredEndToEndIsSavedAndListedUnderItsLabel() {
        // A plain watch takes the app's result and then ends the test; one with the flag reads its own.
        StandInWatch.get().heartRate = 90;
        // First run: the function flag has not yet been set on the watch.
        measureEcgToItsDetails();
        // A record is kept by the second its test started on the watch's clock: the next test starts in a later one.
        long second = System.currentTimeMillis() / 1000;
        // Polls until the wall-clock second changes, so the two saved records get different keys.
        waitFor(() -> System.currentTimeMillis() / 1000 > second);
        // Sets the flag that the earlier comment in this test mentions; its value is used as it
        // stands.
        StandInWatch.get().put("function_5", 128);
        measureEcgToItsDetails();
        List<EcgInfoDao> saved = GreenDaoHelper.getInstance().queryAllEcgInfoDao(2);
        // One record from each run, both under the same label.
        assertEquals(2, saved.size());
        String label = context().getString(R.string.hrcode_str13);
        assertEquals(label, saved.get(0).getEcgLabel());

        Activity list = Robolectric.buildActivity(EcgHistoryListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.mViewPage);
        CommunityEcgPageAdapter pages = (CommunityEcgPageAdapter) pager.getAdapter();
        // Page 1 of the history pager is titled with that label.
        assertEquals(label, pages.getPageTitle(1));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = pages.getItem(1).getView().findViewById(R.id.his_recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // An explicit measure and layout makes the list create row views, so that its first row
        // can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        assertStarted(list, EcgHistoryDetailsActivity.class);
        Activity details = Robolectric.buildActivity(EcgHistoryDetailsActivity.class).setup().get();
        assertEquals(label, ((TextView) details.findViewById(R.id.tv_hrvstr)).getText().toString());
    }

    private static void measureEcgToItsDetails() {
        ActivityController<EcgMeasureActivity> screen = Robolectric.buildActivity(EcgMeasureActivity.class).setup();
        EcgMeasureActivity measure = screen.get();
        measure.findViewById(R.id.start_test).performClick();
        // Up to 130 steps of 250 ms, about 32.5 s of shadowed time, or until the result screen is
        // started. peek leaves the intent in place for the check below.
        for (int i = 0; i < 130 && shadowOf(measure).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Some of the work runs off the main thread, so the wait continues with real sleeps.
        waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
        assertEquals(EcgTestDetailsActivity.class.getName(), shadowOf(measure).getNextStartedActivity().getComponent().getClassName());
        // The measuring screen is torn down before the next run builds a new one.
        screen.pause().stop().destroy();
        Activity details = Robolectric.buildActivity(EcgTestDetailsActivity.class).setup().get();
        assertEquals("90" + details.getString(R.string.heart_rate_unit), ((TextView) details.findViewById(R.id.tv_ecgHRV)).getText().toString());
    }

    @Test
    public void anEcgTestNeedsTheWatchAndEndsOnTimeoutOrAFailedAlgorithm() {
        connect(false);
        EcgMeasureActivity measure = Robolectric.buildActivity(EcgMeasureActivity.class).setup().get();
        TextView button = measure.findViewById(R.id.start_test);
        button.performClick();
        // With the link down, the click produces only the toast.
        assertEquals(measure.getString(R.string.please_connect_device), ShadowToast.getTextOfLatestToast());

        connect(true);
        StandInWatch.get().answering = false;
        // The watch does not answer, so the button switches to the unfinished text and stays there
        // until a timeout.
        button.performClick();
        assertEquals(measure.getString(R.string.Ecg_Test_Unfinish_tip), button.getText().toString());
        // 65 s of shadowed time is enough for that timeout to put the button back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(measure.getString(R.string.start_test), button.getText().toString());

        StandInWatch.get().answering = true;
        System.setProperty("http.proxyPort", "9");
        button.performClick();
        // 130 × 250 ms is about 32.5 s of shadowed time for the measurement to run its course.
        for (int i = 0; i < 130; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        waitFor(() -> measure.getString(R.string.ecg_test_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(measure.getString(R.string.start_test), button.getText().toString());
        // A failed algorithm opens no result screen and saves no record.
        assertNull(shadowOf(measure).getNextStartedActivity());
        assertTrue(GreenDaoHelper.getInstance().queryAllEcgInfoDao(2).isEmpty());
    }

    @Test
    public void aWatchSilentAfterStartingTheEcgLetsTheUserLeaveOnTimeout() {
        EcgMeasureActivity measure = Robolectric.buildActivity(EcgMeasureActivity.class).setup().get();
        measure.findViewById(R.id.start_test).performClick();
        // The test is started first; the watch only goes silent afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        StandInWatch.get().answering = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // After the timeout, back press finishes the screen.
        measure.onBackPressed();
        assertTrue(measure.isFinishing());
    }

    @Test
    public void aTemperatureMeasuredOnDemandShows() {
        StandInWatch.get().temperature = 37.2f;
        ActivityController<DetailsTemperatureActivity> controller = Robolectric.buildActivity(DetailsTemperatureActivity.class).setup();
        DetailsTemperatureActivity screen = controller.get();
        TextView current = screen.findViewById(R.id.recent_or_ver_temperature);
        assertEquals(screen.getString(R.string.gang_gang), current.getText().toString());
        // Before any reading, the current value is the placeholder and the start-test panel is
        // visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_start_test).getVisibility());

        screen.findViewById(R.id.start_test).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_testing_p).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("37.2", current.getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_testing_p).getVisibility());

        // The day before has no reading.
        screen.findViewById(R.id.calendar_ahead).performClick();
        assertEquals(screen.getString(R.string.gang_gang), current.getText().toString());
        // The date line uses getCalendar2's format, not the yyyyMMdd of TODAY.
        assertEquals(CalendarUtil.getCalendar2(-1), ((TextView) screen.findViewById(R.id.tv_calendar)).getText().toString());
        // Today picked again in the calendar (the pick it opens on) shows today.
        screen.findViewById(R.id.showDateDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> days = new ArrayList<>();
        // The day of the month without a leading zero: "07" becomes "7".
        String today = TODAY.substring(6).replaceFirst("^0", "");
        // FIND_VIEWS_WITH_TEXT matches any text containing the string, ignoring case: "1" also
        // finds "11", "21" and "31". The loop below therefore clicks only exact matches.
        screen.getFragmentManager().findFragmentByTag("").getView().findViewsWithText(days, today, View.FIND_VIEWS_WITH_TEXT);
        for (View day : days) {
            if (today.contentEquals(((TextView) day).getText())) {
                day.performClick();
            }
        }
        assertEquals(CalendarUtil.getCalendar2(0), ((TextView) screen.findViewById(R.id.tv_calendar)).getText().toString());

        connect(false);
        // Disconnected, the start button raises the toast instead of testing.
        screen.findViewById(R.id.start_test).performClick();
        assertEquals(screen.getString(R.string.please_connect_device), ShadowToast.getTextOfLatestToast());

        // The screen turned while the calendar is open comes back, the calendar closed.
        screen.findViewById(R.id.showDateDialog).performClick();
        // recreate stands in for turning the screen while the calendar dialog is showing; the new
        // instance has no fragment under that tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void theStepsOfADayShowTotalsAndPageTheList() {
        List<StepNormalDayDao> steps = new ArrayList<>();
        for (int hour = 8; hour < 14; hour++) {
            // Six rows, hours 8 to 13, each of 1000 steps, keyed TODAY+hour at hour*60 minutes,
            // for a total of 6000.
            steps.add(new StepNormalDayDao(null, TODAY + hour, TODAY, hour * 60, 0, 0, 1000, 700, 40, 0));
        }
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(steps);
        Activity screen = Robolectric.buildActivity(StepDetailsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6000", ((TextView) screen.findViewById(R.id.total_step)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.MyListView);
        // The list first shows four rows; rl_more expands it to all six.
        assertEquals(4, list.getAdapter().getItemCount());
        screen.findViewById(R.id.rl_more).performClick();
        assertEquals(6, list.getAdapter().getItemCount());

        screen.findViewById(R.id.calendar_ahead).performClick();
        // The day before has no rows, so the total is "0" and the list is empty.
        assertEquals("0", ((TextView) screen.findViewById(R.id.total_step)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theSportScreenListsTheStoredWorkouts() {
        Activity screen = Robolectric.buildActivity(com.yc.gloryfitpro.ui.activity.main.sport.SportActivity.class).setup().get();
        // With the tables cleared in setup, the fragment area holds only a TextView with the empty
        // message.
        TextView page = (TextView) ((FrameLayout) screen.findViewById(R.id.flFragment)).getChildAt(0);
        assertEquals(screen.getString(R.string.no_workouts), page.getText().toString());
    }

    @Test
    public void theBloodPressureServiceAnswersRefreshTheTokenOrAskTheWatchToActivate() {
        Robolectric.buildActivity(com.yc.gloryfitpro.ui.activity.main.MainActivity.class).setup();
        // A token-timeout code makes the app fetch a new token; the wait ends when one is stored
        // in preferences.
        ElbpUtils.checkElbpCode(ElbpUtils.TOKEN_TIMEOUT);
        waitFor(() -> !TextUtils.isEmpty(SPDao.getInstance().getElToken()));
        List<Integer> statuses = new ArrayList<>();
        DeviceRkListener listener = new DeviceRkListener() {
            @Override
            public void onElbpStatus(boolean result, int status) {
                statuses.add(status);
            }
        };
        DeviceRkListenerManager.getInstance().registerListener(listener);
        // An unregistered-device code makes the app ask the watch to activate; the status arrives
        // through the registered listener.
        ElbpUtils.checkElbpCode(ElbpUtils.DEVICE_UNREGISTERED);
        // The watch refuses: the algorithm is not activated.
        waitFor(() -> statuses.contains(18));
        // Unregistered so that the listener does not outlive this test.
        DeviceRkListenerManager.getInstance().unregisterListener(listener);
    }

    // ---- helpers ----

    private static ContextThemeWrapper context() {
        // Wraps the application in the app theme, so that views inflated for cards resolve theme
        // attributes.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static void connect(boolean on) {
        StandInWatch.get().setConnectionState(on ? StandInWatch.CONNECTED : StandInWatch.DISCONNECTED);
        GlobalVariable.CONNECTION_STATUS = on ? 2 : 0;
        // Idling delivers the connection callbacks that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the home tab down, as the gesture does, and waits until its refresh ends. */
    private static void pullDown(HomeFragment home) {
        SwipeRefreshLayout pull = home.requireView().findViewById(R.id.srl_main_layout);
        // setRefreshing alone does not call the listener. The listener is read from the private
        // mListener field and called, and the app clears the flag when it finishes.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        waitFor(() -> !pull.isRefreshing());
    }

    private static RecyclerView.ViewHolder card(FragmentHomeItemAdapter adapter, int position) {
        // Each call inflates and binds a new holder under a throwaway parent, not attached to the
        // RecyclerView. It therefore shows the data as it stands at the moment of binding.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String homeText(HomeFragment home, int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent, so each started screen can be asserted only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 1200 rounds of 25 ms, about 30 s of real time and the same amount of shadowed
        // time. The final assert fails if the condition is still false.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The watch bridge sends its commands on a looper of its own after a delay of the
            // (shadowed) clock, so time goes on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // Checked once more, so a condition that became true on the last round still passes.
        assertTrue(done.getAsBoolean());
    }
}

