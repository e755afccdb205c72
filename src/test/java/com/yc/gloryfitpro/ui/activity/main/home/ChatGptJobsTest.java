package com.yc.gloryfitpro.ui.activity.main.home;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.adapter.main.home.ChatGptAdapter;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

import standin.StandInWatch;
import utefor.ChatGptManager;

/**
 * J46: a question typed on the chat screen or spoken on the watch, answered by the stand-in AI
 * service and kept; then no watch bound, quota used up and a service error.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGptJobsTest {
    private static int watches;
    private final WatchJobs jobs = new WatchJobs();

    @BeforeClass
    public static void trust() throws Exception {
        WatchJobs.trust();
    }

    @Before
    public void start() throws Exception {
        jobs.start();
        // The AI SDK keeps its state for the process; a new address makes it initialise again.
        StandInWatch.get().address = String.format("C0:FF:EE:00:01:%02X", ++watches);
    }

    @After
    public void stop() throws Exception {
        jobs.stop();
    }

    /** A bound watch that reports the AI assistant, registered with the AI service. */
    public static void aiReady(WatchJobs jobs) {
        StandInWatch.get().put("function_8", RkSupportUtils.CHAT_GPT);
        jobs.bindAndConnect();
        String mac = StandInWatch.get().address;
        waitFor(() -> GptApiUtils.getInstance().isInitSuccess() && jobs.server.ai.watches.containsKey(mac));
    }

    /** Types a question, sends it and waits until it is no longer answered; returns the answers shown. */
    public static String ask(ActivityController<?> screen, String question) {
        View root = screen.get().getWindow().getDecorView();
        ((TextView) root.findViewById(R.id.et_question)).setText(question);
        root.findViewById(R.id.bt_send).performClick();
        ChatGptAdapter shown = (ChatGptAdapter) ((RecyclerView) root.findViewById(R.id.mRecyclerView)).getAdapter();
        // The screen checks an open question once a second: the clock moves on while waiting.
        String thinking = screen.get().getString(R.string.chat_gpt_thinking);
        for (int i = 0; i < 200 && (open(shown.getItem(shown.getItemCount() - 1)) || answers(root).contains(thinking)); i++) {
            LockSupport.parkNanos(25_000_000);
            WatchJobs.idleFor(250);
        }
        WatchJobs.idleFor(250);
        return answers(root);
    }

    private static boolean open(ChatGptDao last) {
        return !last.getIsEnded() && last.getReplyState() < 2;
    }

    static String answers(View root) {
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_answer)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void typedQuestionIsAnsweredAndKept() {
        aiReady(jobs);
        ActivityController<ChatGPTActivity> screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        assertTrue(ask(screen, "What is 2+3?").contains("2+3 = 5"));
        screen.destroy();

        List<ChatGptDao> kept = GreenDaoHelper.getInstance().queryAllChatGptDao(1);
        assertEquals("What is 2+3?", kept.get(kept.size() - 1).getQuestion());
        screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        WatchJobs.idle();
        String shown = answers(screen.get().getWindow().getDecorView());
        assertTrue(shown, shown.endsWith("2+3 = 5\n"));
        assertEquals(2, kept.get(0).getRole());
    }

    @Test
    public void aQuestionSpokenOnTheWatchIsAnswered() {
        aiReady(jobs);
        ActivityController<ChatGPTActivity> screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        // Robolectric's codec hands the voice on as it is, so the watch sends audio the service knows.
        ChatGptManager.getInstance().voiceRecorded(jobs.server.ai.say("What is 4+4?"));
        View root = screen.get().getWindow().getDecorView();
        waitFor(() -> answers(root).contains("4+4 = 8"));
        List<ChatGptDao> kept = GreenDaoHelper.getInstance().queryAllChatGptDao(1);
        assertEquals("What is 4+4?", kept.get(kept.size() - 1).getQuestion());
    }

    @Test
    public void noWatchQuotaAndServiceErrors() {
        ActivityController<ChatGPTActivity> screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        long count = GreenDaoHelper.getInstance().getChatGptDaoCount();
        ask(screen, "Hello");
        assertEquals(screen.get().getString(R.string.chat_gpt_not_ready), ShadowToast.getTextOfLatestToast());
        assertEquals(count, GreenDaoHelper.getInstance().getChatGptDaoCount());
        screen.destroy();

        aiReady(jobs);
        screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        String noAnswer = screen.get().getString(R.string.chat_gpt_no_answer);
        jobs.server.ai.dailyChats = 0;
        assertTrue(ask(screen, "Hello").contains(noAnswer));
        jobs.server.ai.dailyChats = 20;
        assertTrue(ask(screen, "1+1").contains("1+1 = 2"));
        // The service refuses the watch (as after losing its registration).
        jobs.server.ai.watches.clear();
        assertTrue(ask(screen, "2*4").endsWith(noAnswer + "\n"));
    }
}
