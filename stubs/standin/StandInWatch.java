// The stand-in watch behind the stand-ins of the maker's SDKs (com.yc.nadalsdk, com.yc.utesdk, utefor,
// com.yc.webai), which can't be had here: one plain watch that scanning finds, that connects and
// disconnects, keeps what the app writes to it, answers queries from that state and holds health
// records to sync that a test or the run sets. Answers reach the app on the main looper.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

public final class StandInWatch {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private static StandInWatch instance = new StandInWatch();
    /** Who hears the watch connect and disconnect (each SDK's client); kept across reset. */
    private static final List<IntConsumer> connectionListeners = new CopyOnWriteArrayList<>();

    public static StandInWatch get() {
        return instance;
    }

    /** Forgets everything: a new watch, as out of the box (for a new run or test). */
    public static void reset() {
        instance = new StandInWatch();
    }

    public String name = "Stand-in Watch";
    public String address = "C0:FF:EE:00:00:01";
    /** Whether scanning finds the watch (Bluetooth on and the watch near). */
    public boolean advertising = true;
    /** Whether the watch answers commands; a test may switch it off to see a command time out. */
    public boolean answering = true;
    public volatile int connectionState = DISCONNECTED;
    /** Battery level in percent and firmware version that the watch reports. */
    public int battery = 80;
    public String firmware = "V1.0.0";
    /**
     * A JieLi watch: its advertisement names the JieLi platform, and it has a file system (reached
     * over RCSP) that keeps the files it receives, by path, in fileSpace bytes.
     */
    public boolean jieLi;
    public final Map<String, byte[]> jlFiles = new ConcurrentHashMap<>();
    public int fileSpace = 16 * 1024;
    /**
     * What the watch measures when a test runs on it: heart rate in beats a minute (the ECG's too),
     * body temperature in °C, and blood pressure.
     */
    public int heartRate = 72;
    public float temperature = 36.5f;
    public int systolic = 118;
    public int diastolic = 76;

    /** The reminders the watch has shown, oldest first ("call", "sms" or "app", then what it showed). */
    public final List<String> reminders = new CopyOnWriteArrayList<>();
    /** What the app has written to the watch, by setting name. */
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    /** Health records to sync, by kind (steps, sleep, heart rate ...). */
    private final Map<String, List<Object>> records = new ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void put(String key, Object value) {
        settings.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = settings.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void clearSettings() {
        settings.clear();
    }

    public List<Object> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public void addRecord(String kind, Object record) {
        records(kind).add(record);
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    /** Runs an answer of the watch on the main looper, if the watch answers at all. */
    public void answer(Runnable answer) {
        if (answering) handler.post(answer);
    }

    /** Like answer, after delayMs: the next sample of a running measurement or transfer. */
    public void answerLater(Runnable answer, long delayMs) {
        if (answering) handler.postDelayed(answer, delayMs);
    }

    /** Drops an answer not yet given (a measurement the app stopped). */
    public void cancel(Runnable answer) {
        handler.removeCallbacks(answer);
    }

    public static void addConnectionListener(IntConsumer listener) {
        connectionListeners.add(listener);
    }

    /** Sets the connection state and tells the connection listeners, on the main looper. */
    public void setConnectionState(int state) {
        connectionState = state;
        for (IntConsumer listener : connectionListeners) {
            handler.post(() -> listener.accept(state));
        }
    }
}
