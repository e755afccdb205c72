/*
 * Exercises SearchDeviceActivity and DeviceConnectedActivity against the StandInWatch and
 * StandInServer that WatchJobs prepares before each test. Each path starts a search, reaches the
 * watch either from the list or from a scanned QR result, and then checks the local binding in
 * SPDao and the server's binding in the Accounts.User record. Time is moved by hand: idle and
 * idleFor advance only the main looper, while waitFor also sleeps in real time so the app's
 * background threads can answer. The watch's advertising and answering flags, the Bluetooth switch
 * and the device name are changed before the screens read them.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idle;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idleFor;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInWatch;
import standin.server.Accounts;

/**
 * Binding the watch: search for it, pick it from the list or by its QR code, pair, and the server
 * holds the binding; then the branches the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class BindWatchJobsTest {
    private final WatchJobs jobs = new WatchJobs();
    /**
     * Fetched after jobs.start, which resets StandInWatch, so each test starts with a fresh watch.
     */
    private StandInWatch watch;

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

    private SearchDeviceActivity search() {
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        // Runs the work the screen posted while it was created, such as starting the scan or
        // asking for Bluetooth to be turned on.
        idle();
        return search;
    }

    /** Picks the stand-in watch from the list; returns the pairing screen it opens. */
    private DeviceConnectedActivity pickFromList(SearchDeviceActivity search) {
        ListView list = search.findViewById(R.id.xListView);
        // Exactly one device must be listed before position 0 is picked.
        assertEquals(1, list.getAdapter().getCount());
        // Calls the list's item click listener for position 0 without a real row view.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DeviceConnectedActivity.class.getName(), next.getComponent().getClassName());
        // The pairing screen is built from the search screen's intent, so it receives the chosen
        // device's extras.
        return Robolectric.buildActivity(DeviceConnectedActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedFromTheListTheWatchPairsAndTheServerHoldsTheBinding() {
        Accounts.User user = jobs.login();
        DeviceConnectedActivity pairing = pickFromList(search());
        // Pairing counts as done once the hint shows the pairing-success string.
        waitFor(() -> pairing.getString(R.string.mine_pairing_succ).equals(text(pairing, R.id.tv_conne_hint)));
        assertEquals(watch.address, SPDao.getInstance().getLastConnectBleMac());
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        // Advances the looper clock five seconds so any work the app posted with a delay can run;
        // waitFor then gives the network call real time to reach the server.
        idleFor(5000);
        // user.mac is the server's record, and it equals the watch address only after the binding
        // has reached StandInServer.
        waitFor(() -> watch.address.equals(user.mac));
        assertEquals(watch.name, user.bleProductName);
    }

    @Test
    public void byQrCodeTheWatchConnectsAndTheServerHoldsTheBinding() {
        Accounts.User user = jobs.login();
        ActivityController<SearchDeviceActivity> controller = Robolectric.buildActivity(SearchDeviceActivity.class).setup();
        SearchDeviceActivity search = controller.get();
        idle();
        search.findViewById(R.id.bt_qrcode).performClick();
        // The QR button starts the scanner for a result, so the intent is read with
        // getNextStartedActivityForResult.
        Intent scanner = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner covers the search screen, which resumes after it has the result.
        controller.pause();
        // The extra QRCodeScanBindBandKey carries the watch address, as the scanner's result
        // would.
        shadowOf(search).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("QRCodeScanBindBandKey", watch.address));
        controller.resume();
        // The search screen finishes itself once the scanned watch is connected and bound.
        waitFor(search::isFinishing);
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
        waitFor(() -> watch.address.equals(user.mac));
    }

    @Test
    public void byQrCodeAWatchWithoutANameConnectsToo() {
        // Clears the name that WatchJobs.start gave this address, so the QR path has to connect to
        // a device that reports no name.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice(watch.address)).setName(null);
        ActivityController<SearchDeviceActivity> controller = Robolectric.buildActivity(SearchDeviceActivity.class).setup();
        SearchDeviceActivity search = controller.get();
        idle();
        search.findViewById(R.id.bt_qrcode).performClick();
        Intent scanner = shadowOf(search).getNextStartedActivityForResult().intent;
        controller.pause();
        shadowOf(search).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("QRCodeScanBindBandKey", watch.address));
        controller.resume();
        waitFor(search::isFinishing);
        assertEquals(1, SPDao.getInstance().getBindDeviceStatus());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndARefusalClosesTheSearch() {
        jobs.setBluetooth(false);
        SearchDeviceActivity search = search();
        // With Bluetooth off, creating the search screen requests ACTION_REQUEST_ENABLE for a
        // result.
        Intent enable = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(search).receiveResult(enable, Activity.RESULT_CANCELED, null);
        // A cancelled request finishes the search straight away, with no looper time needed.
        assertTrue(search.isFinishing());
    }

    @Test
    public void noWatchFoundOffersSearchAgainAndTheQrCode() {
        // With advertising off the scan finds nothing; eight seconds of looper time lets the
        // search give up and show the not-found state.
        watch.advertising = false;
        SearchDeviceActivity search = search();
        idleFor(8000);
        assertEquals(search.getString(R.string.device_not_found), text(search, R.id.tv_searching_device));
        assertEquals(View.VISIBLE, search.findViewById(R.id.bt_qrcode).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_again_found).getVisibility());
    }

    @Test
    public void aWatchThatRefusesIsRetriedUntilBluetoothGoesOffThenRetryOpensTheSearch() {
        Accounts.User user = jobs.login();
        // With answering off the watch ignores the connection, so after ten seconds the hint still
        // reads pairing in progress and the bind status is not 1.
        watch.answering = false;
        DeviceConnectedActivity pairing = pickFromList(search());
        idleFor(10000);
        assertEquals(pairing.getString(R.string.mine_pairing_ing), text(pairing, R.id.tv_conne_hint));
        assertNotEquals(1, SPDao.getInstance().getBindDeviceStatus());

        // Turning Bluetooth off ends the retries, and after another ten seconds the hint shows
        // failure.
        jobs.setBluetooth(false);
        idleFor(10000);
        assertEquals(pairing.getString(R.string.mine_pairing_fail), text(pairing, R.id.tv_conne_hint));
        pairing.findViewById(R.id.bt_finish).performClick();
        // In the failed state the finish button starts the search again.
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());
        // No binding ever reached the server, so the user's mac stays empty.
        assertEquals("", user.mac);
    }
}
