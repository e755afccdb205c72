/*
 * Drives the AI agent screens under Robolectric. One test calls ChatGptJobsTest.aiReady first,
 * reaches the agent list from the general settings grid, opens the first agent and checks the
 * chat's reply. The other opens the list with nothing prepared and expects an empty list and an
 * error toast. Each test runs between WatchJobs.start and stop, and each gets a different watch
 * address.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGptJobsTest;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;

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
 * The agents the stand-in AI service offers, and a chat with one; without a bound watch the
 * list stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AIAgentJobsTest {
    /**
     * Static, so it keeps counting across the test instances of this class and no two tests reuse
     * an address.
     */
    private static int watches;
    private final WatchJobs jobs = new WatchJobs();

    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        jobs.start();
        // The pre-increment runs before formatting, so the first test's address ends in 01 and the
        // second's in 02; %02X writes two uppercase hex digits, so a count of 10 gives 0A.
        StandInWatch.get().address = String.format("C0:FF:EE:00:02:%02X", ++watches);
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    @Test
    public void agentListAndChat() {
        // The first visit right after binding lists the agents.
        ChatGptJobsTest.aiReady(jobs);
        // The watch's settings show the agents' tile on a watch with the AI assistant.
        GeneralSettingActivity device = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        // The second child of ll_content is the function grid. It is measured and laid out by hand
        // because findViewHolderForAdapterPosition returns null for a position that has no
        // laid-out view.
        RecyclerView functions = (RecyclerView) ((ViewGroup) device.findViewById(R.id.ll_content)).getChildAt(1);
        functions.measure(0, 0);
        functions.layout(0, 0, 1000, 1000);
        // The AI watch face's tile comes first.
        functions.findViewHolderForAdapterPosition(1).itemView.performClick();
        AIAgentActivity list = Robolectric.buildActivity(AIAgentActivity.class, shadowOf(device).getNextStartedActivity()).setup().get();
        RecyclerView grid = list.findViewById(R.id.mAiAgentRecyclerView);
        // The agents load off the test thread, so the test polls until three item views exist
        // before it reads the first name.
        waitFor(() -> grid.getChildCount() == 3);
        TextView first = grid.getChildAt(0).findViewById(R.id.tv_agent_name);
        assertEquals("Translator", first.getText().toString());

        grid.getChildAt(0).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        // The answers come back as one string, and the assert prints them in full if the echoed
        // message is missing.
        String answers = ChatGptJobsTest.ask(Robolectric.buildActivity(AIAgentChatActivity.class, chat).setup(), "Good morning");
        assertTrue(answers, answers.contains("You said: Good morning"));
    }

    @Test
    public void noWatchShowsNoAgents() {
        // No aiReady call is made and no watch is bound, unlike agentListAndChat, so the load must
        // end with no items and the unknown-error toast.
        AIAgentActivity list = Robolectric.buildActivity(AIAgentActivity.class).setup().get();
        WatchJobs.idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.mAiAgentRecyclerView)).getAdapter().getItemCount());
        assertEquals(list.getString(R.string.net_error_message_code_unknown), ShadowToast.getTextOfLatestToast());
    }
}
