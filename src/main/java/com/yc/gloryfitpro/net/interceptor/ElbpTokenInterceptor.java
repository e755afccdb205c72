package com.yc.gloryfitpro.net.interceptor;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.bp.elbp.ElbpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For the blood-pressure (ELBP) service only: sends the token its login gave (SPDao) in the "token"
 * header, and hands the error code of an answer to ElbpUtils, which asks for a new token or for the
 * watch's algorithm activation.
 */
public class ElbpTokenInterceptor implements Interceptor {
    public static final String ELBP_HOST = "api.aicaring.com";
    public static final String TOKEN_HEADER = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ELBP_HOST.equals(request.url().host())) {
            return chain.proceed(request);
        }
        String token = SPDao.getInstance().getElToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header(TOKEN_HEADER, token).build();
        }
        Response response = chain.proceed(request);
        try {
            JsonObject answer = JsonParser.parseString(response.peekBody(64 * 1024).string()).getAsJsonObject();
            JsonElement code = answer.get("code");
            if (code != null && !code.isJsonNull()) {
                ElbpUtils.checkElbpCode(code.getAsString());
            }
        } catch (RuntimeException notJson) {
            // an answer without a JSON object carries no ELBP code
        }
        return response;
    }
}
