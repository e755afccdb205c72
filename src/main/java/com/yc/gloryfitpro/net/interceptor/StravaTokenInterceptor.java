package com.yc.gloryfitpro.net.interceptor;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the Strava access token (SPDao) as a bearer token with calls to Strava's API (/api/...);
 * the OAuth calls carry their credentials in the query instead.
 */
public class StravaTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        if ((host.equals("strava.com") || host.endsWith(".strava.com"))
                && request.url().encodedPath().startsWith("/api/")) {
            String token = SPDao.getInstance().getStravaAccessToken();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
        }
        return chain.proceed(request);
    }
}
