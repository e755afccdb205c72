/*
 * Sends ECG recordings to a remote algorithm service over HTTP and hands the parsed replies back
 * to callers through NetBaseListener. getAvghr and getEcgHeart each build a GetAvghrRequest
 * holding a timestamp and an AvghrBean with a device identifier and the recording's ECG values,
 * then call doPost on an RxJava IO thread. doPost signs the JSON of the request content with
 * SignUtils and SignEcgUtils.KEY. It then posts the JSON of the whole request with the signature
 * in a header and returns the body text or an empty string. The reply is parsed with Gson on the
 * Android main thread, where the listener gets one success or failed call. One shared instance is
 * obtained through getInstance.
 */
package com.yc.gloryfitpro.jianyou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.jianyou.request.AvghrBean;
import com.yc.gloryfitpro.jianyou.result.BaseResult;
import com.yc.gloryfitpro.jianyou.result.GetAvghrRequest;
import com.yc.gloryfitpro.jianyou.result.GetAvghrResponse;
import com.yc.gloryfitpro.jianyou.result.GetEcgHeartResponse;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.utesdk.bean.EcgInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 心电数据 的请求
 */
public class ECGHttpPostUtils {
    /**
     * Holds the Context passed to the first getInstance call; later calls keep this one and ignore
     * their argument.
     */
    private Context mContext;
    private static ECGHttpPostUtils instance;

    /**
     * Creates the instance lazily on first use and returns that same instance afterwards.
     */
    public static ECGHttpPostUtils getInstance(Context mContext) {
        if (null == instance) {
            instance = new ECGHttpPostUtils(mContext);
        }
        return instance;
    }

    private ECGHttpPostUtils(Context mContext) {
        this.mContext = mContext;
    }

    //基路径
    private final String elBaseUrl = "http://ecg-algorithm.example/algm/";

    //获取平均心率
    private final String averageHeart = elBaseUrl + "getway/algorithm/getAvghr";
    //获取心电心率
    private final String ecgHeart = elBaseUrl + "getway/algorithm/getEcgHr";
    //心电心率数据归档
    private final String getHeartRateArchiving = elBaseUrl + "getway/algorithm/getHeartRateArchiving";
    //手环数据归档
    private final String getChangeData = elBaseUrl + "getway/algorithm/getChangeData";
    //原始数据归档
    private final String getSensorData = elBaseUrl + "getway/algorithm/getSensorData";

    //region 获取 平均心率


