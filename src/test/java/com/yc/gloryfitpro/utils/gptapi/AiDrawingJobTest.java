package com.yc.gloryfitpro.utils.gptapi;

import static com.yc.gloryfitpro.ui.activity.scan.WatchJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.yc.gloryfitpro.ui.activity.main.home.ChatGptJobsTest;
import com.yc.gloryfitpro.ui.activity.scan.WatchJobs;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInWatch;
import standin.server.AiService;

/**
 * J48 (no screen of the first commit reaches it): the draw styles and a drawing from the stand-in
 * AI service, then a drawing over the day's free quota.
 */
@RunWith(RobolectricTestRunner.class)
public class AiDrawingJobTest {
    private final WatchJobs jobs = new WatchJobs();
    private final Object[] result = new Object[2];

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

    private void draw(String prompt) {
        PictureRequestBody body = new PictureRequestBody();
        body.setContent(prompt);
        result[0] = null;
        GptApiUtils.getInstance().aiImageWithBodyV3Overseas(body, new AIPictureCallback() {
            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }

            @Override
            public void onFail(int code, String message) {
                result[0] = code;
            }
        });
        waitFor(() -> result[0] != null);
    }

    @Test
    public void stylesAndDrawing() {
        ChatGptJobsTest.aiReady(jobs);
        GptApiUtils.getInstance().getAIWatchStyleOverseas(0, new AISimpleCallback() {
            @Override
            public void onSuccess(String styles) {
                result[1] = styles;
            }
        });
        waitFor(() -> result[1] != null);
        assertTrue((String) result[1], ((String) result[1]).contains("Watercolour"));

        draw("a red cat on a hill");
        assertTrue(result[0] instanceof File);
        assertEquals(466, BitmapFactory.decodeFile(((File) result[0]).getPath()).getWidth());

        jobs.server.ai.dailyDrawings = 0;
        draw("a blue dog");
        assertEquals(AiService.QUOTA_USED_UP, result[0]);
    }
}
