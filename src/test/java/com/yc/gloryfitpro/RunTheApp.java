package com.yc.gloryfitpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.gloryfitpro.testing.StandInServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInWatch;
import standin.server.StandInServer;

/**
 * The README's run of the app: the stand-in server and watch (named on the host's Bluetooth), the launcher, a new
 * user's first steps (consent, skip login, the background-running advice); writes what each screen shows (texts,
 * PNG) to target/run. Not a test: run only with -Dtest=RunTheApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunTheApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File("target/run");

    @Test
    public void run() throws Exception {
        StandInServers.trust();
        StandInServer server = StandInServers.start();
        StandInWatch.reset();
        BluetoothAdapter bluetooth = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth.getRemoteDevice(StandInWatch.get().address)).setName(StandInWatch.get().name); // so a watch can be bound
        out.mkdirs();
        Activity screen = follow(null, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        write(screen, "screen");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick(); // the consent dialog
        screen.findViewById(R.id.jump).performClick();
        screen = follow(screen, null);
        screen.findViewById(R.id.but_next).performClick(); // the first-open advice on running in the background
        write(follow(screen, null), "main");
        StandInServers.stop(server);
    }

    /** Starts the intent, lets the app settle (3 s of main looper, its clock and background work), follows the next. */
    private Activity follow(Activity current, Intent next) throws Exception {
        do {
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
            }
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        } while ((next = shadowOf(app).getNextStartedActivity()) != null);
        return current;
    }

    private void write(Activity activity, String name) throws Exception {
        List<View> windows = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(d -> windows.add(d.getWindow().getDecorView()));
        StringBuilder texts = new StringBuilder();
        windows.forEach(window -> texts(window, texts));
        System.out.print("== " + name + ": " + activity.getClass().getSimpleName() + " ==\n" + texts);
        Files.writeString(new File(out, name + ".txt").toPath(), texts);
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            View root = windows.get(0);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (View window : windows.subList(1, windows.size())) {
                canvas.drawARGB(0x99, 0, 0, 0); // the dim behind a dialog
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } catch (Throwable e) {
            System.out.println("(no " + name + ".png: native graphics did not load: " + e + ")");
        }
    }

    /** Shown texts (or hints) in tree order, but none off the window or under an opaque later sibling. */
    private static void texts(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence line = text.length() > 0 ? text.getText() : TextUtils.isEmpty(text.getHint()) ? null : "hint: " + text.getHint();
            if (line != null) {
                texts.append(line.toString().replace('\n', ' ')).append('\n');
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!covered((ViewGroup) view, i)) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a later shown sibling with an opaque background lies over all of the child (a tab left unhidden, say). */
    private static boolean covered(ViewGroup group, int index) {
        Rect child = new Rect(), above = new Rect();
        group.getChildAt(index).getHitRect(child);
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            view.getHitRect(above);
            if (view.isShown() && view.getBackground() != null && view.getBackground().getOpacity() == PixelFormat.OPAQUE
                    && above.contains(child)) {
                return true;
            }
        }
        return false;
    }
}
