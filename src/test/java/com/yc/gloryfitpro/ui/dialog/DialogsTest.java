/*
 * Checks NoTitleDoubleDialog's button wiring, click routing in a BaseDialogBinding subclass, and
 * the self-dismissal of CustomAutoQuitDialog under Robolectric. The dialogs are built on a
 * ContextThemeWrapper over the application with AppTheme, so their layouts inflate with the app's
 * theme attributes.
 */
package com.yc.gloryfitpro.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityEcgDescribeBinding;
import com.yc.gloryfitpro.ui.dialog.device.BaseDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The shared dialogs route their buttons to the caller's listeners, and the notice closes itself. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Minimal subclass: init registers the back view and onClick records the view it receives, so
     * the test can see that the base class sends clicks to onClick.
     */
    static class BoundDialog extends BaseDialogBinding<ActivityEcgDescribeBinding> {
        View clicked;

        BoundDialog(Context context) {
            super(context, R.style.ActionSheetDialogStyle);
        }

        @Override
        public void init() {
            addClickListener(R.id.back);
        }

        @Override
        public void onClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void buttonsReachTheirListenersAndBoundDialogsRouteClicks() {
        NoTitleDoubleDialog dialog = new NoTitleDoubleDialog(context);
        dialog.show();
        // Holds the which code of the most recent button listener call.
        int[] which = {0};
        dialog.setPositiveButton("Yes", (d, w) -> which[0] = w);
        dialog.setNegativeButton("No", (d, w) -> which[0] = w);
        // The labels given to updateMessage replace the ones set with the listeners, so the
        // positive button reads Allow.
        dialog.updateMessage("Allow", "Not now", "Use location?");
        TextView positive = dialog.findViewById(R.id.bt_positive);
        assertEquals("Allow", positive.getText().toString());
        positive.performClick();
        // The positive listener receives BUTTON_POSITIVE as its which argument.
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        dialog.findViewById(R.id.bt_negative).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);

        BoundDialog bound = new BoundDialog(context);
        bound.show();
        bound.findViewById(R.id.back).performClick();
        // assertSame requires the very view the dialog holds, not just an equal one.
        assertSame(bound.findViewById(R.id.back), bound.clicked);
    }

    @Test
    public void autoQuitNoticeClosesItself() {
        // The 500 ms animation is set before create, and the message is set on the builder after
        // show.
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(context).setAnimDuration(500);
        CustomAutoQuitDialog notice = builder.create();
        notice.show();
        builder.setMessage("No network connection");
        assertTrue(notice.isShowing());
        // Three seconds of looper time is enough for the notice's own timer to dismiss it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(notice.isShowing());
    }
}
