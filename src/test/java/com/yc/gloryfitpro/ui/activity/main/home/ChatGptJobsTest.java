package com.yc.gloryfitpro.ui.activity.main.home;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.scan.DeviceConnectedActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.ui.adapter.main.home.ChatGptAdapter;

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
 * Questions spoken on the watch, answered back to the watch whether the chat screen is open
 * or not, and one typed on the screen, answered by the stand-in AI service and kept; then no watch
 * bound, quota used up and a service error.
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

    /**
     * The app running (its main service started, as the main screen does), then the stand-in
     * watch, which reports the AI assistant, bound through the search and pairing screens; the AI
     * service has registered it.
     */
    public static void aiReady(WatchJobs jobs) {
        Robolectric.buildService(MainService.class).create();
        StandInWatch watch = StandInWatch.get();
        watch.put("function_8", RkSupportUtils.CHAT_GPT);
        shadowOf(jobs.app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(watch.address)).setName(watch.name);
        jobs.login();
        SearchDeviceActivity search = Robolectric.buildActivity(SearchDeviceActivity.class).setup().get();
        WatchJobs.idle();
        ((ListView) search.findViewById(R.id.xListView)).performItemClick(null, 0, 0);
        Robolectric.buildActivity(DeviceConnectedActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        waitFor(() -> jobs.server.ai.watches.containsKey(watch.address));
        WatchJobs.settle();
    }

    /** What the app has sent the stand-in watch under that setting, as JSON. */
    public static String sent(String setting) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(StandInWatch.get().get(setting, ""));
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
    public void theWatchsQuestionsAreAnsweredOnTheWatchWithTheChatClosedOrOpen() {
        aiReady(jobs);
        // The chat screen is closed: the app still answers the watch.
        ChatGptManager.getInstance().voiceRecorded(jobs.server.ai.say("What is 7+7?"));
        waitFor(() -> sent("chatGptAnswer").contains("7+7 = 14"));

        // That question kept as a note goes to the watch's memo list when the chat screen opens.
        List<ChatGptDao> kept = GreenDaoHelper.getInstance().queryAllChatGptDao(1);
        ChatGptDao note = kept.get(kept.size() - 1);
        note.setIsNote(true);
        GreenDaoHelper.getInstance().saveChatGptDao(note);
        ActivityController<ChatGPTActivity> screen = Robolectric.buildActivity(ChatGPTActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        WatchJobs.idle();
        assertTrue(answers(root).contains("7+7 = 14"));
        waitFor(() -> StandInWatch.get().get("chatGptMemo", null) != null);
        assertTrue(sent("chatGptMemo").contains("\"question\":\"What is 7+7?\",\"answer\":\"7+7 = 14"));
        assertTrue(ask(screen, "What is 2+3?").contains("2+3 = 5"));
        kept = GreenDaoHelper.getInstance().queryAllChatGptDao(1);
        assertEquals("What is 2+3?", kept.get(kept.size() - 1).getQuestion());

        ChatGptManager.getInstance().voiceRecorded(jobs.server.ai.say("What is 100-1?"));
        waitFor(() -> answers(root).contains("100-1 = 99") && sent("chatGptAnswer").contains("100-1 = 99"));
        // Audio the service cannot make out: the watch is told recognition failed.
        ChatGptManager.getInstance().voiceRecorded(new byte[]{1, 2, 3, 4});
        waitFor(() -> sent("chatGptStatus").contains("6"));
        screen.destroy();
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
