package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idle;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idleFor;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.nadalsdk.bean.WorldClockInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInWatch;
import standin.server.Accounts;

/**
 * J18-J24 and J26 on a bound, connected stand-in watch: from the Mine tab's rows to the watch and
 * the server, then the branches the screens check.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsJobsTest {
    private final WatchJobs jobs = new WatchJobs();
    private StandInWatch watch;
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mine = fragment.requireView();
        return host;
    }

    /** Taps a Mine row and opens the screen it starts. */
    private <A extends Activity> A openFromMine(FragmentActivity host, int row, Class<A> screen) {
        mine.findViewById(row).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void unbindMakesBothTheWatchAndTheServerForgetTheBinding() {
        Accounts.User user = jobs.bindAndConnect();
        FragmentActivity host = openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ly_unbind).getVisibility());
        mine.findViewById(R.id.ly_unbind).performClick();
        confirm();
        waitFor(() -> user.mac.isEmpty());
        waitFor(() -> GlobalVariable.CONNECTION_STATUS != 2);
        assertFalse(watch.isConnected());
        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_band).getVisibility());
        mine.findViewById(R.id.rl_band).performClick();
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void factoryResetWipesTheWatch() {
        jobs.bindAndConnect();
        watch.put("language", 5);
        openMine();
        mine.findViewById(R.id.ly_reset).performClick();
        confirm();
        waitFor(() -> watch.get("language", null) == null);
    }

    @Test
    public void firmwareCheckNeedsTheNetworkThenTheWatchIsUpgradedToTheServersFirmware() {
        jobs.bindAndConnect();
        jobs.server.client.setFirmware(watch.name, "V9.0.0", "Faster sync", "V9.0.0\nfirmware".getBytes());
        FragmentActivity host = openMine();
        jobs.setNetwork(false);
        mine.findViewById(R.id.ly_firmware_upgrade).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.no_network), dialogMessage());

        jobs.setNetwork(true);
        BleUpdateActivity update = openFromMine(host, R.id.ly_firmware_upgrade, BleUpdateActivity.class);
        TextView version = update.findViewById(R.id.tv_version);
        waitFor(() -> update.getString(R.string.ble_update_new_version, "V9.0.0").equals(version.getText().toString()));
        update.findViewById(R.id.bt_upgrade).performClick();
        TextView status = update.findViewById(R.id.tv_description);
        waitFor(() -> update.getString(R.string.ble_update_success).equals(status.getText().toString()));
        assertEquals("V9.0.0", watch.firmware);
        waitFor(() -> !jobs.server.client.posted.isEmpty());
        assertEquals("V9.0.0", jobs.server.client.posted.get(0).get("versionname").getAsString());
        assertEquals("1", jobs.server.client.posted.get(0).get("status").getAsString());

        BleUpdateActivity again = openFromMine(host, R.id.ly_firmware_upgrade, BleUpdateActivity.class);
        waitFor(() -> again.getString(R.string.firmware_version_is_newest).equals(((TextView) again.findViewById(R.id.tv_version)).getText().toString()));
    }

    @Test
    public void aForcedFirmwareIsInstalledAfterASyncWithoutAsking() {
        jobs.bindAndConnect();
        jobs.server.client.setFirmware(watch.name, "V9.1.0", "Security fix", "V9.1.0\nfirmware".getBytes(), true);
        FragmentActivity host = openMine();
        BaseBindingActivity.getAppCommonViewModel().syncDataState.setValue(1000);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BleUpdateActivity.class.getName(), next.getComponent().getClassName());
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
        waitFor(() -> "true,60".equals(watch.get("temperatureAuto", null)));
        settings.findViewById(R.id.rl_test_circle).performClick();
        ListView intervals = ShadowDialog.getLatestDialog().findViewById(R.id.xListView);
        intervals.performItemClick(null, 1, 1);
        waitFor(() -> "true,30".equals(watch.get("temperatureAuto", null)));
        assertEquals(30, SPDao.getInstance().getTemperatureAutoInterval());

        watch.setConnectionState(StandInWatch.DISCONNECTED);
        idle();
        settings.findViewById(R.id.temperature_auto_test_switch).performClick();
        assertEquals(settings.getString(R.string.ble_unconnected_device), dialogMessage());
        assertEquals("true,30", watch.get("temperatureAuto", null));
    }

    @Test
    public void aWorldClockAddedIsReadBackFromTheWatch() {
        jobs.bindAndConnect();
        FragmentActivity host = openMine();
        GeneralSettingActivity device = openFromMine(host, R.id.ly_settingdevice, GeneralSettingActivity.class);
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) device.findViewById(R.id.ll_content)).getChildAt(1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        WorldClockActivity clocks = Robolectric.buildActivity(WorldClockActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
        waitFor(() -> clocks.findViewById(R.id.fl_loading).getVisibility() == View.GONE);

        clocks.findViewById(R.id.iv_clock_add).performClick();
        Intent pick = shadowOf(clocks).getNextStartedActivityForResult().intent;
        WorldClockSelectActivity select = Robolectric.buildActivity(WorldClockSelectActivity.class, pick).setup().get();
        ListView cities = select.findViewById(R.id.xListView);
        int tokyo = 0;
        while (!"Tokyo".equals(cities.getAdapter().getItem(tokyo))) {
            tokyo++;
        }
        cities.performItemClick(null, tokyo, tokyo);
        shadowOf(clocks).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> watch.get("worldClockInfoList", null) != null);
        List<WorldClockInfo> onWatch = watch.get("worldClockInfoList", null);
        assertEquals("Tokyo", onWatch.get(0).getCityName());
        assertEquals(9f, onWatch.get(0).getTimeZone(), 0f);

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
        device.findViewById(R.id.rl_device_language).performClick();
        DeviceLanguageActivity language = Robolectric.buildActivity(DeviceLanguageActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
        ListView list = language.findViewById(R.id.lv_language);
        waitFor(() -> list.getCheckedItemPosition() > 0);
        int german = LanguageUtils.getInstance().getRkDeviceLanguageList().indexOf(5) + 1;
        list.performItemClick(null, german, german);
        waitFor(() -> Integer.valueOf(5).equals(watch.get("language", null)));
        waitFor(() -> list.getCheckedItemPosition() == german);
    }

    @Test
    public void aLostConnectionIsMadeAgainByTheService() {
        jobs.bindAndConnect();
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
