/*
 * Drives the real bridge, UteBleConnectionRkImpl, against the watch from StandInWatch. It checks
 * connection states, the one-at-a-time command queue, the timeout of an unanswered command, and
 * the fan-out of watch events to registered listeners. Blocking bridge calls run on their own
 * threads through later and are collected with await, while waitFor and idleFor from WatchJobs
 * move the main looper that delivers the watch's answers. start resets the watch, the connection
 * status and the bridge's queue before each test, because a command from an earlier test may still
 * be queued.
 */
package com.yc.gloryfitpro.rksdk;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.idleFor;
import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.DeviceRkListenerManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.listener.BleConnectStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;

/** The app's bridge to the watch SDKs: connection states, the RK command queue and its latches, event fan-out. */
@RunWith(RobolectricTestRunner.class)
public class UteBleConnectionRkTest {
    /**
     * An empty anonymous subclass, used only for the bridges and connection checks that BaseModel
     * hands out.
     */
    private final BaseModel model = new BaseModel() {
    };
    private UteBleConnectionRkImpl bridge;
    private StandInWatch watch;

    @Before
    public void start() {
        StandInWatch.reset();
        watch = StandInWatch.get();
        // The tests read 2 as connected and 0 as disconnected, and connect waits for 2.
        GlobalVariable.CONNECTION_STATUS = 0;
        NadalSdkComponentImp.getInstance(RuntimeEnvironment.getApplication());
        UteSdkComponentImp.getInstance(RuntimeEnvironment.getApplication());
        bridge = (UteBleConnectionRkImpl) model.getUteBleConnectionRk();
        bridge.commandList.clear(); // a command of an earlier test may have lost its answer
        // With the queue empty, marking the last command finished lets the test's first command go
        // out at once.
        bridge.isCommandFinish = true;
        // Each test starts on the RK platform; the first test later switches to JL.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.RK);
    }

