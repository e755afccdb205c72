/*
 * Drives the watch setting screens reached from MineFragment rows and from GeneralSettingActivity.
 * Each change is checked on the StandInWatch and, where the app keeps it, in SPDao or on the test
 * server. Unlike RemindJobsTest, start binds nothing, so each test calls bindAndConnect or
 * connectJieLi itself, and the units test runs part of its steps with no watch. openMine must run
 * before openFromMine because it stores the fragment's view in mine. The dialog helpers act on
 * ShadowDialog.getLatestDialog, so they work on whichever dialog the last tap opened.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idle;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idleFor;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.HealthMonitorSettingModel;
import com.yc.gloryfitpro.presenter.main.device.GeneralSettingPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.scan.DeviceConnectedActivity;
import com.yc.gloryfitpro.ui.activity.main.home.StepDetailsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.watchface.bean.acts.ApplyWatchFace;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Set;

import standin.StandInWatch;
import standin.server.Accounts;

/**
 * The watch's settings on a bound, connected stand-in watch: from the Mine tab's rows to the
 * watch and the server, then the branches the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsJobsTest {
    private final WatchJobs jobs = new WatchJobs();
    private StandInWatch watch;
    /**
     * Null until openMine runs, so openFromMine, which reads it, fails if called first.
     */
    private View mine;

    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        jobs.start();
        watch = StandInWatch.get();
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    /** The Mine tab, shown; returns its host screen. */
    private FragmentActivity openMine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        // commitNow adds the fragment synchronously, so requireView on the next line has a view
        // instead of throwing.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.requireView();
        return host;
    }

    /** Taps a Mine row and opens the screen it starts. */
    private <A extends Activity> A openFromMine(FragmentActivity host, int row, Class<A> screen) {
        mine.findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns. This lets one row be tapped and
        // opened more than once, as the firmware test does with BleUpdateActivity.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void confirm() {
        // Taps bt_positive on the newest dialog; it fails if that dialog has no such button.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the language row of the general settings and opens the list. */
    private static DeviceLanguageActivity openLanguages(GeneralSettingActivity device) {
        device.findViewById(R.id.rl_device_language).performClick();
        // The language row starts DeviceLanguageActivity, built here from the intent that started
        // it.
        return Robolectric.buildActivity(DeviceLanguageActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
    }

    /** Turns the wheels of the app's time dialog to a time and confirms it. */
    private static void pickTime(int hour, int minute) {
        // Both wheels are set before comfire is tapped. The do-not-disturb test calls this twice
        // in a row: once for the start time and then again for the end time, each acting on the
        // newest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_hour)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.wheel_minute)).setCurrentItem(minute);
        dialog.findViewById(R.id.comfire).performClick();
    }

    @Test
    public void unbindMakesBothTheWatchAndTheServerForgetTheBinding() {
        // The returned user is the server's account; its mac is awaited until empty to show the
        // server dropped the binding.
        Accounts.User user = jobs.bindAndConnect();
        FragmentActivity host = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ly_unbind).getVisibility());
        mine.findViewById(R.id.ly_unbind).performClick();
        confirm();
        // The server's record and the app's connection status change on their own schedules, so
        // each is awaited separately. The status only has to leave 2, the value connectJieLi waits
        // for after connecting.
        waitFor(() -> user.mac.isEmpty());
        waitFor(() -> GlobalVariable.CONNECTION_STATUS != 2);
        assertFalse(watch.isConnected());
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        // Once unbound, the bind row shows again and must lead to SearchDeviceActivity.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_band).getVisibility());
        mine.findViewById(R.id.rl_band).performClick();
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void factoryResetWipesTheWatch() {
        jobs.bindAndConnect();
        // Puts a value on the watch by hand so the reset can be seen as its removal. get with a
        // null default returns null once the value is wiped.
        watch.put("language", 5);
        openMine();
        mine.findViewById(R.id.ly_reset).performClick();
        confirm();
        waitFor(() -> watch.get("language", null) == null);
    }

    @Test
    public void firmwareCheckNeedsTheNetworkThenTheWatchIsUpgradedToTheServersFirmware() {
        jobs.bindAndConnect();
        // The server offers V9.0.0 for this watch's name, with release notes and a small byte
        // payload.
        jobs.server.client.setFirmware(watch.name, "V9.0.0", "Faster sync", "V9.0.0\nfirmware".getBytes());
        FragmentActivity host = openMine();
        jobs.setNetwork(false);
        mine.findViewById(R.id.ly_firmware_upgrade).performClick();
        // With the network off, the row must start no screen, so getNextStartedActivity returns
        // null, and the no_network dialog must show instead.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.no_network), dialogMessage());

        jobs.setNetwork(true);
        BleUpdateActivity update = openFromMine(host, R.id.ly_firmware_upgrade, BleUpdateActivity.class);
        TextView version = update.findViewById(R.id.tv_version);
        // Polled because the check against the server finishes after the screen opens.
        waitFor(() -> update.getString(R.string.ble_update_new_version, "V9.0.0").equals(version.getText().toString()));
        update.findViewById(R.id.bt_upgrade).performClick();
        TextView status = update.findViewById(R.id.tv_description);
        waitFor(() -> update.getString(R.string.ble_update_success).equals(status.getText().toString()));
        assertEquals("V9.0.0", watch.firmware);
        // After the upgrade the app posts the result to the server. The first post must carry
        // versionname V9.0.0 and status "1".
        waitFor(() -> !jobs.server.client.posted.isEmpty());
        assertEquals("V9.0.0", jobs.server.client.posted.get(0).get("versionname").getAsString());
        assertEquals("1", jobs.server.client.posted.get(0).get("status").getAsString());

        // The row is opened a second time now that the watch holds V9.0.0, and this time the
        // screen must report the newest firmware.
        BleUpdateActivity again = openFromMine(host, R.id.ly_firmware_upgrade, BleUpdateActivity.class);
        waitFor(() -> again.getString(R.string.firmware_version_is_newest).equals(((TextView) again.findViewById(R.id.tv_version)).getText().toString()));
    }

    @Test
    public void aForcedFirmwareIsInstalledAfterASyncWithoutAsking() {
        jobs.bindAndConnect();
        // The extra true argument is the only difference from the previous test's setFirmware
        // call, and the test's name calls this firmware forced.
        jobs.server.client.setFirmware(watch.name, "V9.1.0", "Security fix", "V9.1.0\nfirmware".getBytes(), true);
        FragmentActivity host = openMine();
        // Posting 1000 to the shared view model's syncDataState is the only trigger. Nothing is
        // tapped, yet the next screen started from the host must be BleUpdateActivity.
        BaseBindingActivity.getAppCommonViewModel().syncDataState.setValue(1000);
        // Peeking leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BleUpdateActivity.class.getName(), next.getComponent().getClassName());
        // Only setup runs and no upgrade button is tapped, so the watch must reach V9.1.0 without
        // being asked.
        Robolectric.buildActivity(BleUpdateActivity.class, next).setup();
        waitFor(() -> "V9.1.0".equals(watch.firmware));
    }

    @Test
    public void aTemperatureIntervalIsSetOnTheWatchOnlyWhileConnected() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        HealthMonitorSettingActivity health = openFromMine(host, R.id.ly_healthremind, HealthMonitorSettingActivity.class);
        health.findViewById(R.id.rl_temperature_setting).performClick();
        Intent next = shadowOf(health).getNextStartedActivity();
        TemperatureSettingActivity settings = Robolectric.buildActivity(TemperatureSettingActivity.class, next).setup().get();

        settings.findViewById(R.id.temperature_auto_test_switch).performClick();
        // The watch keeps this setting as the text "true,interval". The switch tap gives true,60,
        // and picking list item 1 gives true,30, which SPDao also keeps as 30.
        waitFor(() -> "true,60".equals(watch.get("temperatureAuto", null)));
        settings.findViewById(R.id.rl_test_circle).performClick();
        ListView intervals = ShadowDialog.getLatestDialog().findViewById(R.id.xListView);
        intervals.performItemClick(null, 1, 1);
        waitFor(() -> "true,30".equals(watch.get("temperatureAuto", null)));
        assertEquals(30, SPDao.getInstance().getTemperatureAutoInterval());

        watch.setConnectionState(StandInWatch.DISCONNECTED);
        // idle lets the app handle the dropped connection before the tap. The tap must then show
        // ble_unconnected_device and leave the watch at true,30.
        idle();
        settings.findViewById(R.id.temperature_auto_test_switch).performClick();
        assertEquals(settings.getString(R.string.ble_unconnected_device), dialogMessage());
        assertEquals("true,30", watch.get("temperatureAuto", null));
    }

    @Test
    public void theHealthMonitoringSwitchesAreSetOnTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        HealthMonitorSettingActivity health = openFromMine(host, R.id.ly_healthremind, HealthMonitorSettingActivity.class);
        health.findViewById(R.id.sw_heart_rate_auto).performClick();
        health.findViewById(R.id.sw_oxygen_auto).performClick();
        health.findViewById(R.id.sw_mood_auto).performClick();
        health.findViewById(R.id.sw_sedentary).performClick();
        // Each switch goes to the watch on a thread of its own, so they may arrive in any order.
        waitFor(() -> watch.get("heartRateAuto", null) != null && watch.get("oxygenAuto", null) != null
                && watch.get("moodAuto", null) != null && watch.get("sedentaryRemind", null) != null);
        // The heart rate value is a plain Boolean, while oxygen and mood use the "true,60" text
        // form.
        assertEquals(true, watch.get("heartRateAuto", null));
        assertEquals("true,60", watch.get("oxygenAuto", null));
        assertEquals("true,60", watch.get("moodAuto", null));
        assertTrue(watch.<SedentaryRemindInfo>get("sedentaryRemind", null).isOpen());
        // The sedentary switch stored in SPDao is awaited separately from the value on the watch.
        waitFor(() -> SPDao.getInstance().getWatchSwitch(HealthMonitorSettingModel.SEDENTARY_REMIND));
    }

    @Test
    public void doNotDisturbTheAlarmAndFindingTheWatchReachTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        device.findViewById(R.id.sw_do_not_disturb).performClick();
        waitFor(() -> watch.get("doNotDisturb", null) != null);
        DoNotDisturbInfo quiet = watch.get("doNotDisturb", null);
        assertTrue(quiet.isOpen());
        // Times are minutes after midnight: 22*60 is 1320 and 7*60 is 420, the values the first
        // switch tap sends.
        assertEquals(22 * 60, quiet.getStartTime());
        assertEquals(7 * 60, quiet.getEndTime());
        device.findViewById(R.id.tv_do_not_disturb_time).performClick();
        pickTime(23, 15);
        pickTime(6, 45);
        // The label is awaited after both picks. The watch must then hold 23:15 as 1395 and 06:45
        // as 405.
        waitFor(() -> "23:15 - 06:45".contentEquals(((TextView) device.findViewById(R.id.tv_do_not_disturb_time)).getText()));
        quiet = watch.get("doNotDisturb", null);
        assertEquals(23 * 60 + 15, quiet.getStartTime());
        assertEquals(6 * 60 + 45, quiet.getEndTime());

        device.findViewById(R.id.sw_alarm).performClick();
        // The alarm switch is confirmed through SPDao before the time is picked.
        waitFor(() -> SPDao.getInstance().getWatchSwitch(GeneralSettingPresenter.ALARM));
        device.findViewById(R.id.tv_alarm_time).performClick();
        pickTime(6, 30);
        waitFor(() -> "06:30".contentEquals(((TextView) device.findViewById(R.id.tv_alarm_time)).getText()));
        // Read after the label wait; the first alarm slot must be on at 6:30.
        AlarmClockInfo alarm = watch.get("alarm1", null);
        assertTrue(alarm.isOpen());
        assertEquals(6, alarm.getHour());
        assertEquals(30, alarm.getMinute());

        device.findViewById(R.id.rl_find_device).performClick();
        // Finding the watch shows up as the watch's vibration value becoming 5.
        waitFor(() -> Integer.valueOf(5).equals(watch.get("vibration", null)));
    }

    @Test
    public void aWorldClockAddedIsReadBackFromTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) device.findViewById(R.id.ll_content)).getChildAt(1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Which screen tile 1 opens depends on the tiles offered on this watch; here it must be
        // WorldClockActivity.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        WorldClockActivity clocks = Robolectric.buildActivity(WorldClockActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
        // fl_loading going to GONE marks the end of the screen's load, and the add button is
        // tapped only after it.
        waitFor(() -> clocks.findViewById(R.id.fl_loading).getVisibility() == View.GONE);

        clocks.findViewById(R.id.iv_clock_add).performClick();
        Intent pick = shadowOf(clocks).getNextStartedActivityForResult().intent;
        WorldClockSelectActivity select = Robolectric.buildActivity(WorldClockSelectActivity.class, pick).setup().get();
        ListView cities = select.findViewById(R.id.xListView);
        int tokyo = 0;
        // The city list's order is not fixed here, so Tokyo's position is searched for. The loop
        // has no bound.
        while (!"Tokyo".equals(cities.getAdapter().getItem(tokyo))) {
            tokyo++;
        }
        cities.performItemClick(null, tokyo, tokyo);
        // The select screen's result intent is handed back to the clocks screen by hand, the way
        // the platform delivers it when the picker finishes.
        shadowOf(clocks).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> watch.get("worldClockInfoList", null) != null);
        List<WorldClockInfo> onWatch = watch.get("worldClockInfoList", null);
        assertEquals("Tokyo", onWatch.get(0).getCityName());
        // Tokyo's time zone must reach the watch as 9, with a delta of zero, so the float must
        // match exactly.
        assertEquals(9f, onWatch.get(0).getTimeZone(), 0f);

        // A fresh WorldClockActivity, built without an intent, must read one clock back from the
        // watch and hide rl_no_clock.
        WorldClockActivity again = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.rl_no_clock).getVisibility());
    }

    @Test
    public void theWatchLanguageIsSetFromTheList() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        DeviceLanguageActivity language = openLanguages(device);
        ListView list = language.findViewById(R.id.lv_language);
        // Positions are one more than the index in getRkDeviceLanguageList, so waiting for a
        // position above 0 means waiting until a language row is checked.
        waitFor(() -> list.getCheckedItemPosition() > 0);
        // If 5 were missing from the list, indexOf would give -1 and the position would be 0.
        int german = LanguageUtils.getInstance().getRkDeviceLanguageList().indexOf(5) + 1;
        list.performItemClick(null, german, german);
        waitFor(() -> Integer.valueOf(5).equals(watch.get("language", null)));
        waitFor(() -> list.getCheckedItemPosition() == german);
    }

    /** Binds and connects the stand-in watch as a JieLi one. */
    private void connectJieLi() {
        // The jieLi flag must be set before searching. login replaces bindAndConnect, and the
        // first device found is tapped to connect.
        watch.jieLi = true;
        jobs.login();
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        idle();
        ((ListView) search.findViewById(R.id.xListView)).performItemClick(null, 0, 0);
        Robolectric.buildActivity(DeviceConnectedActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        // The connected watch must be seen as the JL platform, which the callers' later SDK checks
        // rely on.
        assertTrue(DevicePlatform.getInstance().isJLPlatform());
    }

    @Test
    public void onAJieLiWatchTheLanguagesPackIsInstalledThenTheLanguageSetAndSettingsGoThroughItsSdk() {
        // The watch starts with a face file and a 12 KB lang_7 pack. The server's pack for
        // language 5 is 6 KB, with a first byte of 5, so it can be matched byte for byte.
        watch.jlFiles.put("/face_1.bin", new byte[1024]);
        watch.jlFiles.put("/lang_7.bin", new byte[12 * 1024]);
        byte[] german = new byte[6 * 1024];
        german[0] = 5;
        jobs.server.client.setLanguagePack(watch.name, 5, german);
        connectJieLi();

        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        DeviceLanguageActivity language = openLanguages(device);
        ListView list = language.findViewById(R.id.lv_language);
        int position = LanguageUtils.getInstance().getRkDeviceLanguageList().indexOf(5) + 1;
        list.performItemClick(null, position, position);
        waitFor(() -> Integer.valueOf(5).equals(watch.get("language", null)));
        // The old pack made room for the new one; the watch's other file stays.
        assertEquals(Set.of("/face_1.bin", "/lang_5.bin"), watch.jlFiles.keySet());
        // The installed lang_5 must be the server's pack exactly.
        assertArrayEquals(german, watch.jlFiles.get("/lang_5.bin"));
        waitFor(() -> list.getCheckedItemPosition() == position);

        // Off the RK platform the settings go through DeviceQueryApi.
        device.findViewById(R.id.sw_do_not_disturb).performClick();
        waitFor(() -> SPDao.getInstance().getWatchSwitch(GeneralSettingPresenter.DO_NOT_DISTURB));
        // The value's class shows the settings went through the nadalsdk's DoNotDisturbInfo, not
        // the utesdk class of the same name used in the earlier test.
        assertTrue(watch.get("doNotDisturb", null) instanceof com.yc.nadalsdk.bean.DoNotDisturbInfo);
        HealthMonitorSettingActivity health = openFromMine(host, R.id.ly_healthremind, HealthMonitorSettingActivity.class);
        health.findViewById(R.id.sw_mood_auto).performClick();
        waitFor(() -> SPDao.getInstance().getWatchSwitch(HealthMonitorSettingModel.MOOD_AUTO));
        // Turning mood on sends both an AutoStressConfig and an AutoMoodIntervalInfo to the watch.
        assertTrue(watch.get("autoStressConfig", null) instanceof AutoStressConfig);
        assertTrue(watch.get("autoMoodInterval", null) instanceof AutoMoodIntervalInfo);
    }

    @Test
    public void aLanguageTheServerHasNoPackForLeavesTheJieLiWatchsLanguageChecked() {
        // No setLanguagePack call is made here, so the server holds no pack for any language.
        connectJieLi();
        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        DeviceLanguageActivity language = openLanguages(device);
        ListView list = language.findViewById(R.id.lv_language);
        int english = LanguageUtils.getInstance().getRkDeviceLanguageList().indexOf(2) + 1;
        // Language 2 must be checked first. After the failed pick of 8 it must still be checked,
        // and the watch must get no language value.
        waitFor(() -> list.getCheckedItemPosition() == english);
        int italian = LanguageUtils.getInstance().getRkDeviceLanguageList().indexOf(8) + 1;
        list.performItemClick(null, italian, italian);
        waitFor(() -> language.getString(R.string.setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(english, list.getCheckedItemPosition());
        assertNull(watch.get("language", null));
    }

    @Test
    public void theSportGoalsAreKeptAndSentToTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        GoldSettingActivity goals = openFromMine(host, R.id.tv_to_set_sport_goal, GoldSettingActivity.class);
        ((EditText) goals.findViewById(R.id.et_step_goal)).setText("12000");
        ((EditText) goals.findViewById(R.id.et_calorie_goal)).setText("450");
        ((EditText) goals.findViewById(R.id.et_distance_goal)).setText("8");
        goals.findViewById(R.id.bt_save).performClick();
        // The screen is awaited until it finishes. The three targets are then read from keys built
        // from todayTarget plus each type constant, each one in the "true,value" form.
        waitFor(goals::isFinishing);
        assertEquals("true,12000", watch.get("todayTarget" + TodayTargetInfo.TYPE_STEP, null));
        assertEquals("true,450", watch.get("todayTarget" + TodayTargetInfo.TYPE_CALORIE, null));
        assertEquals("true,8", watch.get("todayTarget" + TodayTargetInfo.TYPE_DISTANCE, null));
        assertEquals(12000, SPDao.getInstance().getStepGoal());
    }

    @Test
    public void unitsAreKeptWithoutAWatchAndSentToAConnectedOne() {
        FragmentActivity host = openMine();
        UnitSetActivity units = openFromMine(host, R.id.rl_unit_settings, UnitSetActivity.class);
        units.findViewById(R.id.rb_mile).performClick();
        // No watch is bound yet, so choosing miles changes only SPDao and leaves unitHourFormat
        // unset. StepDetailsActivity must then show the mile unit.
        assertFalse(SPDao.getInstance().isKmType());
        assertNull(watch.get("unitHourFormat", null));
        Activity steps = Robolectric.buildActivity(StepDetailsActivity.class).setup().get();
        idle();
        assertEquals(steps.getString(R.string.length_unit_mile), ((TextView) steps.findViewById(R.id.total_distance_unit)).getText().toString());

        jobs.bindAndConnect();
        // A new UnitSetActivity is built after the bind so that its taps reach the connected
        // watch.
        units = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
        units.findViewById(R.id.rb_lb).performClick();
        units.findViewById(R.id.rb_fahrenheit).performClick();
        // A fresh UnitHourFormatInfo is passed as the default, so getTemperatureUnit is never
        // called on null while the watch has no value yet.
        waitFor(() -> watch.get("unitHourFormat", new UnitHourFormatInfo()).getTemperatureUnit() == 1);
        UnitHourFormatInfo onWatch = watch.get("unitHourFormat", null);
        // Distance unit 1 comes from the miles choice made before the bind. It reaches the watch
        // along with the pound and Fahrenheit taps.
        assertEquals(1, onWatch.getDistanceUnit());
        assertEquals(1, onWatch.getWeightUnit());
        assertEquals(1, SPDao.getInstance().getWeightUnitType());
    }

    @Test
    public void aWatchFacePickedFromTheServersListEndsUpOnTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        OnlineDialActivity dials = openFromMine(host, R.id.include_device_item_dial, OnlineDialActivity.class);
        GridView grid = dials.findViewById(R.id.gv_watch_face);
        waitFor(() -> grid.getAdapter() != null);
        // The server's list has three faces. Item 1, Forest, must be applied on the watch with id
        // 2.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Forest", ((WatchFaceAll.WatchFace) grid.getAdapter().getItem(1)).getName());
        grid.performItemClick(null, 1, 1);
        ProgressBar progress = dials.findViewById(R.id.pb_upload);
        waitFor(() -> progress.getProgress() > 0);
        waitFor(() -> watch.get("applyWatchFace", null) != null);
        assertEquals(2, watch.<ApplyWatchFace>get("applyWatchFace", null).getId());
        // File.length returns 0 for a missing file, so a positive length also proves the file
        // exists.
        assertTrue(new File(watch.<String>get("watchFace", null)).length() > 0);
        // The progress bar hides once the upload is done, which ends the test.
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void aLostConnectionIsMadeAgainByTheService() {
        jobs.bindAndConnect();
        // The service is created after the bind and before the drop, so it can see the connection
        // go.
        Robolectric.buildService(MainService.class).create();
        watch.setConnectionState(StandInWatch.DISCONNECTED);
        idle();
        assertEquals(0, GlobalVariable.CONNECTION_STATUS);
        // The service checks every 20 s and reconnects once 2 min have passed since its last attempt.
        idleFor(150000);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        WatchJobs.settle();
    }
}