    /**
     * @Description : 获取平均心率
     */
    @SuppressLint("CheckResult")
    public void getAvghr(EcgInfo ecgData, NetBaseListener<GetAvghrResponse> listener) {
        // The emitted 0 only starts the chain. map runs the request building and the blocking
        // network call on Schedulers.io(), and observeOn moves the subscribe callback to the main
        // thread, so listener methods run there.
        Flowable.just(0)
                .subscribeOn(Schedulers.io())
                .map(integer -> {
                    GetAvghrRequest request = new GetAvghrRequest();
                    long timeStamp = CalendarUtil.getTimeStamp();
                    UteLog.d("建友心电 时间戳 请求 = " + timeStamp);
                    request.setTimestamp(timeStamp);

                    AvghrBean bean = new AvghrBean();
                    // The identifier sent here is the last connected device address from SPUtil.
                    bean.setImei(SPUtil.getInstance().getLastConnectDeviceAddress());
                    // Fs and ecgId are fixed values; only the ECG array and the device identifier
                    // vary between calls.
                    bean.setFs(2);
                    bean.setEcgId("1");
                    bean.setEcg(ecgData.getRealEcgValueArray());

                    request.setContent(bean);

                    Gson gson = new Gson();
                    // Only the content bean is serialized here, and that string is what doPost
                    // signs. The posted body is the whole request, including the timestamp, so the
                    // signature covers the content but not the timestamp.
                    String json = gson.toJson(request.getContent());

                    UteLog.d("建友心电 平均心率 请求 = " + json);
                    String result = doPost(averageHeart, request, json);
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    UteLog.d("建友心电 平均心率返回的数据原始 = " + result);
                    // doPost returns an empty string, not null, on a failed post. Gson parses that
                    // empty string to null, so the toString call below throws and the catch ends
                    // in the generic failed callback.
                    if (null != result) {
                        try {
                            Gson gson = new Gson();
                            GetAvghrResponse getAvghrResponse = gson.fromJson(result, GetAvghrResponse.class);
                            UteLog.d("建友心电 平均心率返回 = " + getAvghrResponse.toString());
                            // A code of 0 counts as success. Any other code passes the parsed
                            // response itself to failed, and the early returns stop the generic
                            // failure below from sending a second callback.
                            if (getAvghrResponse.getCode() == 0) {
                                if (listener != null) {
                                    listener.success(getAvghrResponse);
                                    return;
                                }
                            } else {
                                if (listener != null) {
                                    listener.failed(getAvghrResponse);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            UteLog.d("建友心电 平均心率  e = " + e);
                        }
                        // Reached after a parse or logging exception, and also whenever listener
                        // is null. The null check then skips the call, so each request reports at
                        // most once.
                        if (listener != null) {
                            listener.failed(new BaseResult(false));
                        }

                    }
                }).isDisposed();
    }
    //endregion


    //region 获取 心电心率
    /**
     * @Description :获取 心电心率
     */
    @SuppressLint("CheckResult")
    public void getEcgHeart(EcgInfo ecgData, NetBaseListener<GetEcgHeartResponse> listener) {
        Flowable.just(0)
                .subscribeOn(Schedulers.io())
                .map(integer -> {
                    GetAvghrRequest request = new GetAvghrRequest();
                    long timeStamp = CalendarUtil.getTimeStamp();
                    UteLog.d("建友ECG）心率 时间戳 请求 = " + timeStamp);
                    request.setTimestamp(timeStamp);

                    AvghrBean bean = new AvghrBean();
                    // Unlike getAvghr, the device identifier here comes from the IMEI stored in
                    // SPDao.
                    bean.setImei(SPDao.getInstance().getIMEI());
                    bean.setFs(2);
                    bean.setEcgId("1");
                    bean.setEcg(ecgData.getRealEcgValueArray());

                    request.setContent(bean);

                    Gson gson = new Gson();
                    String json = gson.toJson(request.getContent());


                    UteLog.d("建友ECG）心率 ECG）心率 请求 = " + json);
                    String result = doPost(ecgHeart, request, json);
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    UteLog.d("建友心电 ECG）心率返回的数据原始 = " + result);
                    if (null != result) {
                        try {
                            Gson gson = new Gson();
                            GetEcgHeartResponse getAvghrResponse = gson.fromJson(result, GetEcgHeartResponse.class);
                            UteLog.d("建友心电 ECG）心率返回 = " + getAvghrResponse.toString());
                            if (getAvghrResponse.getCode() == 0) {
                                if (listener != null) {
                                    listener.success(getAvghrResponse);
                                    return;
                                }
                            } else {
                                // A non-zero code is rewrapped into a BaseResult built from the
                                // response's status, its code as text and its message. The return
                                // that follows runs even without a listener, so the generic
                                // failure below never runs in this case.
                                if (listener != null) {
                                    listener.failed(new BaseResult(getAvghrResponse.isStatus(), "" + getAvghrResponse.getCode(), getAvghrResponse.getMsg()));
                                }
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            UteLog.d("建友心电 ECG）心率  e = " + e);
                        }
                        // Reached after an exception during parsing or logging, or when code was 0
                        // and no listener is set.
                        if (listener != null) {
                            listener.failed(new BaseResult(false));
                        }

                    }
                }).isDisposed();
    }
    //endregion


    /**
     * POST请求
     *
     * @param requestURL 请求网址
     * @return 服务器返回数据
     */
    private String doPost(final String requestURL, GetAvghrRequest getAvghrRequest, String signContent) {
        // The body and the signature are built before the try block, so an exception from Gson or
        // SignUtils leaves doPost instead of being caught below.
        HttpURLConnection conn = null;
        String param = new Gson().toJson(getAvghrRequest);
        UteLog.i("接口--doPost--requestURL=" + requestURL + ",param=" + param);
        String sign = SignUtils.getSign(signContent, SignEcgUtils.KEY);
        UteLog.i("sign=" + sign);
        try {

            URL url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            // 50 * 1000 milliseconds gives a 50-second connect timeout.
            conn.setConnectTimeout(50 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            // The orgCard and sign headers go with every post; the service receives the signature
            // in a header rather than in the body.
            conn.setRequestProperty("orgCard", "algm");
            conn.setRequestProperty("sign", sign);
            // Output is enabled before connect, the body is written after it, and reading the
            // response code below completes the exchange.
            conn.connect();
            // An empty param skips writing the body entirely.
            if (!TextUtils.isEmpty(param)) {
                OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
                out.write(param);
                out.flush();
                out.close();
            }

            // Only HTTP 200 yields a body. Any other status returns an empty string, and so does
            // any exception caught below.
            int code = conn.getResponseCode();
            UteLog.i("postData RETURN code=" + code);
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream ins = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                StringBuilder response = new StringBuilder();
                String readLine;
                // readLine strips line terminators, so a multi-line body is joined into one
                // string. For example, "{\"code\":0," and "\"msg\":\"ok\"}" become a single JSON
                // text.
                while ((readLine = reader.readLine()) != null) {
                    response.append(readLine);
                }
                String postData = response.toString();
                UteLog.i("postData RETURN DATA=" + postData);
                return postData;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            UteLog.i("HttpUtil E1=" + e);
        } finally {
            // Runs on every path, including the successful return, so the connection is released
            // once the body has been read.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }


}