    private void connect() {
        // Connects through the same scan model the app uses, then waits until the status reaches
        // 2.
        new SearchDeviceModelImpl().connect(watch.address);
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 2);
    }

    /** Runs a blocking bridge call on its own thread while the main looper delivers the watch's answers. */
    private static <T> FutureTask<T> later(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        // A separate thread is needed because the call blocks until its answer, and that answer
        // comes through the main looper, which the test thread must keep moving.
        new Thread(task).start();
        return task;
    }

    private static <T> T await(FutureTask<T> task) throws Exception {
        // waitFor moves the main looper while it waits, so the answer can arrive; get then returns
        // the result or rethrows the call's exception wrapped.
        waitFor(task::isDone);
        return task.get();
    }

    /** Waits in real time alone: the app's clock stands, so no command goes to the watch meanwhile. */
    private static void waitStill(BooleanSupplier done) {
        // At most 400 parks of 25 ms, about 10 s in all, after which the condition must hold.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(25_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The watch's answer, which releases the caller before its latch times out (408). */
    private static Response<?> answered(FutureTask<? extends Response<?>> task) throws Exception {
        Response<?> response = await(task);
        // A command that timed out gives a failed response with 408, so this assert also catches a
        // lost answer.
        assertTrue(response.isSuccess());
        return response;
    }

    @Test
    public void connectionStatesReachTheListenersAndTheStatusOfThePlatform() throws Exception {
        List<Integer> rk = new CopyOnWriteArrayList<>();
        List<Integer> jx = new CopyOnWriteArrayList<>();
        BleConnectStateListener rkListener = new BleConnectStateListener() {
            @Override
            public void onBleConnectStateChange(int state) {
                rk.add(state);
            }
        };
        DeviceListenerManager.getInstance().registerDeviceStateListener(rkListener);
        // The cast picks nadalsdk's listener type, so jx collects that SDK's states apart from
        // rk's.
        DeviceListenerManager.getInstance().registerDeviceStateListener((com.yc.nadalsdk.listener.BleConnectStateListener) jx::add);
        connect();
        // The RK listener hears state 1, then 2.
        assertEquals(List.of(1, 2), rk);
        assertTrue(model.isConnect());
        // The watch asks for the account id on connecting; the bridge sends it and keeps it once confirmed.
        waitFor(() -> SPDao.getInstance().getAccountID() != -1);
        // The id kept in SPDao, where -1 means none yet, must equal the one the watch holds.
        assertEquals(SPDao.getInstance().getAccountID(), (int) watch.get("accountId", -1));

        new SearchDeviceModelImpl().disconnect();
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 0);
        assertFalse(model.isConnect());
        assertEquals(List.of(1, 2, 0), rk);

        // A JX watch: nadalsdk's states set the status, and its commands answer only while connected.
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(rkListener);
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.JL);
        // On JL, the command fails before connecting; after connecting it succeeds and clears the
        // alarm the watch held.
        assertFalse(model.getUteBleConnection().resetFactory(0).isSuccess());
        connect();
        // The unregistered RK listener hears nothing more, and the nadalsdk listener gets 1 and 2.
        assertEquals(List.of(1, 2, 0), rk);
        assertEquals(List.of(1, 2), jx);
        watch.put("alarm", 1);
        assertTrue(model.getUteBleConnection().resetFactory(0).isSuccess());
        assertNull(watch.get("alarm", null));
    }

    @Test
    public void commandsAreSentOneAtATimeAndAnsweredInOrder() throws Exception {
        connect();
        // A first command completes on its own and leaves a time on the watch.
        answered(later(bridge::syncDeviceTime));
        assertTrue(watch.get("time", 0L) > 0);

        // The second command waits in the queue until the watch has answered the first.
        // The clock stands meanwhile, so the first is not sent before the second is queued.
        FutureTask<Response<?>> set = later(() -> bridge.setDeviceLanguage(7));
        // isCommandFinish turns false once the language command has been sent without an answer;
        // only then is the query started, so the query must queue.
        waitStill(() -> !bridge.isCommandFinish);
        FutureTask<Response<?>> query = later(bridge::queryDeviceCurrentLanguage);
        // The one entry in commandList is the query waiting behind the set.
        waitStill(() -> bridge.commandList.size() == 1);
        // Answers come in sending order: first the set, then the query, which reads back the 7
        // just set.
        answered(set);
        Response<?> read = answered(query);
        assertEquals(7, ((RkDeviceLanguageInfo) read.getData()).getCurrentLanguageType());
        // With both commands answered, the queue is free again.
        assertTrue(bridge.isCommandFinish);
    }

    @Test
    public void aCommandTheWatchDoesNotAnswerFailsAfterItsTimeout() throws Exception {
        connect();
        // From here the watch takes commands but sends no answer.
        watch.answering = false;
        long started = System.currentTimeMillis();
        Response<?> response = await(later(() -> bridge.setDeviceLanguage(9)));
        assertFalse(response.isSuccess());
        assertEquals(408, response.getErrorCode());
        // The failure comes from the latch timing out after at least 4.9 s, not from a quick
        // refusal.
        assertTrue(System.currentTimeMillis() - started >= 4900);

        // The lost answer holds up the queue no longer than the connection it was lost on.
        watch.answering = true;
        // Disconnecting and reconnecting must drop the lost command; otherwise the syncDeviceTime
        // below would wait behind it.
        new SearchDeviceModelImpl().disconnect();
        waitFor(() -> GlobalVariable.CONNECTION_STATUS == 0);
        connect();
        answered(later(bridge::syncDeviceTime));
    }

    @Test
    public void watchEventsReachEveryRegisteredListenerAndNoOther() throws Exception {
        connect();
        List<String> heard = new CopyOnWriteArrayList<>();
        // Three listeners, with the third unregistered before any event, so it must hear nothing.
        DeviceRkListener[] listeners = new DeviceRkListener[3];
        for (int i = 0; i < 3; i++) {
            String name = "L" + i;
            listeners[i] = new DeviceRkListener() {
                @Override
                public void onHeartRateStatus(boolean result, int status) {
                    heard.add(name + " status " + status);
                }

                @Override
                public void onHeartRateRealTime(HeartRateInfo info) {
                    heard.add(name + " rate");
                }
            };
            DeviceRkListenerManager.getInstance().registerListener(listeners[i]);
        }
        DeviceRkListenerManager.getInstance().unregisterListener(listeners[2]);

        // Turning on automatic heart-rate tests yields a status event; the two remaining listeners
        // hear status 1 in registration order.
        answered(later(() -> bridge.autoTestHeartRate(true)));
        assertEquals(List.of("L0 status 1", "L1 status 1"), heard);
        heard.clear();
        // A real-time test started through the ute SDK path; idleFor(1000) lets its readings reach
        // the RK listeners.
        assertTrue(model.getUteBleConnectionUteSdk().startTestHeartRate());
        idleFor(1000);
        model.getUteBleConnectionUteSdk().stopTestHeartRate();
        // Exactly one rate per remaining listener is expected in that window.
        assertEquals(List.of("L0 rate", "L1 rate"), heard);
        // Unregistering all three keeps these listeners out of later tests, because the manager is
        // a shared instance.
        for (DeviceRkListener listener : listeners) DeviceRkListenerManager.getInstance().unregisterListener(listener);
    }
}
