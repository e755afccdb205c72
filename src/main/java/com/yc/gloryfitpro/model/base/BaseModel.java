/*
 * Common base for the app's models. It gives subclasses the HTTP service interfaces from the
 * application's HTTP module, the Bluetooth clients of two device SDKs and the GreenDao helper. It
 * also has builders that wrap a string into a form or JSON request body. The connection checks use
 * DevicePlatform to pick which SDK client to ask, so callers need not know which one is active.
 * downLoadFile makes a blocking HTTP call on the calling thread.
 */
package com.yc.gloryfitpro.model.base;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.jianyou.JianYouServiceApi;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.rksdk.UteBleClientRk;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import io.reactivex.ObservableEmitter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseModel {

    /**
     * Fetched from the application's HTTP module on each call rather than kept in a field.
     */
    protected NetServiceApi getNetServiceApi() {
        return MyApplication.getMyApp().getHttpModule().provideServiceApi();
    }

    protected JianYouServiceApi getJianYouServiceApi() {
        return MyApplication.getMyApp().getHttpModule().provideJianYouServiceApi();
    }

    public UteBleClient getUteBleClient() {
        return NadalSdkComponentImp.getInstance().getUteBleClient();
    }

    public UteBleConnection getUteBleConnection() {
        return getUteBleClient().getUteBleConnection();
    }

    public UteBleClientRk getUteBleClientRk() {
        return UteSdkComponentImp.getInstance().getRkSdkUteBleClient();
    }

    public UteBleConnectionRk getUteBleConnectionRk() {
        return getUteBleClientRk().getRkSdkUteBleConnection();
    }


    /**
     * Reaches the connection of the utesdk client held inside the Rk client, which is a different
     * type from the nadalsdk UteBleConnection returned by getUteBleConnection.
     */
    public com.yc.utesdk.ble.open.UteBleConnection getUteBleConnectionUteSdk() {
        return getUteBleClientRk().getUteBleClient().getUteBleConnection();
    }

    public DaoHelper getDaoHelper(){
        return GreenDaoHelper.getInstance();
    }

    /**
     * Wraps the value as a single multipart/form-data part named "content", the body shape most
     * requests in the login models and NetWorkModel post.
     */
    protected RequestBody formData(String  value){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("content", value);
        MultipartBody requestBody = builder.build();
        return  requestBody;
    }


    /**
     * Sends the value as raw JSON with no charset in the media type; jsonData below differs only
     * by declaring utf-8.
     */
    protected RequestBody formDataELbp(String  value){
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),value);
        return  requestBody;
    }

    public boolean isConnect(){
        if(DevicePlatform.getInstance().isRKPlatform()){
            return getUteBleClientRk().isConnected();
        }else {
            return getUteBleClient().isConnected();
        }
    }

    /**
     * Returns true when the active SDK reports no connection, and in that case also completes the
     * emitter so the stream ends; the local named connected holds the negated state.
     */
    public boolean isDisconnect(ObservableEmitter<Integer> observableEmitter){
        boolean connected;
        if(DevicePlatform.getInstance().isRKPlatform()){
            connected = !getUteBleClientRk().isConnected();
        }else {
            connected = !getUteBleClient().isConnected();
        }
        if(connected){
            observableEmitter.onComplete();
        }
        return connected;
    }


    /**
     * String.valueOf turns a null value into the four-character body "null" instead of failing.
     */
    protected RequestBody jsonData(String  value){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(value));
        return requestBody;
    }

    /** Fetches a file (a watch's language pack, watch face or firmware) to its path; 0 when it is saved. */
    public int downLoadFile(RequestDownLoad requestDownLoad) {
        // execute() blocks until the response arrives, so the caller must be off the Android main
        // thread; each call builds a new OkHttpClient.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(requestDownLoad.getUrl()).build()).execute()) {
            // A non-2xx status returns -1 before the target file is opened, so no file is created.
            if (!response.isSuccessful()) {
                return -1;
            }
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(new File(requestDownLoad.getFilePath()))) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop; each write copies at most
                // 8192 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            UteLog.e("BaseModel", "downLoadFile " + e);
            return -1;
        }
    }

}
