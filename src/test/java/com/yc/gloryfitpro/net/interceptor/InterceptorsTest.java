/*
 * Runs each interceptor in a real OkHttp client whose last interceptor answers every call with one
 * canned response. The test thus sees the request as the interceptor left it, and the interceptor
 * sees the response it must react to. ElbpTokenInterceptor is checked for adding the stored token
 * and for posting EventBus refresh or activate events on error codes. StravaTokenInterceptor is
 * checked for its bearer header, and ResponseInterceptor for turning HTTP errors into
 * ApiException.
 */
package com.yc.gloryfitpro.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.exceptions.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    /**
     * The last request that reached the canned network; each call overwrites it.
     */
    private Request sent;
    private final List<Integer> elbpEvents = new ArrayList<>();

    /**
     * Called by EventBus only while this object is registered; records each event's type in
     * arrival order.
     */
    @Subscribe
    public void onElbpEvent(EventBusRefreshElbpToken event) {
        elbpEvents.add(event.type);
    }

    /** A client whose network is one canned answer; the request that reached it is kept in sent. */
    private OkHttpClient client(Interceptor interceptor, int code, String body) {
        // Added after the tested interceptor, so it acts as the network. It never calls proceed
        // and answers with the given code and body.
        return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
    }

    private static void call(OkHttpClient client, String url) throws IOException {
        // The body is never read; closing the response releases it.
        client.newCall(new Request.Builder().url(url).build()).execute().close();
    }

    @Test
    public void elbpCallsCarryTheTokenAndReportTokenAndDeviceErrors() throws IOException {
        SPDao.getInstance().setElToken("el-token");
        EventBus.getDefault().register(this);
        try {
            // The stored token goes into the token header. The error code I01A07 in a false status
            // must post the refresh event, the first one expected below.
            call(client(new ElbpTokenInterceptor(), 200, "{\"status\":false,\"code\":\"I01A07\"}"),
                    "https://api.aicaring.com/api/v0/health/bp/measurement");
            assertEquals("el-token", sent.header("token"));

            OkHttpClient unregistered = client(new ElbpTokenInterceptor(), 200, "{\"status\":false,\"code\":\"I01A10\"}");
            call(unregistered, "https://api.aicaring.com/api/v0/health/bp/model");
            // A call outside that API gets no token header, and its error body posts no event,
            // since only two events are expected.
            call(unregistered, "https://www.vendor.example/ci3/index.php/api/user/getuser");
            assertNull(sent.header("token"));
            assertEquals(Arrays.asList(EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH,
                    EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE), elbpEvents);
        } finally {
            // Unregistering in finally keeps a failed assert from leaving this object subscribed
            // to the default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void stravaApiCallsCarryTheBearerTokenWhenOneIsKept() throws IOException {
        OkHttpClient strava = client(new StravaTokenInterceptor(), 201, "{}");
        // With no token kept, no Authorization header is added.
        SPDao.getInstance().setStravaAccessToken("");
        call(strava, "https://www.strava.com/api/v3/activities");
        assertNull(sent.header("Authorization"));

        SPDao.getInstance().setStravaAccessToken("s-token");
        call(strava, "https://www.strava.com/api/v3/activities");
        assertEquals("Bearer s-token", sent.header("Authorization"));
        // The token endpoint never carries the bearer header, even when a token is kept.
        call(strava, "https://www.strava.com/oauth/token");
        assertNull(sent.header("Authorization"));
    }

    @Test
    public void httpErrorsBecomeApiExceptionsWithTheUsersMessage() throws IOException {
        // A 200 passes through without an exception.
        call(client(new ResponseInterceptor(), 200, "{}"), "https://www.vendor.example/ci3/index.php/api/user/getuser");
        try {
            call(client(new ResponseInterceptor(), 503, "busy"), "https://www.vendor.example/ci3/index.php/api/user/getuser");
            fail();
        } catch (ApiException e) {
            // The code is the HTTP status, and the message is the user's text for it, here the
            // server-busy text.
            assertEquals(503, e.getCode());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_is_busy), e.getMessage());
        }
    }
}
