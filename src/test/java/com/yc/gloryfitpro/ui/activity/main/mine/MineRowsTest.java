/*
 * Drives the Mine tab and ThirdPartyProgramActivity under Robolectric, with WatchJobs supplying a
 * local server, Bluetooth, network, permissions and, where a test needs them, a signed-in user and
 * a bound, connected watch. Each test sets the state a screen reads before it builds that screen,
 * because row visibility is decided when a fragment or activity is created. The opens helper
 * clicks a row, checks which activity was started, resolves the intent through the manifest, and
 * launches the target to confirm it does not finish at once. The default locale is put back to US
 * before and after every test, because two of the tests change it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.device.AppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.HealthMonitorSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.UnitSetActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/**
 * The Mine tab's rows and the third-party hub's rows open their screens for a
 * signed-in user with the stand-in watch bound and connected; rows the code hides stay hidden;
 * WeChat Sport and Strava send their requests and show the stand-in's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {
    /**
     * Each test instance gets its own WatchJobs, and start and stop bracket every test so server
     * and watch state from one test does not carry into the next.
     */
    private final WatchJobs jobs = new WatchJobs();

    /**
     * Runs once for the class and sets the JVM trust store properties, so the app's HTTPS calls
     * through the proxy accept the StandInServer certificate.
     */
    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        // The US English text and the visibility checked below depend on the locale, and an
        // earlier test may have left Japanese or Chinese as the default.
        Locale.setDefault(Locale.US);
        jobs.start();
    }

    @After
    public void stop() throws Exception {
        // Reset again afterwards, so a locale a test switched to, such as SIMPLIFIED_CHINESE, does
        // not reach later tests in the same JVM.
        Locale.setDefault(Locale.US);
        jobs.stop();
    }

    /**
     * Adds a new MineFragment to the host's content view and commits it synchronously, so the
     * returned view exists at once and reflects the current locale and preferences; each call adds
     * another fragment rather than reusing the first one.
     */
    private static View mine(FragmentActivity host) {
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** Taps row and opens the screen it starts, which must be screen and declared in the manifest. */
    private static void opens(Activity from, View row, Class<? extends Activity> screen) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null result here would mean the target class is started by name but is not declared in
        // the manifest.
        assertNotNull(from.getPackageManager().resolveActivity(next, 0));
        // Building the target with the same intent runs it through to resumed, so a screen that
        // finishes itself on the extras it was given fails the test.
        assertFalse(Robolectric.buildActivity(screen, next).setup().get().isFinishing());
        // Gives watch commands sent by the newly opened screen time to get their answers before
        // the next row is tapped.
        WatchJobs.settle();
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        // The device rows, such as the dial, the reminders and the firmware upgrade, act on a
        // bound, connected watch, so binding happens before the fragment is built.
        jobs.bindAndConnect();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View mine = mine(host);
        // Each pair is a view id followed by the activity it must start; the loop below casts the
        // first element to Integer and the second to an activity class.
        Object[][] rows = {{R.id.rl_person_head, PersonageActivity.class}, {R.id.tv_to_set_sport_goal, GoldSettingActivity.class},
                {R.id.rl_unit_settings, UnitSetActivity.class}, {R.id.rl_weekly, WeekReportActivity.class},
                {R.id.rl_training_plan, TrainingGoalActivity.class}, {R.id.rl_third_party_program, ThirdPartyProgramActivity.class},
                {R.id.rl_feedback, FeedbackActivity.class}, {R.id.rl_permissions, PermissionSettingsActivity.class},
                {R.id.rl_settings, SystemSettingsActivity.class}, {R.id.rl_help_center, HelpActivity.class},
                {R.id.include_device_item_dial, OnlineDialActivity.class}, {R.id.ly_smsremind, SmsRemindActivity.class},
                {R.id.ly_callremind, CallRemindActivity.class}, {R.id.ly_healthremind, HealthMonitorSettingActivity.class},
                {R.id.ly_appremind, AppRemindActivity.class}, {R.id.ly_contacts, ContactsActivity.class},
                {R.id.ly_sos, SosCallActivity.class}, {R.id.ly_smsreply, SmsReplyActivity.class},
                {R.id.ly_settingdevice, GeneralSettingActivity.class}, {R.id.ly_firmware_upgrade, BleUpdateActivity.class}};
        for (Object[] row : rows) {
            opens(host, mine.findViewById((Integer) row[0]), (Class<? extends Activity>) row[1]);
        }
        // Once a training setting is saved, the training row goes to the plan.
        host.getSharedPreferences("gloryfitpro_data", Context.MODE_PRIVATE).edit().putBoolean("has_set_training_setting", true).commit();
        // With the training preference saved, the same row now starts TrainingPlanActivity instead
        // of TrainingGoalActivity.
        opens(host, mine.findViewById(R.id.rl_training_plan), TrainingPlanActivity.class);
        // In the US locale the weekly report row is shown.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_weekly).getVisibility());
        // Visibility is set when the view is built, so only a fresh fragment from mine(host)
        // reflects the Japanese locale.
        Locale.setDefault(Locale.JAPAN);
        assertEquals(View.GONE, mine(host).findViewById(R.id.rl_weekly).getVisibility());
    }

    @Test
    public void hubRowsShowByConnectionAndLocaleAndOpenTheirScreens() {
        // With no watch bound and the US locale, the WeChat, Alipay and Tmall Genie rows are
        // hidden while Health Connect is shown.
        ThirdPartyProgramActivity hub = Robolectric.buildActivity(ThirdPartyProgramActivity.class).setup().get();
        assertEquals(View.GONE, hub.findViewById(R.id.wechat_interface).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_alipay).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_tmall_genie).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_health_connect).getVisibility());

        jobs.bindAndConnect();
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // The hub is built again after binding and switching to Chinese, because the rows'
        // visibility is decided at creation.
        hub = Robolectric.buildActivity(ThirdPartyProgramActivity.class).setup().get();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.wechat_interface).getVisibility());
        // Alipay stays hidden even here, yet clicking it below still opens AliPayActivity, since
        // performClick runs the listener whatever the row's visibility.
        assertEquals(View.GONE, hub.findViewById(R.id.rl_alipay).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_tmall_genie).getVisibility());
        // WeChat opens only with the WeChat app on the phone.
        hub.findViewById(R.id.wechat_interface).performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(hub).getNextStartedActivity());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package with that name in the shadow package manager; after this the same
        // click starts WechatActivity.
        shadowOf(hub.getPackageManager()).installPackage(wechat);
        opens(hub, hub.findViewById(R.id.wechat_interface), WechatActivity.class);
        opens(hub, hub.findViewById(R.id.rl_alipay), AliPayActivity.class);
        opens(hub, hub.findViewById(R.id.rl_tmall_genie), TmallGenieActivity.class);
        opens(hub, hub.findViewById(R.id.rl_health_connect), HealthConnectActivity.class);
        // Strava is checked last, after the four rows that depend on connection or locale.
        opens(hub, hub.findViewById(R.id.rl_strava), StravaActivity.class);
    }

    @Test
    public void weChatAndStravaSendTheirRequestsAndShowTheRefusal() {
        jobs.bindAndConnect();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        ThirdPartyProgramActivity hub = Robolectric.buildActivity(ThirdPartyProgramActivity.class).setup().get();
        shadowOf(hub.getPackageManager()).installPackage(wechat);
        hub.findViewById(R.id.wechat_interface).performClick();
        // The intent the hub started is passed on, so WechatActivity gets the same extras the hub
        // gave it.
        Activity weChat = Robolectric.buildActivity(WechatActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // waitFor pumps the main looper while the request to StandInServer runs on other threads;
        // the status text begins with Refused once the answer is shown.
        WatchJobs.waitFor(() -> status(weChat, R.id.tv_wechat_status).startsWith("Refused"));
        assertEquals("Refused: WeChat device authorisation is not available", status(weChat, R.id.tv_wechat_status));

        // Strava: the browser's authorisation page sends its code, with the state it was given, back
        // to the screen, which exchanges it.
        hub.findViewById(R.id.rl_strava).performClick();
        // A controller is kept here, unlike for WeChat, because the callback has to be delivered
        // later to this same StravaActivity.
        ActivityController<StravaActivity> strava = Robolectric.buildActivity(StravaActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        strava.get().findViewById(R.id.bt_strava_connect).performClick();
        // Connect opens the authorisation page as an ACTION_VIEW intent for the browser rather
        // than calling the server directly.
        Intent page = shadowOf(strava.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("www.strava.com", page.getData().getHost());
        // The callback is made from the page's own parameters: a redirect_uri R and a state S give
        // R?code=c0de&state=S.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getData().getQueryParameter("redirect_uri")
                + "?code=c0de&state=" + page.getData().getQueryParameter("state")));
        // Checks that the manifest routes this callback URI to StravaActivity, so a browser can
        // return to the app.
        assertEquals(StravaActivity.class.getName(), hub.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // Delivers the callback to the running screen through onNewIntent instead of creating a
        // new one.
        strava.newIntent(back);
        WatchJobs.waitFor(() -> status(strava.get(), R.id.tv_strava_status).startsWith("Refused"));
        // After the refusal no access token is stored, and the connect button is shown again so
        // the user can retry.
        assertEquals("", SPDao.getInstance().getStravaAccessToken());
        assertEquals(View.VISIBLE, strava.get().findViewById(R.id.bt_strava_connect).getVisibility());
    }

    /**
     * Reads the current text of a status TextView as a plain String.
     */
    private static String status(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
