package com.yc.gloryfitpro.net.interceptor;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.net.exceptions.BaseException;
import com.yc.gloryfitpro.net.exceptions.NetErrorMessageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call and turns an HTTP status other than 200 (or Strava's 201) into an ApiException
 * carrying the user's message, which reaches the observer's onError.
 */
public class ResponseInterceptor implements Interceptor {
    private static final String TAG = "ResponseInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int code = response.code();
        UteLog.i(TAG, request.method() + " " + request.url() + " -> " + code);
        if (code != BaseException.NET_API_SUCCESS && code != BaseException.NET_STRAVA_API_SUCCESS) {
            response.close();
            throw new ApiException(code, NetErrorMessageUtils.getNetErrorMessage(code));
        }
        return response;
    }
}
