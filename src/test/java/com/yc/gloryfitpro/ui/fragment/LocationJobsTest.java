/*
 * Runs the Location tab of MainActivity under Robolectric against a local server that answers both
 * the app's account and friend requests and the watch platform's fence, position and health
 * requests. start() registers three users, makes the first one friends with the other two, logs
 * the app in as the first user and seeds a last known GPS fix. Only the second user owns the watch
 * with IMEI. The main test follows that watch on the map, creates and changes its fence through
 * the fence and place screens, and advances the polling clock to see alerts. waitFor lets
 * background requests finish and their answers land, and every assertion that waits on the network
 * goes through it.
 */
package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.jianyou.result.BaseJianYouResult;
import com.yc.gloryfitpro.model.main.location.LocationModelImpl;
import com.yc.gloryfitpro.testing.StandInServers;
import com.yc.gloryfitpro.ui.activity.main.FenceSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;
import com.yc.gloryfitpro.ui.activity.main.SettingFenceActivity;
import com.yc.gloryfitpro.ui.dialog.LocationOutRangeDialog;
import com.yc.gloryfitpro.ui.dialog.NoLoginDialog;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import io.reactivex.disposables.CompositeDisposable;
import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * The location jobs from the Location tab of MainActivity: a friend's 4G watch, its
 * fence set through the settings screens, and the positions the watch reports; and its health
 * records from the 4G platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationJobsTest.PlaceGeocoder.class)
public class LocationJobsTest {
    /**
     * Key for everything the server keeps about the watch: its positions, fences and health
     * records.
     */
    private static final String IMEI = "860000000000001";
    /**
     * The device's own fix, the geocoded place and therefore the fence centre; the watch's
     * positions are offsets north of this latitude.
     */
    private static final double LAT = 22.54;
    private static final double LON = 114.06;
    /**
     * A fresh server for each test, built in start() and stopped in stop().
     */
    private StandInServer server;

    /** Every place and every position is the one park in Shenzhen. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Ignores the coordinates and delegates to the name lookup, so any reverse lookup, such as
         * the location client's address fill, gets the same single address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return getFromLocationName("", 1);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Ignores the search text, so the place screen's search for "park" yields this one
            // row, and its latitude becomes the fence's lat checked at the assert on the posted
            // fence.
            Address park = new Address(Locale.US);
            park.setFeatureName("Central Park");
            park.setAddressLine(0, "1 Park Road");
            park.setLocality("Shenzhen");
            park.setLatitude(LAT);
            park.setLongitude(LON);
            return Collections.singletonList(park);
        }
    }

    /**
     * Runs once before any test, ahead of every server that start() launches.
     */
    @BeforeClass
    public static void trust() throws Exception {
        StandInServers.trust();
    }

