package com.yc.gloryfitpro.ui.activity.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;
import standin.server.Accounts;
import standin.server.StandInServer;

/**
 * What the watch jobs' tests share: the stand-in server reached through the proxy settings, a phone
 * with Bluetooth, GPS, network and the permissions on, a fresh stand-in watch, a signed-in user and
 * a bound, connected watch.
 */
public class WatchJobs {
    public static final String ACCOUNT = "watch@mail.example";
    public StandInServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public static void trust() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        StandInServer.writeTrustStore(store, "standin");
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    public void start() throws Exception {
        server = new StandInServer().start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.plainPort()));
        StandInWatch.reset();
        GlobalVariable.CONNECTION_STATUS = 0;
        NadalSdkComponentImp.getInstance(app);
        // As after a fresh start, no command waits for an answer (one in flight when an earlier
        // test ended lost it, and the queue would wait for it for ever).
        ((UteBleConnectionRkImpl) UteSdkComponentImp.getInstance(app).getRkSdkUteBleClient().getRkSdkUteBleConnection()).isCommandFinish = true;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setBluetooth(true);
        setNetwork(true);
        // The host names the device a scan finds.
        StandInWatch watch = StandInWatch.get();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(watch.address)).setName(watch.name);
    }

    public void stop() throws Exception {
        settle();
        server.shutdown();
    }

    public void setBluetooth(boolean on) {
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(on);
    }

    public void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** An account on the server, signed in on the phone. */
    public Accounts.User login() {
        Accounts.User user = server.accounts.register(ACCOUNT, "secret1");
        user.token = "token-1";
        user.tokenLapse = Long.MAX_VALUE;
        SPDao.getInstance().setLoginStatus(6);
        SPDao.getInstance().setOpenID(user.openid);
        SPDao.getInstance().setAccessToken(user.token);
        return user;
    }

    /** The stand-in watch bound (locally and on the server) and connected, as after binding it. */
    public Accounts.User bindAndConnect() {
        Accounts.User user = login();
        StandInWatch watch = StandInWatch.get();
        user.mac = watch.address;
        SPDao.getInstance().setSearchConnectDevicePlatform(1);
        SPDao.getInstance().setSearchConnectBleMac(watch.address);
        SPDao.getInstance().setLastConnectBleMac(watch.address);
        SPDao.getInstance().setLastConnectBleName(watch.name);
        SPDao.getInstance().setBindDeviceStatus(1);
        new SearchDeviceModelImpl().connect(watch.address);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
        settle();
        return user;
    }

    /** Logs in with the account's password on the login screen; returns it once done or refused. */
    public static LoginActivity passwordLogin(String account) {
        SPDao.getInstance().setAgreePrivacyPolicy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleFor(50);
        View form = login.findViewById(R.id.login_viewPage);
        form.findViewById(R.id.tv_to_login_with_password).performClick();
        ((TextView) form.findViewById(R.id.et_email_account)).setText(account);
        ((TextView) form.findViewById(R.id.et_password)).setText("secret1");
        form.findViewById(R.id.but_login).performClick();
        return login;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets commands in flight to the watch get their answers: the app's command queue waits for
     * each answer, and an answer lost when a test ends would hold up the next test's commands.
     */
    public static void settle() {
        waitFor(() -> false, 40);
    }

    /**
     * Lets the app's work run on its threads and its answers arrive on the main thread. The clock
     * moves on with real time, since the watch command queue's thread waits by it.
     */
    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 1200);
        assertTrue(done.getAsBoolean());
    }

    private static void waitFor(BooleanSupplier done, int steps) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(25);
        }
    }
}
