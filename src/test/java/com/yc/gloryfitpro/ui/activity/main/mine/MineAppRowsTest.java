/*
 * Exercises the rows of MineFragment under Robolectric. Each test taps a row, builds the screen it
 * starts, and checks toasts, dialogs, stored SPDao values, texts computed from the database, and
 * the requests recorded by the server that WatchJobs holds. start() logs in through WatchJobs,
 * empties every GreenDao table and hosts the fragment in a bare FragmentActivity, so each test
 * begins logged in with no saved rows. open() is the shared path from a row to its screen. Data
 * tests first fill the database through GreenDaoHelper and the workout helper, then open the row
 * and wait for its text to appear.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.home.StepDetailsActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.utils.CalendarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInWatch;

/**
 * The Mine tab's app rows: each row opens its screen, and the screen does its work on what the
 * user enters.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAppRowsTest {
    /**
     * One WatchJobs per test instance; it owns the server whose accounts record the tests inspect.
     */
    private final WatchJobs jobs = new WatchJobs();
    private FragmentActivity host;
    /**
     * The fragment's root view. Rows are clicked on it, while started intents are read from host.
     */
    private View mine;

    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        jobs.start();
        jobs.login();
        // Empties all tables after login so that rows saved by earlier tests do not enter reports,
        // plans or history.
        GreenDaoHelper.getInstance().deleteAllTableName();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        // commitNow attaches the fragment synchronously, so its view already exists when
        // requireView runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.requireView();
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    /** Taps the Mine row and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row) {
        mine.findViewById(row).performClick();
        // The fragment starts screens through its host, so the intent is read from host; if the
        // row started nothing, the next line fails on a null intent.
        Intent next = shadowOf(host).getNextStartedActivity();
        try {
            // Resolves the class from the intent's component name and builds the screen with that
            // intent. The unchecked cast means a caller expecting another type fails with
            // ClassCastException where the result is assigned.
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the text directly, as typing would leave it, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndPostsEachText() {
        FeedbackActivity feedback = open(R.id.rl_feedback);
        // Empty content is refused before any request is made: a toast appears and nothing is
        // posted.
        feedback.findViewById(R.id.but_send).performClick();
        assertEquals(feedback.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(jobs.server.accounts.posted.isEmpty());

        type(feedback, R.id.et_feedback_content, "The step count stops at midnight.");
        feedback.findViewById(R.id.but_send).performClick();
        // The screen finishing marks the send as done.
        WatchJobs.waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());

        // A second feedback screen, this time with a contact, shows that each send makes its own
        // post.
        feedback = open(R.id.rl_feedback);
        type(feedback, R.id.et_feedback_content, "Please add a dark mode.");
        type(feedback, R.id.et_feedback_contact, WatchJobs.ACCOUNT);
        feedback.findViewById(R.id.but_send).performClick();
        WatchJobs.waitFor(feedback::isFinishing);
        // posted keeps the order of sends, so index 0 holds the first text and index 1 holds the
        // one with the contact.
        assertEquals(2, jobs.server.accounts.posted.size());
        assertEquals("The step count stops at midnight.", jobs.server.accounts.posted.get(0).get("content").getAsString());
        assertEquals(WatchJobs.ACCOUNT, jobs.server.accounts.posted.get(1).get("contact").getAsString());
    }

    @Test
    public void settingsOffersTheUpdateAndDeletesTheAccount() {
        SystemSettingsActivity settings = open(R.id.rl_settings);
        settings.findViewById(R.id.tv_about).performClick();
        // The update dialog appears only after the server answers, so the test waits for it.
        WatchJobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("New version 10.0.0 found", ((TextView) update.findViewById(R.id.tv_comment1)).getText().toString());
        assertTrue(SPDao.getInstance().getIsAppHadNewVersion());
        // Accepting opens the app's store page through ACTION_VIEW and closes the dialog.
        update.findViewById(R.id.bt_positive).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("market://details?id=com.yc.gloryfitpro", download.getDataString());
        assertFalse(update.isShowing());
        settings.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.tv_delete_account).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof NoTitleDoubleDialog);
        assertEquals(settings.getString(R.string.settings_delete_account_tip), ((TextView) ask.findViewById(R.id.tv_comment1)).getText().toString());
        ask.findViewById(R.id.bt_positive).performClick();
        WatchJobs.waitFor(settings::isFinishing);
        // After confirmation, the account is gone from the server and the local login is cleared.
        // A new password login with the same account then gets the server's no-such-account toast
        // and stays logged out.
        assertNull(jobs.server.accounts.byAccount(WatchJobs.ACCOUNT));
        assertFalse(SPDao.getInstance().isLogin());
        WatchJobs.passwordLogin(WatchJobs.ACCOUNT);
        WatchJobs.waitFor(() -> "no such account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPDao.getInstance().isLogin());
    }

    @Test
    public void logOutLeavesNeitherStravaNorTheTrainingPlanToTheNextAccount() {
        TrainingGoalActivity goal = open(R.id.rl_training_plan);
        // The first account leaves a training goal of 4 and a Strava token behind before logging
        // out.
        type(goal, R.id.et_training_goal, "4");
        goal.findViewById(R.id.but_save).performClick();
        // As a Strava connection leaves it (the stand-in Strava refuses to connect).
        SPDao.getInstance().setStravaAccessToken("s-token");

        SystemSettingsActivity settings = open(R.id.rl_settings);
        settings.findViewById(R.id.tv_logout).performClick();
        assertFalse(SPDao.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // A second account is registered on the server and logs in through the login screen.
        jobs.server.accounts.register("bob@mail.example", "secret1");
        LoginActivity login = WatchJobs.passwordLogin("bob@mail.example");
        WatchJobs.waitFor(login::isFinishing);
        assertTrue(SPDao.getInstance().isLogin());

        ThirdPartyProgramActivity hub = open(R.id.rl_third_party_program);
        hub.findViewById(R.id.rl_strava).performClick();
        StravaActivity strava = Robolectric.buildActivity(StravaActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The second account must see Strava as not connected, so the first account's token did
        // not survive logout.
        assertEquals(strava.getString(R.string.strava_not_connected), text(strava, R.id.tv_strava_status));
        // This row opens TrainingGoalActivity rather than TrainingPlanActivity, which it opens
        // once a goal is stored, so the first account's goal was cleared.
        mine.findViewById(R.id.rl_training_plan).performClick();
        assertEquals(TrainingGoalActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpCenterShowsTheSitesHelpPage() throws Exception {
        HelpActivity help = open(R.id.rl_help_center);
        assertEquals(help.getString(R.string.mine_help_center), ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        // The WebView's shadow records the last URL given to it.
        String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("https://app.vendor.example/help/app_en.html", url);
        // Fetches the same URL with a plain OkHttpClient and expects the help heading in the body;
        // try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("Help center"));
        }
    }

    @Test
    public void connectionHelpFromTheSearchScreenShowsTheTips() {
        SearchDeviceActivity search = open(R.id.rl_band);
        // Help shows once the scan has ended.
        WatchJobs.idleFor(8000);
        // The 8000 ms advanced above is enough for the scan to end, and only then is tv_help
        // expected to be visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_help).getVisibility());
        search.findViewById(R.id.tv_help).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        ConnectHelpActivity help = Robolectric.buildActivity(ConnectHelpActivity.class, next).setup().get();
        assertEquals(help.getString(R.string.connect_help_tips), ((TextView) help.findViewById(R.id.tv_connect_tips)).getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds one workout row. The first eight characters of startDate become its day, so startDate
     * must be a yyyyMMdd day followed by HHmmss, as the tests build it from
     * CalendarUtil.getCalendar plus a time.
     */
    private static SportDataDao workout(String startDate, int type, int seconds, int steps, int meters, int kcal) {
        SportDataDao sport = new SportDataDao();
        sport.setCalendar(startDate.substring(0, 8));
        sport.setStartDate(startDate);
        sport.setSportsType(type);
        // Duration is in seconds and distance in meters, as the expected texts show: 1800 becomes
        // 00:30:00 and 1609 becomes 1.00 mi.
        sport.setDuration(seconds);
        sport.setStep(steps);
        sport.setDistance(meters);
        sport.setCalories(kcal);
        return sport;
    }

    @Test
    public void weekReportSumsTheLastSevenDays() {
        DaoHelper db = GreenDaoHelper.getInstance();
        // Days 0 and -2 are expected inside the last seven days and day -7 outside, so its 9999
        // steps, 200 bpm and hour-long workout must not reach the totals.
        String today = CalendarUtil.getCalendar(0);
        String before = CalendarUtil.getCalendar(-2);
        String old = CalendarUtil.getCalendar(-7);
        // Expected steps: 4000 + 3000 today plus 7000 two days back give 14000, and 14000 / 7 =
        // 2000 a day.
        db.saveNormalDayStepInfo(Arrays.asList(new StepNormalDayDao(null, today + "0800", today, 480, 0, 0, 4000, 0, 0, 0),
                new StepNormalDayDao(null, today + "0900", today, 540, 0, 0, 3000, 0, 0, 0),
                new StepNormalDayDao(null, before + "0800", before, 480, 0, 0, 7000, 0, 0, 0),
                new StepNormalDayDao(null, old + "0800", old, 480, 0, 0, 9999, 0, 0, 0)));
        db.saveSleepInfo(Arrays.asList(new SleepInfoDao(null, today + "0100", today, 60, 0, 0, 1, 420, false),
                new SleepInfoDao(null, before + "0100", before, 60, 0, 0, 2, 480, false),
                new SleepInfoDao(null, before + "1300", before, 780, 0, 0, 1, 30, true)));
        // Expected heart rate: (70 + 80) / 2 = 75, without the 200 of seven days ago.
        db.saveRateInfo(Arrays.asList(new HeartRateInfoDao(null, today + "1000", today, 600, 0, 70, 0, 0, 0, 0, 0, 0),
                new HeartRateInfoDao(null, before + "1000", before, 600, 0, 80, 0, 0, 0, 0, 0, 0),
                new HeartRateInfoDao(null, old + "1000", old, 600, 0, 200, 0, 0, 0, 0, 0, 0)));
        // Expected workouts are today's 08:00 one and the one two days back: 150 + 300 = 450 kcal
        // and 1800 + 3600 = 5400 s = 01:30:00. Today's noon workout with 0 kcal is not among the
        // two counted.
        db.saveSportData(Arrays.asList(workout(today + "080000", 1, 1800, 3000, 4000, 150), workout(before + "080000", 2, 3600, 0, 20000, 300),
                workout(today + "120000", 1, 600, 800, 500, 0), workout(old + "080000", 1, 3600, 6000, 8000, 500)));

        WeekReportActivity report = open(R.id.rl_weekly);
        WatchJobs.waitFor(() -> !text(report, R.id.tv_week_workouts).isEmpty());
        assertEquals("Steps: 14000 in all, 2000 a day", text(report, R.id.tv_week_steps));
        // 7 h 30 min is 450 minutes a night.
        assertEquals("Sleep: 7 h 30 min a night", text(report, R.id.tv_week_sleep));
        assertEquals("Heart rate: 75 bpm on average", text(report, R.id.tv_week_heart_rate));
        assertEquals("Workouts: 2, 450.0 kcal, 01:30:00", text(report, R.id.tv_week_workouts));
    }

    @Test
    public void trainingGoalIsKeptAndThePlanCountsThisWeeksWorkouts() {
        // One workout today of 1200 s, which the plan is expected to show as 00:20:00.
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(workout(CalendarUtil.getCalendar(0) + "070000", 1, 1200, 2000, 2500, 90)));
        TrainingGoalActivity goal = open(R.id.rl_training_plan);
        // A goal of 0 is refused with a toast, and no training setting is stored.
        type(goal, R.id.et_training_goal, "0");
        goal.findViewById(R.id.but_save).performClick();
        assertEquals(goal.getString(R.string.training_goal_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(SPDao.getInstance().hasSetTrainingSetting());

        type(goal, R.id.et_training_goal, "4");
        goal.findViewById(R.id.but_save).performClick();
        // A valid goal finishes this screen, starts TrainingPlanActivity and stores 4.
        assertTrue(goal.isFinishing());
        assertEquals(TrainingPlanActivity.class.getName(), shadowOf(goal).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, SPDao.getInstance().getTrainingGoal());

        // With a goal stored, the same row now starts the plan, showing 1 of 4 workouts this week
        // and 1200 s as 00:20:00.
        TrainingPlanActivity plan = open(R.id.rl_training_plan);
        WatchJobs.waitFor(() -> !text(plan, R.id.tv_training_progress).isEmpty());
        assertEquals("This week: 1 of 4 workouts, 00:20:00", text(plan, R.id.tv_training_progress));
        plan.findViewById(R.id.tv_change_goal).performClick();
        assertEquals(TrainingGoalActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workoutHistoryFromTheDaysStepsListsStepWorkoutsNewestFirstInMiles() {
        String today = CalendarUtil.getCalendar(0);
        String yesterday = CalendarUtil.getCalendar(-1);
        // Workouts of types 2, 1 and 3. The type 3 one has 0 steps and is expected to be left out,
        // leaving two rows.
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(workout(yesterday + "080000", 2, 1800, 3000, 1609, 80),
                workout(today + "070000", 1, 1200, 2000, 2500, 90), workout(yesterday + "180000", 3, 2400, 0, 10000, 200)));
        // km_type false in the app's preferences makes distances show in miles: 2500 m gives 1.55
        // mi and 1609 m gives 1.00 mi.
        host.getSharedPreferences("gloryfitpro_app", Context.MODE_PRIVATE).edit().putBoolean("km_type", false).commit();
        // Other data sources show for a watch that counts steps.
        StandInWatch.get().put("function_8", RkSupportUtils.STEP_COUNT);
        // Binds and connects after the step-count function is set, so the step screen sees a watch
        // that counts steps.
        jobs.bindAndConnect();
        Activity steps = Robolectric.buildActivity(StepDetailsActivity.class).setup().get();
        WatchJobs.idle();
        assertEquals(View.VISIBLE, steps.findViewById(R.id.other_data_sources).getVisibility());
        steps.findViewById(R.id.other_data_sources).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.lv_history);
        WatchJobs.waitFor(() -> list.getAdapter() != null);
        // Two rows, today's 07:00 run before yesterday's 08:00 walk, so the newest comes first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(CalendarUtil.convertDateFormUniversal(today, "yyyyMMdd", "yyyy-MM-dd") + " 07:00  Outdoor run\n"
                + "00:20:00 · 2000 steps · 1.55 mi · 90 kcal", list.getAdapter().getItem(0));
        assertTrue(list.getAdapter().getItem(1).toString().contains("Outdoor walk\n00:30:00 · 3000 steps · 1.00 mi"));
    }
}
