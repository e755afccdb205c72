package com.yc.gloryfitpro.jianyou;

import com.yc.gloryfitpro.jianyou.result.BaseJianYouResult;
import com.yc.gloryfitpro.jianyou.result.LocationLastResult;
import com.yc.gloryfitpro.jianyou.result.QueryFenceResult;
import com.yc.gloryfitpro.net.ApiV1;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The 4G platform has one entry point: each body names the platform call in its content (reqM and
 * path, e.g. "get" "devFence"), signed with SignUtils. The absolute URL overrides the base URL of
 * the Retrofit instance HttpModule builds.
 */
public interface JianYouServiceApi {

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<QueryFenceResult> queryFence(@Body RequestBody body);

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<BaseJianYouResult> addFence(@Body RequestBody body);

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<BaseJianYouResult> updataFence(@Body RequestBody body);

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<LocationLastResult> queryLastLocation(@Body RequestBody body);

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<LocationLastResult> queryLastLocationList(@Body RequestBody body);

    @POST(ApiV1.JIAN_YOU_URL)
    Observable<BaseJianYouResult> getHealthData(@Body RequestBody body);
}
