/*
 * Drives the reminder and contact screens started from MineFragment rows, on a watch that
 * WatchJobs.bindAndConnect binds and connects before every test. Each test opens its screen
 * through openFromMine and checks the permission the screen requested. It then feeds a phone event
 * through Android's channels: an SMS broadcast, a phone-state broadcast, a posted notification or
 * a contacts pick result. Anything the watch records from another thread is awaited with waitFor
 * instead of being asserted at once, and checks that nothing arrived are made right after the
 * helper returns.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.ble.open.UteBleConnection;

import standin.StandInWatch;

/**
 * The Mine tab's reminder and contacts rows on a bound, connected stand-in watch: what arrives on
 * the phone reaches the watch while its switch is on, and what the screens pick is what the watch
 * holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindJobsTest {
    /** An SMS as the network delivers it (GSM): from +31641600986, "How are you?". */
    private static final String SMS_PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
    private final WatchJobs jobs = new WatchJobs();
    /**
     * Read once in start and used by every test to read what reached the watch, through reminders
     * and its keyed values.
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
        jobs.bindAndConnect();
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    /** Opens the Mine tab and taps its row; returns the screen the row starts. */
    private <A extends Activity> A openFromMine(int row, Class<A> screen) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        // commitNow adds the fragment synchronously. Without it, requireView would throw because
        // the fragment would have no view yet.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.requireView().findViewById(row).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Compares the started intent's class name before building the screen from it, so a row
        // that opens the wrong screen fails here rather than at setup.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void assertAsked(Activity screen, String permission) {
        // getLastRequestedPermission holds only the most recent request, so this checks the
        // permission was part of that request.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(permission));
    }

    private void receiveSms() {
        // The hex text is parsed as one positive number and turned back into bytes. toByteArray
        // drops leading zero bytes and adds a zero sign byte when the top bit is set. The text
        // starts with 07, a nonzero byte with its top bit clear, so the bytes match the hex text
        // exactly.
        byte[] pdu = new BigInteger(SMS_PDU, 16).toByteArray();
        // Sends the SMS the way the platform delivers it: a broadcast carrying the pdus array and
        // the 3gpp format extra. Any receiver the app registers for SMS_RECEIVED_ACTION gets it as
        // it would on a device.
        jobs.app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        WatchJobs.settle();
    }

    @Test
    public void anSmsReachesTheWatchOnlyWhileItsSwitchIsOn() {
        SmsRemindActivity screen = openFromMine(R.id.ly_smsremind, SmsRemindActivity.class);
        assertAsked(screen, Manifest.permission.RECEIVE_SMS);
        receiveSms();
        // The switch is still off, so the first SMS must leave reminders empty; this is checked as
        // soon as receiveSms returns.
        assertEquals(0, watch.reminders.size());
        View toggle = screen.findViewById(R.id.sw_remind);
        // A single tap turns the switch on. The second SMS must then produce exactly one reminder,
        // which is awaited.
        toggle.performClick();
        receiveSms();
        waitFor(() -> watch.reminders.size() == 1);
        assertEquals("sms +31641600986 +31641600986 How are you?", watch.reminders.get(0));
    }

    private void phoneState(String state, String number) {
        // Carries the state and the incoming number as extras. The off-hook call passes a null
        // number, so that extra is null.
        jobs.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        WatchJobs.settle();
    }

    @Test
    public void aCallRingsOnTheWatchOnlyWhileItsSwitchIsOnAndClosesWhenAnswered() {
        CallRemindActivity screen = openFromMine(R.id.ly_callremind, CallRemindActivity.class);
        assertAsked(screen, Manifest.permission.READ_PHONE_STATE);
        // This first ring comes before the switch is on and must add nothing.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550100");
        assertEquals(0, watch.reminders.size());
        screen.findViewById(R.id.sw_remind).performClick();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550100");
        // callShown is compared to Boolean objects: TRUE once the ring shows and FALSE after
        // off-hook. A missing value matches neither, so both waits need the call to have reached
        // the watch.
        waitFor(() -> Boolean.TRUE.equals(watch.get("callShown", null)));
        // Comparing the whole list proves the ring before the switch was turned on added no entry.
        assertEquals(Arrays.asList("call +15550100 +15550100"), watch.reminders);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        waitFor(() -> Boolean.FALSE.equals(watch.get("callShown", null)));
    }

    private static void notify(StatusbarMsgNotificationListener listener, String pkg, String title, String text) {
        Notification notification = new Notification.Builder(listener, "chat").setContentTitle(title).setContentText(text).build();
        // Calls onNotificationPosted directly with a StatusBarNotification built by hand. No
        // NotificationManager is involved, so the package name can be any string, including one
        // never installed.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        WatchJobs.settle();
    }

    @Test
    public void anAppsNotificationReachesTheWatchOnlyWhileTheAppIsSwitchedOn() {
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        ShadowPackageManager packages = shadowOf(jobs.app.getPackageManager());
        // Installs a package labelled "Chat" through nonLocalizedLabel, with a MAIN/LAUNCHER
        // activity, so the screen's app list can offer it under that label.
        packages.installPackage(chat);
        ComponentName main = new ComponentName(chat.packageName, "com.example.chat.Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        AppRemindActivity screen = openFromMine(R.id.ly_appremind, AppRemindActivity.class);
        screen.findViewById(R.id.bt_save).performClick();
        // The save tap is checked only for the notification listener settings intent it starts.
        // The screen stays open and its list is used below.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // The listener is only created through Robolectric and is driven by the notify helper.
        StatusbarMsgNotificationListener listener = Robolectric.buildService(StatusbarMsgNotificationListener.class).create().get();
        notify(listener, chat.packageName, "Ann", "Lunch?");
        // The app is not switched on yet, so this notification must add nothing.
        assertEquals(0, watch.reminders.size());
        ListView apps = screen.findViewById(R.id.lv_items);
        int position = 0;
        // The test does not fix the list order, so it searches for the "Chat" label. The loop has
        // no bound, so a missing label runs it past the adapter's last item.
        while (!"Chat".equals(apps.getAdapter().getItem(position))) {
            position++;
        }
        // Clicking the app's row switches it on. The next notification from the same package is
        // expected on the watch.
        apps.performItemClick(null, position, position);
        notify(listener, chat.packageName, "Ann", "Lunch?");
        notify(listener, "com.example.other", "Bob", "Hi");
        // Two notifications precede this wait. The one from com.example.other, which was never
        // installed or switched on, must add nothing. The expected text joins the notification's
        // title and text with a colon.
        waitFor(() -> watch.reminders.size() == 1);
        assertEquals("app 0 Ann:Lunch?", watch.reminders.get(0));
    }

    @Test
    public void quickRepliesSavedAreOfferedByTheWatchAndTheChosenOneIsSent() {
        SmsReplyActivity screen = openFromMine(R.id.ly_smsreply, SmsReplyActivity.class);
        assertAsked(screen, Manifest.permission.SEND_SMS);
        for (String reply : new String[]{"On my way", "Call you later"}) {
            ((EditText) screen.findViewById(R.id.et_content)).setText(reply);
            // Each add reads et_content when it is tapped, which is why the text is set before
            // every click. The replies keep their order on the watch.
            screen.findViewById(R.id.bt_add).performClick();
        }
        screen.findViewById(R.id.sw_remind).performClick();
        screen.findViewById(R.id.bt_save).performClick();
        // Waits for the content list first, then checks the switch value and the order, with "Call
        // you later" second.
        waitFor(() -> watch.get("quickReplySmsContent", null) != null);
        assertEquals(Boolean.TRUE, watch.get("quickReplySms", null));
        List<ReplySmsInfo> offered = watch.get("quickReplySmsContent", null);
        assertEquals("Call you later", offered.get(1).getContent());

        // Passes the first offered reply and a number to UteBleConnection.chooseQuickReply. The
        // test then expects quickReplySmsSent on the watch and a multipart SMS in the platform's
        // SmsManager.
        UteBleConnection.getInstance().chooseQuickReply("+15550100", offered.get(0).getContent());
        waitFor(() -> watch.get("quickReplySmsSent", null) != null);
        assertEquals(Boolean.TRUE, watch.get("quickReplySmsSent", null));
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId())).getLastSentMultipartTextMessageParams();
        assertEquals("+15550100", sms.getDestinationAddress());
        // The parts are joined because a multipart send may split the text; only the whole text is
        // compared.
        assertEquals("On my way", String.join("", sms.getParts()));
    }

    /** Taps the screen's add button and picks name from the phone's contacts. */
    private static void pick(Activity screen, String name, String number) {
        screen.findViewById(R.id.bt_add).performClick();
        // The add tap starts an activity for a result. Its intent is kept so the result can be
        // delivered back to that same request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri contact = Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, number);
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        row.setResults(new Object[][]{{name, number}});
        // Registers a one-row cursor with name and number columns for exactly the Uri built from
        // Data.CONTENT_URI and the number. A query the screen makes on that Uri gets this row
        // back.
        shadowOf(screen.getContentResolver()).setCursor(contact, row);
        // Hands the Uri back as the result's data, the way a contacts picker returns its choice.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
    }

    @Test
    public void contactsPickedAreWhatTheWatchHoldsAfterTheSync() {
        ContactsActivity screen = openFromMine(R.id.ly_contacts, ContactsActivity.class);
        assertAsked(screen, Manifest.permission.READ_CONTACTS);
        pick(screen, "Ann", "+15550101");
        // Two picks in turn; Bob, picked second, must be the second entry the watch holds, so the
        // picks keep their order.
        pick(screen, "Bob", "+15550102");
        screen.findViewById(R.id.bt_save).performClick();
        waitFor(() -> watch.get("contacts", null) != null);
        List<ContactsInfo> held = watch.get("contacts", null);
        assertEquals(2, held.size());
        assertEquals("Bob", held.get(1).getName());
        assertEquals("+15550102", held.get(1).getNumber());
        TextView progress = screen.findViewById(R.id.tv_progress);
        // The held list is checked first. The progress label is then awaited until it shows
        // remind_sync_progress formatted with 100.
        waitFor(() -> screen.getString(R.string.remind_sync_progress, 100).equals(progress.getText().toString()));
    }

    @Test
    public void theSosContactPickedIsWhatTheWatchCalls() {
        SosCallActivity screen = openFromMine(R.id.ly_sos, SosCallActivity.class);
        assertAsked(screen, Manifest.permission.READ_CONTACTS);
        pick(screen, "Mum", "+15550103");
        screen.findViewById(R.id.bt_save).performClick();
        // One pick and one save must leave exactly one SOS contact on the watch, with the picked
        // name and number.
        waitFor(() -> watch.get("sosContacts", null) != null);
        List<SosCallInfo> held = watch.get("sosContacts", null);
        assertEquals(1, held.size());
        assertEquals("Mum", held.get(0).getName());
        assertEquals("+15550103", held.get(0).getNumber());
    }
}
