/*
 * Builds Retrofit service interfaces on top of OkHttp. provideServiceApi and
 * provideJianYouServiceApi each create a fresh OkHttpClient and Retrofit, so the two services
 * share timeouts, interceptors, base URL and converters but not a client instance or its
 * connection pool.
 */
package com.yc.gloryfitpro.net.http;

import com.yc.gloryfitpro.jianyou.JianYouServiceApi;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.interceptor.ElbpTokenInterceptor;
import com.yc.gloryfitpro.net.interceptor.ResponseInterceptor;
import com.yc.gloryfitpro.net.interceptor.StravaTokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpModule {
    private final int CONNECT_TIMEOUT = 15;
    private final int READ_TIMEOUT = 15;
    private final int WRITE_TIMEOUT = 15;

    /**
     * Every request gets 15-second connect, read and write limits. Interceptors run in the order
     * they are added, so both token interceptors act on the request before ResponseInterceptor
     * sees it.
     */
    private OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new ElbpTokenInterceptor());
        builder.addInterceptor(new StravaTokenInterceptor());
        builder.addInterceptor(new ResponseInterceptor());
        return builder.build();
    }

    /**
     * The RxJava2 adapter lets interface methods return RxJava 2 types, and the Gson converter
     * turns JSON bodies into the result classes. Relative endpoint paths resolve against the base
     * URL, which must end with a slash.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()

                .baseUrl("https://www.vendor.example/ci3/index.php/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public NetServiceApi provideServiceApi() {
        OkHttpClient okHttpClient = provideOkHttpClient();
        Retrofit retrofit = provideRetrofit(okHttpClient);
        NetServiceApi serviceApi = retrofit.create(NetServiceApi.class);
        return serviceApi;
    }

    public JianYouServiceApi provideJianYouServiceApi() {
        OkHttpClient okHttpClient = provideOkHttpClient();
        Retrofit retrofit = provideRetrofit(okHttpClient);
        JianYouServiceApi serviceApi = retrofit.create(JianYouServiceApi.class);
        return serviceApi;
    }
}
