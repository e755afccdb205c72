/*
 * Drives the Friends tab of MainActivity end to end under Robolectric against a local
 * StandInServer, which each test starts fresh and stops afterwards. Accounts are registered
 * directly on the server, and logging in only writes the login type, openid and token into SPDao,
 * so each later friendsTab call builds a new MainActivity as that account. Screens are opened by
 * clicking a view, idling the main looper and building the activity named by the next started
 * intent. Server answers are awaited with waitFor, which polls, and results are checked both on
 * screen and in the server's friends store.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.dialog.NoLoginDialog;
import com.yc.gloryfitpro.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * The friends jobs from the Friends tab of MainActivity, two or three accounts taking
 * turns on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    /**
     * Replaced before each test and stopped after it, so accounts and friendships never carry over
     * from one test to the next.
     */
    private StandInServer server;
    private Accounts.User ann;
    private Accounts.User bob;

    /**
     * Runs once for the class, before the first server is started.
     */
    @BeforeClass
    public static void trust() throws Exception {
        StandInServers.trust();
    }

    @Before
    public void start() throws Exception {
        server = StandInServers.start();
        ann = user("ann@mail.example", "Ann");
        bob = user("bob@mail.example", "Bob");
    }

    @After
    public void stop() throws Exception {
        StandInServers.stop(server);
    }

    /**
     * Bob accepts Ann's request; Ann then sees him in her list, gives him a note and deletes him.
     */
    @Test
    public void requestAcceptedThenListedNotedAndDeleted() {
        ask(ann, bob);
        logIn(bob);
        Activity messages = messages(friendsTab());
        // Confirms the only pending request; the row's hint text changes once the server has
        // answered.
        row(messages, R.id.rv_mes_rceyc, 0).findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> hint(messages).equals(messages.getString(R.string.mes_add_str)));
        assertTrue(server.friends.areFriends(ann.openid, bob.openid));

        logIn(ann);
        MainActivity main = friendsTab();
        waitFor(() -> count(main, R.id.rv_friends_recyclerview) == 1);
        Activity info = open(main, row(main, R.id.rv_head_recyclerview, 0));
        // With no note set yet, the info screen shows the nickname given at registration.
        assertEquals("Bob", text(info, R.id.tv_info_note));

        Activity note = open(info, R.id.rl_notes);
        ((EditText) note.findViewById(R.id.et_userNote)).setText("Bobby");
        note.findViewById(R.id.tv_SaveName).performClick();
        waitFor(note::isFinishing);
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // note screen's result code and intent are passed to info here; the request intent only
        // has to name the note screen's class.
        shadowOf(info).receiveResult(new Intent(info, FriendUpdataNoteActivity.class), shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("Bobby", text(info, R.id.tv_info_note));
        // Switching tabs and building a fresh MainActivity on the Friends tab lets the list be
        // fetched again; the wait passes once the list cached in SPDao holds the new note.
        main.findViewById(R.id.bottom_layout_workout).performClick();
        friendsTab();
        waitFor(() -> SPDao.getInstance().getFriendsList().contains("Bobby"));

        info.findViewById(R.id.bt_delte).performClick();
        // Deleting asks first in a dialog, and only its positive button carries on.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitFor(info::isFinishing);
        assertFalse(server.friends.areFriends(ann.openid, bob.openid));
    }

    /**
     * NATIVE graphics gives bitmaps real pixels, which the QR decode in scan needs to read Ann's
     * code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusingRefusesAndTheBranches() throws Exception {
        // Ann shows her QR code; Cid scans it and asks her.
        Application app = RuntimeEnvironment.getApplication();
        logIn(ann);
        MainActivity main = friendsTab();
        // Waits until Ann's QR code string is stored in SPDao before the code screen is opened.
        waitFor(() -> !SPDao.getInstance().getMyQrcode().isEmpty());
        main.findViewById(R.id.iv_friends_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_code).performClick();
        // A null view clicks nothing: the popup item has already started the code screen, so open
        // only builds the latest started activity.
        ImageView code = open(main, (View) null).findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);
        String scanned = scan(((BitmapDrawable) code.getDrawable()).getBitmap());

        Accounts.User cid = user("cid@mail.example", "Cid");
        logIn(cid);
        // Grants the runtime permissions and turns on Bluetooth and GPS for the app before Cid
        // uses the scan item.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity scanning = friendsTab();
        scanning.findViewById(R.id.iv_friends_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_scan).performClick();
        // No camera runs: the text decoded from Ann's picture is returned to the tab under
        // CaptureActivity.RESULT_KEY, with the started intent as the request it answers.
        shadowOf(scanning).receiveResult(shadowOf(scanning).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.RESULT_KEY, scanned));
        // The scan result starts a screen listing the scanned account, and add sends Cid's request
        // from it.
        add(open(scanning, (View) null));

        logIn(ann);
        main = friendsTab();
        Activity messages = messages(main);
        row(messages, R.id.rv_mes_rceyc, 0).findViewById(R.id.bt_refuse).performClick();
        waitFor(() -> hint(messages).equals(messages.getString(R.string.mes_refuse)));
        assertFalse(server.friends.areFriends(ann.openid, cid.openid));

        // An account number nobody has, and an empty search.
        Activity add = open(main, R.id.ly_friends_add);
        search(add, "10000000");
        // A toast is the only sign that the search came back; the result list must then be empty.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, count(add, R.id.add_family_recyclerview));
        search(add, "");
        // The empty search is checked without waiting, so its toast is shown at once, before any
        // server call.
        assertEquals(add.getString(R.string.serch_str_phone), ShadowToast.getTextOfLatestToast());

        // With login status -1 the Add button must show NoLoginDialog instead of opening a screen.
        SPDao.getInstance().setLoginStatus(-1);
        main = friendsTab();
        // Drops the starts made while building the activity, so the null check below only sees
        // what the click started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ly_friends_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoLoginDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** What a camera reads from a QR code picture. */
    private static String scan(Bitmap picture) throws Exception {
        // The copy to ARGB_8888 makes getPixels return packed ARGB ints, the form
        // RGBLuminanceSource reads; HybridBinarizer then turns luminance into black and white, and
        // decode throws if no code is found, failing the test.
        Bitmap bitmap = picture.copy(Bitmap.Config.ARGB_8888, false);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Opens the messages once the tab has them; an unread one turns the icon to "new". */
    private static Activity messages(MainActivity main) {
        android.widget.ImageView icon = main.findViewById(R.id.iv_friends_message);
        // Compares the icon's source drawable resource, since the tab switches to the "new"
        // drawable only after the messages arrive.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.icon_message_new_friends);
        return open(main, icon);
    }

    /** from finds to by account number on the Add screen and sends a request. */
    private void ask(Accounts.User from, Accounts.User to) {
        logIn(from);
        Activity add = open(friendsTab(), R.id.ly_friends_add);
        search(add, to.accountNumber);
        add(add);
    }

    /** Sends a request to the account the Add screen found. */
    private static void add(Activity add) {
        waitFor(() -> count(add, R.id.add_family_recyclerview) == 1);
        row(add, R.id.add_family_recyclerview, 0).findViewById(R.id.tv_add).performClick();
        // The success toast is the two strings joined with nothing between them; matching it
        // exactly means this request, not an error, was answered.
        waitFor(() -> (add.getString(R.string.friend_add_str) + add.getString(R.string.setting_success)).equals(ShadowToast.getTextOfLatestToast()));
    }

    private Accounts.User user(String account, String nick) {
        // Registers on the server, then sets nick, token and expiry straight on the returned
        // record, so logIn needs no login screen.
        Accounts.User user = server.accounts.register(account, "secret1");
        user.nick = nick;
        user.token = "token-" + nick;
        // The token lapses 86,400,000 ms, one day, after the server's clock, far beyond any test's
        // run.
        user.tokenLapse = server.now() + 86_400_000L;
        return user;
    }

    /**
     * Only writes SPDao, so it takes effect for activities built afterwards; the tests call
     * friendsTab again after each login.
     */
    private static void logIn(Accounts.User user) {
        SPDao.getInstance().setLoginStatus(LoginUtil.LOGIN_TYPE_ACCOUNT);
        SPDao.getInstance().setOpenID(user.openid);
        SPDao.getInstance().setAccessToken(user.token);
    }

    private static MainActivity friendsTab() {
        // setup takes the activity through create, start and resume; the click then selects the
        // Friends tab and idle runs the work it posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_layout_workout).performClick();
        idle();
        return main;
    }

    private static void search(Activity add, String text) {
        ((EditText) add.findViewById(R.id.et_searh_friend)).setText(text);
        add.findViewById(R.id.bt_add_friend).performClick();
    }

    /** Clicks the view (or takes the last start) and opens the screen it started. */
    private static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
    }

    private static Activity open(Activity from, View click) {
        if (click != null) {
            click.performClick();
        }
        idle();
        // getNextStartedActivity takes the start off the queue; if nothing was started it returns
        // null and the next line fails with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the class named in the intent with the intent itself, so its extras reach the
            // new screen as they would on a device.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView binds rows only once it is measured and laid out; forcing 1080 by 1920
        // makes the holder for a visible position exist, while an unbound position gives null and
        // a NullPointerException.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int list) {
        // Counts the adapter's items, so rows need not be laid out.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hint(Activity messages) {
        return ((TextView) row(messages, R.id.rv_mes_rceyc, 0).findViewById(R.id.item_tv_message_hint)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, including answers the app's threads
        // have sent back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's requests run on their threads and their answers arrive on the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // At most 1200 rounds of 25 ms, about 30 seconds; each sleep lets the request threads
        // progress and each idle delivers what they posted, and the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
