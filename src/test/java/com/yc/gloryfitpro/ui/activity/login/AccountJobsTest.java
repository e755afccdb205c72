package com.yc.gloryfitpro.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.eventbus.WechatLoginEvent;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.ui.activity.SplashActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.BackgroundPermissionsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PrivacyPolicyActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.UserAgreementActivity;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.nadalsdk.bean.UserPhysicalInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;
import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * The account jobs as a new user goes through them: the real screens, typed fields
 * and clicks, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Used as the account in most tests. A captcha login of this account gets its local part as
     * nick, as emailCaptchaLogin checks.
     */
    private static final String EMAIL = "ann@mail.example";
    private StandInServer server;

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
        // This field is static, so without the reset the value one test sets would carry into the
        // tests after it.
        GlobalVariable.CONNECTION_STATUS = 0;
        StandInWatch.reset();
        StandInServers.stop(server);
    }

    @Test
    public void firstRunConsentGatesTheAppAndOpensTheDocuments() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The login screen is built from the very intent the splash started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // With no consent stored, the login screen shows the consent dialog as soon as it is set
        // up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_comment1);

        clickLink(message, "User Agreement");
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        // The agreement screen loads its document into the WebView; the shadow records the last
        // URL loaded.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("app_en.html"));
        clickLink(message, "Privacy Policy");
        Intent privacy = shadowOf(login).getNextStartedActivity();
        page = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().contains("privacy"));

        setNetwork(false);
        clickLink(message, "Privacy Policy");
        // With no active network the link opens nothing, and a no-network dialog shows instead;
        // the network is turned back on for the remaining steps.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNoNetworkShown();
        setNetwork(true);

        assertFalse(SPDao.getInstance().getAgreePrivacyPolicy());
        // Accepting stores consent, ticks the login screen's privacy box and starts MainService,
        // as the next three asserts check.
        dialog.findViewById(R.id.bt_positive).performClick();
        assertTrue(SPDao.getInstance().getAgreePrivacyPolicy());
        assertTrue(login.findViewById(R.id.iv_check_privacy_policy).isSelected());
        assertEquals(MainService.class.getName(), shadowOf(login.getApplication()).getNextStartedService().getComponent().getClassName());

        // Declining closes the app's first screen and keeps no consent.
        SPDao.getInstance().setAgreePrivacyPolicy(false);
        // A fresh login screen with consent cleared shows the dialog again, and the latest dialog
        // is now its dialog.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_negative).performClick();
        assertTrue(again.isFinishing());
        assertFalse(SPDao.getInstance().getAgreePrivacyPolicy());
    }

    @Test
    public void skipGoesThroughBackgroundAdviceOnFirstOpenOnly() {
        LoginActivity login = startLogin();
        // On first open, skip leads to the background advice screen and finishes the login screen.
        login.findViewById(R.id.jump).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BackgroundPermissionsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        Activity advice = Robolectric.buildActivity(BackgroundPermissionsActivity.class, next).setup().get();
        // The advice screen's next button clears the first-open flag and opens the main screen.
        advice.findViewById(R.id.but_next).performClick();
        assertStarted(advice, MainActivity.class);
        assertFalse(SPDao.getInstance().getFirstOpenApp());

        login = startLogin();
        // With first open cleared, skip goes straight to the main screen and stores no login.
        login.findViewById(R.id.jump).performClick();
        assertStarted(login, MainActivity.class);
        assertFalse(SPDao.getInstance().isLogin());
    }

    @Test
    public void emailCaptchaLogin() {
        LoginActivity login = startLogin();
        View form = form(login);

        type(form, R.id.et_email_account, "ann@mail");
        // The malformed account is refused before consent is checked, while the privacy box is
        // still ticked from the stored consent.
        form.findViewById(R.id.tv_get_captcha).performClick();
        assertToast(R.string.fb_content_4);

        // This click unticks the box, so the next captcha request is refused for missing consent;
        // the click at the end of the block ticks it again.
        login.findViewById(R.id.iv_check_privacy_policy).performClick();
        type(form, R.id.et_email_account, EMAIL);
        form.findViewById(R.id.tv_get_captcha).performClick();
        assertToast(R.string.tip_select_privacy_policy);
        login.findViewById(R.id.iv_check_privacy_policy).performClick();

        setNetwork(false);
        form.findViewById(R.id.tv_get_captcha).performClick();
        assertNoNetworkShown();
        setNetwork(true);

        form.findViewById(R.id.tv_get_captcha).performClick();
        // Waits for the countdown to show as the sign that the request went through, then reads
        // the captcha the server issued.
        waitFor(() -> form.findViewById(R.id.tv_get_captcha_countdown).getVisibility() == View.VISIBLE);
        String captcha = server.accounts.lastCaptcha(EMAIL);
        assertNotNull(captcha);

        // wrong() always returns a value that differs from the issued captcha, so the server
        // refuses it.
        type(form, R.id.et_captcha, wrong(captcha));
        form.findViewById(R.id.but_login).performClick();
        waitForToast("wrong captcha");
        assertFalse(SPDao.getInstance().isLogin());

        type(form, R.id.et_captcha, captcha);
        form.findViewById(R.id.but_login).performClick();
        assertLoggedIn(login, EMAIL, LoginUtil.LOGIN_TYPE_ACCOUNT);
        assertEquals("ann", SPDao.getInstance().getPersonageNicks());
    }

    @Test
    public void phoneCaptchaLogin() {
        String phone = "13812345678";
        LoginActivity login = startLogin();
        View form = form(login);
        type(form, R.id.et_email_account, phone);
        form.findViewById(R.id.tv_get_captcha).performClick();
        // Waits on the server's own record of the captcha instead of on the countdown view.
        waitFor(() -> server.accounts.lastCaptcha(phone) != null);
        String captcha = server.accounts.lastCaptcha(phone);

        type(form, R.id.et_captcha, wrong(captcha));
        form.findViewById(R.id.but_login).performClick();
        waitForToast("wrong captcha");

        type(form, R.id.et_captcha, captcha);
        form.findViewById(R.id.but_login).performClick();
        assertLoggedIn(login, phone, LoginUtil.LOGIN_TYPE_PHONE);
    }

    @Test
    public void passwordLogin() {
        Accounts.User user = server.accounts.register(EMAIL, "secret1");
        // Set on the server only; it later shows up as the stored height 181, so the login copies
        // the server profile into SPDao.
        user.stature = "181";
        LoginActivity login = startLogin();
        View form = form(login);
        // Switches the form to password mode, so but_login sends the password instead of a
        // captcha.
        form.findViewById(R.id.tv_to_login_with_password).performClick();

        type(form, R.id.et_email_account, "bob@mail.example");
        type(form, R.id.et_password, "secret1");
        form.findViewById(R.id.but_login).performClick();
        waitForToast("no such account");

        type(form, R.id.et_email_account, EMAIL);
        type(form, R.id.et_password, "");
        form.findViewById(R.id.but_login).performClick();
        // An empty password is refused at once, with no request, so the toast needs no wait.
        assertToast(R.string.enter_captcha);

        type(form, R.id.et_password, "secret2");
        form.findViewById(R.id.but_login).performClick();
        waitForToast("wrong password");
        assertFalse(SPDao.getInstance().isLogin());

        type(form, R.id.et_password, "secret1");
        form.findViewById(R.id.but_login).performClick();
        assertLoggedIn(login, EMAIL, LoginUtil.LOGIN_TYPE_ACCOUNT);
        assertEquals(181, SPDao.getInstance().getPersonageHeight());
        // The server's accountNumber is what the app stores as its user id.
        assertEquals(user.accountNumber, SPDao.getInstance().getUserId());
    }

    @Test
    public void thirdPartySignInIsRefused() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.iv_wechat_login).performClick();
        assertToast(R.string.wechat_not_installed);
        login.findViewById(R.id.iv_qq_login).performClick();
        assertEquals("Signing in with QQ is not available", ShadowToast.getTextOfLatestToast());

        // What WXEntryActivity reports: a granted code (refused by WeChat here), or a failure.
        EventBus.getDefault().post(new WechatLoginEvent("code"));
        waitForToast(login.getString(R.string.wechat_login_fail));
        // Clears the toast already shown with the same text, so the next wait cannot pass on it.
        ShadowToast.reset();
        // The failure broadcast the login screen listens for; it leads to the same failure toast.
        login.sendBroadcast(new Intent("wechat_login_is_fail"));
        waitForToast(login.getString(R.string.wechat_login_fail));
        assertFalse(SPDao.getInstance().isLogin());
    }

    @Test
    public void registerThenLogInWithTheFilledForm() {
        server.accounts.register("bob@mail.example", "secret1");
        LoginActivity login = startLogin();
        login.findViewById(R.id.tv_account_to_register).performClick();
        // The register screen is started for a result; the same intent is kept so the result can
        // be routed back to the login screen below.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Lets work the register screen posted during setup run before typing starts.
        idle();

        type(register, R.id.et_email_account, "bob@mail.example");
        register.findViewById(R.id.tv_get_captcha).performClick();
        // An account that already exists is refused when the captcha is requested.
        waitForToast(register.getString(R.string.account_already_exists));

        type(register, R.id.et_email_account, EMAIL);
        register.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> server.accounts.lastCaptcha(EMAIL) != null);
        String captcha = server.accounts.lastCaptcha(EMAIL);
        type(register, R.id.et_captcha, wrong(captcha));
        type(register, R.id.et_password, "secret9");
        type(register, R.id.et_password2, "secret8");
        register.findViewById(R.id.but_register).performClick();
        // Passwords that do not match are refused on the screen itself. Only after they match does
        // the wrong captcha reach the server.
        assertToast(R.string.password_inconsistency);
        type(register, R.id.et_password2, "secret9");
        register.findViewById(R.id.but_register).performClick();
        waitForToast("wrong captcha");

        type(register, R.id.et_captcha, captcha);
        register.findViewById(R.id.but_register).performClick();
        waitFor(register::isFinishing);
        assertEquals("secret9", server.accounts.byAccount(EMAIL).password);
        // The result code the register screen sets after success; the login screen takes it back
        // below.
        assertEquals(10012, shadowOf(register).getResultCode());

        // Hands the register result to the login screen as the system would. The login screen then
        // fills in the email and shows the password field.
        shadowOf(login).receiveResult(intent, 10012, shadowOf(register).getResultIntent());
        View form = form(login);
        assertEquals(EMAIL, ((TextView) form.findViewById(R.id.et_email_account)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.cl_login_password).getVisibility());
        // Nothing is typed here; the login relies only on what the register result filled in.
        form.findViewById(R.id.but_login).performClick();
        assertLoggedIn(login, EMAIL, LoginUtil.LOGIN_TYPE_ACCOUNT);
    }

    @Test
    public void resetForgottenPassword() {
        server.accounts.register(EMAIL, "secret1");
        LoginActivity login = startLogin();
        form(login).findViewById(R.id.tv_to_find_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();

        type(find, R.id.et_email_account, "bob@mail.example");
        find.findViewById(R.id.tv_get_captcha).performClick();
        // An unknown account is refused when the captcha is requested.
        waitForToast(find.getString(R.string.account_not_exists));

        type(find, R.id.et_email_account, EMAIL);
        find.findViewById(R.id.tv_get_captcha).performClick();
        waitFor(() -> server.accounts.lastCaptcha(EMAIL) != null);
        String captcha = server.accounts.lastCaptcha(EMAIL);
        type(find, R.id.et_password, "secret2");
        type(find, R.id.et_password2, "secret2");
        find.findViewById(R.id.but_register).performClick();
        // An empty captcha is refused on the screen itself, before any request.
        assertToast(R.string.captcha_is_empty);
        type(find, R.id.et_captcha, wrong(captcha));
        find.findViewById(R.id.but_register).performClick();
        waitForToast("wrong captcha");

        type(find, R.id.et_captcha, captcha);
        find.findViewById(R.id.but_register).performClick();
        waitFor(find::isFinishing);
        // The new password replaced the old one on the server.
        assertEquals("secret2", server.accounts.byAccount(EMAIL).password);
        assertEquals(10012, shadowOf(find).getResultCode());
    }

    @Test
    public void editProfileOnTheServer() {
        Accounts.User user = logIn();
        PersonageActivity profile = Robolectric.buildActivity(PersonageActivity.class).setup().get();

        SPDao sp = SPDao.getInstance();
        edit(profile, R.id.rl_personage_nickname, "Annie");
        edit(profile, R.id.rl_personage_age, "31");
        edit(profile, R.id.rl_personage_height, "165");
        edit(profile, R.id.rl_personage_weight, "52.5");
        profile.findViewById(R.id.rl_personage_gender).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // All five values are awaited together, because each edit sends its own request and its
        // answer arrives later on the main looper.
        waitFor(() -> "Annie".equals(sp.getPersonageNicks()) && sp.getPersonageAge() == 31 && sp.getPersonageHeight() == 165
                && sp.getPersonageWeight() == 52.5f && !sp.getPersonageGender());
        assertEquals("Annie/31/165/52.5/2", user.nick + "/" + user.age + "/" + user.stature + "/" + user.weight + "/" + user.sex);
        assertEquals("165 cm", ((TextView) profile.findViewById(R.id.personage_height_value)).getText().toString());
        assertEquals(PersonageActivity.RESULT_DATA_CHANGE, shadowOf(profile).getResultCode());

        Uri picture = Uri.parse("content://media/picture/1");
        // Gives the content resolver bytes for the picked URI, so the app can read the picture it
        // uploads.
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        profile.findViewById(R.id.rl_personage_head).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Stands in for the picker returning that picture to the profile screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> !user.headurl.isEmpty());
        // The server sets headurl first, and then the app stores the same URL locally.
        waitFor(() -> user.headurl.equals(SPDao.getInstance().getPersonageHeadPortrait()));

        // An expired login changes nothing.
        user.tokenLapse = server.now() - 1;
        // With the lapse one unit behind the server clock, this edit is refused and the stored
        // nick keeps its earlier value.
        edit(profile, R.id.rl_personage_nickname, "Bea");
        waitForToast("login has expired");
        assertEquals("Annie", SPDao.getInstance().getPersonageNicks());
    }

    @Test
    public void mineTabSendsTheChangedBodyDataToTheWatch() {
        Accounts.User user = logIn();
        StandInWatch.get().setConnectionState(StandInWatch.CONNECTED);
        // The watch is made connected and the app's global status set, so MineFragment sends the
        // data to the watch.
        GlobalVariable.CONNECTION_STATUS = 2;
        // A plain AppCompatActivity hosts MineFragment alone, without MainActivity's other tabs.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertEquals(user.nick, ((TextView) main.findViewById(R.id.person_name)).getText().toString());

        main.findViewById(R.id.rl_person_head).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        PersonageActivity profile = Robolectric.buildActivity(PersonageActivity.class, intent).setup().get();
        edit(profile, R.id.rl_personage_height, "158");
        waitFor(() -> SPDao.getInstance().getPersonageHeight() == 158);
        profile.finish();
        // Passes the profile screen's result code back to the host; the fragment reacts by sending
        // the body data to the watch.
        shadowOf(main).receiveResult(intent, shadowOf(profile).getResultCode(), null);
        // The null default is returned until the app writes the key, so this waits for the first
        // send.
        waitFor(() -> StandInWatch.get().get("userPhysicalInfo", null) != null);
        assertEquals(158, StandInWatch.get().get("userPhysicalInfo", (UserPhysicalInfo) null).getHeight());
    }

    // ---- helpers ----

    /** A registered user whose login is stored, as a login leaves it. */
    private Accounts.User logIn() {
        Accounts.User user = server.accounts.register(EMAIL, "secret1");
        user.token = "token1";
        // The largest long keeps the token from expiring unless a test moves the lapse back, as
        // editProfileOnTheServer does.
        user.tokenLapse = Long.MAX_VALUE;
        SPDao.getInstance().setOpenID(user.openid);
        SPDao.getInstance().setAccessToken("token1");
        SPDao.getInstance().setLoginStatus(LoginUtil.LOGIN_TYPE_ACCOUNT);
        SPDao.getInstance().setPersonageNicks(user.nick);
        return user;
    }

    private LoginActivity startLogin() {
        // Consent is stored before the screen is built, so no consent dialog appears and the
        // privacy box starts ticked.
        SPDao.getInstance().setAgreePrivacyPolicy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Moves the looper 50 ms ahead so timed setup work the login screen posted has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return login;
    }

    /** The login page shown in the pager (the screen's own copy of the form stays hidden). */
    private static View form(LoginActivity login) {
        return login.findViewById(R.id.login_viewPage);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String wrong(String captcha) {
        // Returns another six-digit string: 000000, or 111111 when the captcha itself is 000000.
        return captcha.equals("000000") ? "111111" : "000000";
    }

    private void edit(Activity activity, int row, String value) {
        // Opens the row's edit dialog, fills its first EditText, confirms, then idles so the
        // click's posted work runs.
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first and returns the first match in child order, or null if the tree has
        // none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickLink(TextView view, String name) {
        Spanned text = (Spanned) view.getText();
        // Finds the span under the first character of the link text; the test expects that text to
        // be present and clickable.
        int at = text.toString().indexOf(name);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    private static void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; otherwise it sees a connected
        // Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void assertNoNetworkShown() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network), message.getText().toString());
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Takes the next start from the activity's queue, so each call checks a different start.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertLoggedIn(LoginActivity login, String account, int type) {
        // Waits for the login screen to finish, then checks that SPDao holds the type, the openid
        // made from the account, and the server's current token.
        waitFor(login::isFinishing);
        assertTrue(SPDao.getInstance().isLogin());
        assertEquals(type, SPDao.getInstance().getLoginStatus());
        assertEquals(LoginUtil.getOpenId(account, type), SPDao.getInstance().getOpenID());
        assertEquals(server.accounts.byAccount(account).token, SPDao.getInstance().getAccessToken());
        assertStarted(login, MainActivity.class);
    }

    private static void assertToast(int text) {
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast(String text) {
        // Polls because these toasts come from server answers delivered later on the main looper.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's requests run on their threads and their answers arrive on the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // 1200 rounds of 25 ms give about 30 s. Sleeping before each idle gives the request thread
        // time to post its answer.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError because the test methods that call this declare no
                // checked exceptions.
                throw new AssertionError(e);
            }
            idle();
        }
        // Asserts the final check, so a timeout fails the calling test.
        assertTrue(done.getAsBoolean());
    }
}
