package com.yc.gloryfitpro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.Accounts;
import standin.server.StandInServer;

/** The app from its launcher: where it sends the user, the login and version checks of the main screen, its tabs and quit bar. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StandInServer server;
    /**
     * Tests write the app's stored state through this shared instance before starting a screen,
     * and afterwards read back what the app stored.
     */
    private final SPDao sp = SPDao.getInstance();

    @BeforeClass
    public static void trust() throws Exception {
        StandInServers.trust();
    }

    @Before
    public void start() throws Exception {
        server = StandInServers.start();
    }

    @After
    public void stop() throws Exception {
        StandInServers.stop(server);
    }

    /** Runs the main looper until the condition holds (answers from the servers come on it) or 10 s pass. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so a condition that already holds returns at
        // once without running the looper. Up to 1000 rounds of a 10 ms sleep bound the wait to
        // about 10 s plus idle time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The last check is returned rather than asserted, so each caller's assertTrue or
        // assertFalse decides what a timeout means.
        return condition.getAsBoolean();
    }

    /** Runs the main looper for about 2 s, long enough for an answer that should change nothing. */
    private static void settle() throws InterruptedException {
        // Unlike await this never stops early. After the 200 rounds of 10 ms, a following
        // assertFalse means an answer came and changed nothing, not that no answer has come yet.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String nextScreen() {
        // Takes the oldest activity start recorded on the application and removes it from the
        // queue, so two calls return two different starts. Null means no screen was started since
        // the last read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean updateDialogShown() {
        // The shown-dialogs list also keeps dialogs that were later dismissed, so isShowing is
        // checked as well; dialogs of any other type are ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateTipDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the state of a user who accepted the privacy policy on an earlier run. With it,
     * SplashActivity opens MainActivity instead of LoginActivity, as the first test checks.
     */
    private void consentGivenBefore() {
        sp.setAgreePrivacyPolicy(true);
        sp.setFirstOpenApp(false);
    }

    @Test
    public void theLauncherOpensLoginUntilConsentAndThenTheMainScreenAndLooksUpTheCountry() throws Exception {
        // The country the server reports; once it is looked up, the app marks the user as being in
        // China.
        server.client.country = "CN";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(splash.isFinishing());
        // No request to the vendor before consent.
        settle();
        // The flag is still false after the full settle, so the country lookup did not run while
        // consent was missing.
        assertFalse(sp.getUserInChina());

        consentGivenBefore();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
        // The lookup answers on the main looper after the splash has already chosen the next
        // screen, so the flag is awaited, not asserted at once.
        assertTrue(await(sp::getUserInChina));
    }

    @Test
    public void aValidLoginStaysAndAnExpiredOneEndsOnTheLoginScreen() throws Exception {
        Accounts.User user = server.accounts.register("runner@mail.example", "secret");
        user.token = "token-1";
        // The lapse is one token life ahead of the server clock, so the token is valid now and
        // expires once the clock moves forward by more than tokenLife.
        user.tokenLapse = server.now() + server.accounts.tokenLife;
        consentGivenBefore();
        sp.setLoginStatus(LoginUtil.LOGIN_TYPE_ACCOUNT);
        sp.setOpenID(user.openid);
        sp.setAccessToken(user.token);

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
        // SplashActivity only records the start of MainActivity, so the test builds MainActivity
        // itself to run its checks.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version check, sent beside the login check, shows when the server has answered.
        assertTrue(await(AppStartTest::updateDialogShown));
        // The login check may answer after the update dialog shows; settle gives it time, so the
        // next asserts see its outcome.
        settle();
        assertTrue(sp.isLogin());
        // Null here means the login check started no screen, so a valid token keeps the user on
        // the main screen.
        assertNull(nextScreen());

        // If the lapse was now + L, the clock moves to now + L + 1, one unit past it, so the next
        // login check finds the token expired.
        server.advance(server.accounts.tokenLife + 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the expired token the app both clears the stored login and opens LoginActivity.
        assertTrue(await(() -> !sp.isLogin()));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogAndItsDownloadPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(AppStartTest::updateDialogShown));
        // The latest dialog is the update dialog found by await. Its positive button opens the
        // store page and dismisses the dialog, as the following asserts check.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("market://details?id=com.yc.gloryfitpro"), download.getData());
        assertFalse(updateDialogShown());

        // The app's own version is the newest: nothing is offered.
        server.client.appVersionCode = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The earlier dialog was already dismissed, so any update dialog showing after settle
        // would have come from this new check.
        settle();
        assertFalse(updateDialogShown());
    }

    @Test
    public void theMainScreenOpensOnTheHomeTabAlone() {
        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        // All four tab fragments are found by tag, and only the home tab is visible. The main
        // screen therefore adds every tab at once and switches them by hiding and showing.
        assertFalse(fragments.findFragmentByTag("homeFragment").isHidden());
        for (String tab : new String[]{"friendsFragment", "locationFragment", "mineFragment"}) {
            assertTrue(tab, fragments.findFragmentByTag(tab).isHidden());
        }
    }

    @Test
    public void theTabsSwitchTheLocationTabAsksForPermissionAndTheQuitBarLeavesOrHides() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts MainService during setup; this reads that start from the
        // application's queue.
        assertEquals(MainService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        FragmentManager fragments = main.getSupportFragmentManager();
        assertFalse(fragments.findFragmentByTag("homeFragment").isHidden());

        main.findViewById(R.id.bottom_layout_workout).performClick();
        // Idles after each click so that work the click posted to the main looper runs before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag("homeFragment").isHidden());
        assertFalse(fragments.findFragmentByTag("friendsFragment").isHidden());
        main.findViewById(R.id.bottom_layout_personalcenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentByTag("friendsFragment").isHidden());
        assertFalse(fragments.findFragmentByTag("mineFragment").isHidden());

        // Without the location permission the Location tab stays closed; "not now" opens the permission settings.
        main.findViewById(R.id.bottom_layout_smartplay).performClick();
        // Checked with no idle: the tab stays hidden, and the permission dialog is already the
        // latest dialog.
        assertTrue(fragments.findFragmentByTag("locationFragment").isHidden());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof NoTitleDoubleDialog);
        ask.findViewById(R.id.bt_negative).performClick();
        assertEquals(PermissionSettingsActivity.class.getName(), nextScreen());

        main.onBackPressed();
        // The first back press shows the quit bar instead of leaving. idleFor moves the looper
        // clock 400 ms ahead so timed work it posted has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, main.findViewById(R.id.quit_bar).getVisibility());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A second back press hides the bar again, so back toggles it.
        assertEquals(View.GONE, main.findViewById(R.id.quit_bar).getVisibility());

        main.findViewById(R.id.yc_quit_bar_trunback).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The back-to-home button starts the home screen, which sends the app to the background
        // without quitting.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        main.findViewById(R.id.yc_quit_bar_quit).performClick();
        // Quitting stops MainService at once. The kill happens only after the 200 ms idle, and
        // ShadowProcess records it instead of ending the test process.
        assertEquals(MainService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
