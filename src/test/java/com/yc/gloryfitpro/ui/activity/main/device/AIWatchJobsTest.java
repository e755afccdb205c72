/*
 * Drives the AI watch face screen, opened from tile 0 of the general settings grid. The test draws
 * with two styles and reads back the face the StandInWatch keeps by its colour. It then sets the
 * server's daily drawing count to zero, switches to a second model and back, and checks each
 * refusal toast and that the chosen style is kept. The click and draw helpers lay out a list
 * before tapping it, and type a prompt before tapping draw.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGptJobsTest;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.adapter.main.home.LargeModeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInWatch;

/**
 * The AI watch face from the watch's settings: two prompts drawn in two styles by the stand-in
 * AI service reach the watch; an empty prompt, the day's drawings used up and a model without
 * service are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AIWatchJobsTest {
    private final WatchJobs jobs = new WatchJobs();

    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        jobs.start();
        StandInWatch.get().address = "C0:FF:EE:00:03:01";
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    private static void click(RecyclerView list, int position) {
        // Sizes the list to a 1000 by 1000 box first; without a layout pass
        // findViewHolderForAdapterPosition has no holder for the position and returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void draw(AIWatchActivity screen, String prompt) {
        ((TextView) screen.findViewById(R.id.et_prompt)).setText(prompt);
        // The prompt is set before the tap because the draw button reads it at the tap. A single
        // space is the blank prompt the first check expects to be refused.
        screen.findViewById(R.id.bt_draw).performClick();
    }

    /** The colour of the watch face the stand-in watch keeps (the service paints in the style's colour). */
    private static int watchFace() {
        Bitmap face = StandInWatch.get().get("customWatchFace", null);
        // Masking with 0xFFFFFF drops the alpha byte, so an opaque pixel 0xFF6FA8DC reads as
        // 0x6FA8DC. With no face kept the method returns 0, which matches neither colour the test
        // waits for.
        return face == null ? 0 : face.getPixel(10, 10) & 0xFFFFFF;
    }

    @Test
    public void drawingsInTwoStylesReachTheWatch() {
        ChatGptJobsTest.aiReady(jobs);
        GeneralSettingActivity device = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        click((RecyclerView) ((ViewGroup) device.findViewById(R.id.ll_content)).getChildAt(1), 0);
        AIWatchActivity screen = Robolectric.buildActivity(AIWatchActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
        RadioGroup styles = screen.findViewById(R.id.rg_style);
        // Four style buttons appear once the styles load, so the clicks on children 0 and 1 only
        // happen after this wait.
        waitFor(() -> styles.getChildCount() == 4);

        draw(screen, " ");
        assertEquals(screen.getString(R.string.ai_watch_prompt_empty), ShadowToast.getTextOfLatestToast());
        styles.getChildAt(0).performClick();
        draw(screen, "a red cat on a hill");
        // Each drawing is awaited by the colour that reaches the watch: style 0 gives 0x6FA8DC and
        // style 1 gives 0x999999. The second wait therefore proves the second face replaced the
        // first.
        waitFor(() -> watchFace() == 0x6FA8DC);
        styles.getChildAt(1).performClick();
        draw(screen, "a blue dog");
        waitFor(() -> watchFace() == 0x999999);
        waitFor(() -> screen.getString(R.string.ai_watch_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The style kept after tapping child index 1 is "2", one more than that index.
        assertEquals("2", SPDao.getInstance().getCurrentAIWatchStyle());

        // With the server's dailyDrawings at zero, the next draw must be refused with a toast
        // containing "used up".
        jobs.server.ai.dailyDrawings = 0;
        draw(screen, "a green tree");
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("used up"));
        // The other model has no service here.
        RecyclerView models = screen.findViewById(R.id.rv_large_mode);
        click(models, 1);
        // Checks the second model's isUsed flag right after the tap, before a draw is tried on it.
        assertTrue(((LargeModeAdapter) models.getAdapter()).getItem(1).isUsed());
        draw(screen, "a green tree");
        assertEquals(screen.getString(R.string.chat_gpt_not_ready), ShadowToast.getTextOfLatestToast());
        // Back on the first model, its styles come again with the kept one chosen.
        click(models, 0);
        waitFor(() -> styles.getChildCount() == 4);
        // Child 1 is checked again after the return to the first model, which matches the style
        // stored earlier.
        assertTrue(((RadioButton) styles.getChildAt(1)).isChecked());
    }
}