    @Before
    public void start() throws Exception {
        server = StandInServers.start();
        Accounts.User ann = user("ann@mail.example");
        Accounts.User bob = user("bob@mail.example");
        // Only this friend has a watch; the third friend added below has none, and the tab is
        // expected to list a single row.
        bob.watchImei = IMEI;
        server.friends.befriend(ann.openid, bob.openid);
        server.friends.befriend(ann.openid, user("cid@mail.example").openid);
        // Writing login type, openid and token into SPDao is what makes the app act as the first
        // user, without going through a login screen.
        SPDao.getInstance().setLoginStatus(LoginUtil.LOGIN_TYPE_ACCOUNT);
        SPDao.getInstance().setOpenID(ann.openid);
        SPDao.getInstance().setAccessToken(ann.token);
        // The location client answers startLocation with the newest last known position by time,
        // so giving this fix the current time makes the tab see the device at LAT/LON at once.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void stop() throws Exception {
        StandInServers.stop(server);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fenceSetOnTheMapAndPositionsOutsideAlert() throws Exception {
        // Bob's head picture is one the server serves: his QR code.
        Accounts.User bob = server.accounts.byAccount("bob@mail.example");
        // Serving his head picture from the server's QR image gives the marker icon black pixels,
        // which headPictureAt looks for.
        bob.headurl = "https://www.vendor.example/files/qrcode/" + bob.fuserkey + ".png";
        // Granted before the activity is built, so the tab may locate and follow friends rather
        // than asking for permission.
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The friend list reaches SPDao only after the server answers, and the tab's list depends
        // on it.
        waitFor(() -> SPDao.getInstance().getFriendsList().contains(IMEI));
        main.findViewById(R.id.bottom_layout_smartplay).performClick();
        // The pause and resume cycle runs the activity's resume work again, now that the location
        // tab is the one shown.
        controller.pause().resume();
        View tab = tab(main);
        waitFor(() -> count(tab, R.id.recyclerView) == 1);

        // Without a fence the watch is still followed, with no alert.
        server.jianYou.setPosition(IMEI, LAT + 0.06, LON);
        // 0.06 degrees of latitude is about 6.7 km north; with no fence yet this move must only
        // move the marker.
        poll(10);
        waitFor(() -> markerAt(map(tab), LAT + 0.06));
        waitFor(() -> headPictureAt(map(tab), LAT + 0.06));
        assertNull(outOfRange());

        // A new fence (only the watch's owner gets it): a place found on the map, sent to the platform, read back.
        tab.findViewById(R.id.iv_location_set).performClick();
        Activity fences = open(main);
        // The first row's address item opens the place search screen that picks the fence centre.
        row(fences, R.id.geo_setting_recyclerview, 0).findViewById(R.id.item_adderss).performClick();
        Activity place = open(fences);
        ((EditText) place.findViewById(R.id.et_search)).setText("park");
        waitFor(() -> count(place.getWindow().getDecorView(), R.id.search_recyclerview) > 0);
        row(place, R.id.search_recyclerview, 0).performClick();
        place.findViewById(R.id.tv_complete).performClick();
        // Activities built separately by Robolectric do not pass results to each other, so the
        // place screen's result code and intent are handed to the fence screen as the answer to
        // its SettingFenceActivity request.
        shadowOf(fences).receiveResult(new Intent(fences, SettingFenceActivity.class), shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // The default wheel index 0 gives (0 + 1) * 500 = 500 m, the radius asserted next.
        waitFor(() -> server.jianYou.fences(IMEI).size() == 1);
        JsonObject fence = server.jianYou.fences(IMEI).get(0);
        assertEquals(500, fence.get("radius").getAsInt());
        assertEquals(LAT, fence.get("lat").getAsDouble(), 1e-9);
        waitFor(() -> "1公里之内".equals(fenceText(fences)));
        // Changed at once on the same screen: the row kept the new fence's id, so it is the one fence.
        setRange(fences, 2);
        // Index 2 gives (2 + 1) * 500 = 1500 m; the server still holds one fence, so the change
        // updated the fence it had just made.
        waitFor(() -> "3公里之内".equals(fenceText(fences)));
        assertEquals(1, server.jianYou.fences(IMEI).size());
        assertEquals(1500, server.jianYou.fences(IMEI).get(0).get("radius").getAsInt());

        fences.finish();
        // Back on the tab, the resume reloads the fence, which then shows as one circle of the new
        // radius.
        controller.pause().resume();
        waitFor(() -> map(tab).getCircles().size() == 1);
        assertEquals(1, count(tab, R.id.recyclerView));
        Circle circle = map(tab).getCircles().get(0);
        assertEquals(1500, circle.getRadius(), 0);
        assertEquals(LAT, circle.getCenter().latitude, 1e-9);

        // Out of the fence alerts; back inside does not.
        poll(15);
        // The watch is still about 6.7 km north of a 1500 m fence, so the next poll after 15
        // seconds raises the out-of-range dialog.
        waitFor(() -> outOfRange() != null);
        // Dismissed so that outOfRange() returns null unless a new alert is shown.
        outOfRange().dismiss();
        // 0.001 degrees is about 111 m, inside 1500 m, so this position must not alert.
        server.jianYou.setPosition(IMEI, LAT + 0.001, LON);
        poll(15);
        waitFor(() -> markerAt(map(tab), LAT + 0.001));
        assertNull(outOfRange());

        // Changing the fence's range keeps the one fence; a failed change keeps the row's range.
        tab.findViewById(R.id.iv_location_set).performClick();
        // With a fence already set, the button lands on the screen that edits it; open() picks the
        // class from the started intent.
        Activity change = open(main);
        setRange(change, 3);
        waitFor(() -> "4公里之内".equals(fenceText(change)));
        assertEquals(1, server.jianYou.fences(IMEI).size());
        // Index 3 gives 2000 m, still on the one fence.
        assertEquals(2000, server.jianYou.fences(IMEI).get(0).get("radius").getAsInt());
        // With the server gone the next change fails, the app shows a toast, and the row must keep
        // its last saved text.
        StandInServers.stop(server);
        setRange(change, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("4公里之内", fenceText(change));
    }

    @Test
    public void healthDataTheWatchReported() {
        // The user's own watch, read today.
        SPDao.getInstance().setIMEI("860000000000001");
        // One blood-oxygen record stamped with today's date, so a read for today finds it.
        server.jianYou.setHealth("860000000000001", CalendarUtil.dateToStamp(CalendarUtil.getCalendar()), "upBO", "97");
        // A one-slot array lets the anonymous observer hand its result back, since a captured
        // local must stay effectively final.
        List<?>[] records = new List<?>[1];
        // The model is called directly, with no screen; waitFor runs the looper until onNext has
        // stored the data.
        new LocationModelImpl().getHealthData(new CompositeDisposable(), new BaseDisposableObserver<BaseJianYouResult>() {
            @Override
            public void onNext(BaseJianYouResult result) {
                records[0] = (List<?>) result.getData();
            }
        });
        waitFor(() -> records[0] != null);
        assertEquals(1, records[0].size());
        assertEquals("97", ((Map<?, ?>) records[0].get(0)).get("value"));
    }

    @Test
    public void branches() {
        // No location permission: the tab asks for it and leaves the map alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_layout_smartplay).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(map(tab(main)).isMyLocationEnabled());

        // A login status of -1 leaves the app without a login, so the fence button must show the
        // login dialog and start no screen.
        SPDao.getInstance().setLoginStatus(-1);
        grantLocation();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main).findViewById(R.id.iv_location_set).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoLoginDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private Accounts.User user(String account) {
        // Each user gets a token valid for one day from the server's clock, so requests made with
        // it are accepted for the whole test.
        Accounts.User user = server.accounts.register(account, "secret1");
        user.token = "token-" + account;
        user.tokenLapse = server.now() + 86_400_000L;
        return user;
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Picks wheel entry index (radius (index + 1) * 500 m) for the first friend and confirms. */
    private static void setRange(Activity fences, int index) {
        // The row's range item opens the wheel dialog; ShadowDialog returns the dialog it just
        // showed.
        row(fences, R.id.geo_setting_recyclerview, 0).findViewById(R.id.item_lagin).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((WheelView) range.findViewById(R.id.passw_1)).setCurrentItem(index);
        range.findViewById(R.id.comfire).performClick();
    }

    private static String fenceText(Activity fences) {
        return ((TextView) row(fences, R.id.geo_setting_recyclerview, 0).findViewById(R.id.item_iv_fence)).getText().toString();
    }

    /**
     * Scans every dialog shown so far and returns the first out-of-range alert still on screen; a
     * dismissed one counts as absent.
     */
    private static LocationOutRangeDialog outOfRange() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LocationOutRangeDialog && dialog.isShowing()) {
                return (LocationOutRangeDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Positions are compared within 1e-9 degrees, since the map keeps the latitudes the server
     * sent.
     */
    private static boolean markerAt(AMap map, double lat) {
        for (MarkerOptions marker : map.getMarkers()) {
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-9) {
                return true;
            }
        }
        return false;
    }

    /** Whether the marker at lat shows the head picture: a QR code has black in it, the grey stand-in none. */
    private static boolean headPictureAt(AMap map, double lat) {
        // A marker counts only when both its latitude matches and its icon has at least one pure
        // black pixel.
        for (MarkerOptions marker : map.getMarkers()) {
            Bitmap icon = marker.getIcon().getBitmap();
            int[] pixels = new int[icon.getWidth() * icon.getHeight()];
            icon.getPixels(pixels, 0, icon.getWidth(), 0, 0, icon.getWidth(), icon.getHeight());
            if (Math.abs(marker.getPosition().latitude - lat) < 1e-9 && IntStream.of(pixels).anyMatch(p -> p == Color.BLACK)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the tab's polling timer run the given seconds. */
    private static void poll(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task that falls due,
        // including the tab's repeating poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("locationFragment").getView();
    }

    private static AMap map(View tab) {
        return ((TextureMapView) tab.findViewById(R.id.mapview)).getMap();
    }

    /**
     * Idling first lets a startActivity posted by a click take place; the next started intent is
     * then built into the matching screen, so its extras arrive.
     */
    private static Activity open(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = next.getComponent().getClassName().equals(FenceSettingActivity.class.getName())
                ? FenceSettingActivity.class : SettingFenceActivity.class;
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView binds no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int list) {
        // Counts the adapter's items, which does not need the list to be laid out.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** Lets the app's requests run on their threads and their answers arrive on the main thread. */
    private static void waitFor(BooleanSupplier done) {
        // At most 1200 rounds of 25 ms, about 30 seconds: the sleep gives background threads time,
        // the idle runs what they posted to the main thread, and the final assert fails the test
        // if the condition never holds.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
