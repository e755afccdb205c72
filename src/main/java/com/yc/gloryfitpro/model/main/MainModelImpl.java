/*
 * Carries out MainModel: reading the past week's motion frames from the watch, requesting app
 * updates and user info from the server, logging in to a blood-pressure service with the stored
 * profile, and re-activating a blood-pressure algorithm over the RK connection. syncAllHistoryData
 * runs on the calling thread and makes one Bluetooth request for the frame index, then one request
 * per frame. The server calls encrypt or sign a request string, wrap it with a formData helper
 * from BaseModel, and deliver the result on the main thread to the caller's observer, whose
 * subscription is added to the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.request.GetUserInfoRequest;
import com.yc.gloryfitpro.net.entity.request.elbp.LoginElbpRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import okhttp3.RequestBody;

public class MainModelImpl extends BaseModel implements MainModel {
    @Override
    public void syncAllHistoryData() {


        //获取一周前和当前时间的 秒
        int startTime = getSeconds(7 * 24);
        // getSeconds(7 * 24) subtracts 168 hours, or 604800 seconds, from now. With now at
        // 2,000,000 the window runs from 1,395,200 to 2,000,000.
        int endTime = getSeconds(0);

        MotionFrameIndexRequest motionFrameIndexRequest = new MotionFrameIndexRequest();
        motionFrameIndexRequest.setStartTime(startTime);
        motionFrameIndexRequest.setEndTime(endTime);
        // Nothing is fetched unless the watch first returns an index for the window.
        Response<MotionFrameIndex> motionFrameIndexResponse = getUteBleConnection().getMotionFrameIndex(motionFrameIndexRequest);
        if (motionFrameIndexResponse.isSuccess()) {
            MotionFrameIndex motionFrameIndex = motionFrameIndexResponse.getData();
            int lastIndex = motionFrameIndex.getLastIndex();
            // Indices run from 0 to lastIndex − 1, so a lastIndex of 3 requests frames 0, 1 and 2,
            // each with the same start and end time.
            for (int i = 0; i < lastIndex; i++) {
                Response<MotionFrame> motionFrameResponse = getUteBleConnection().getMotionFrame(startTime, endTime, i);
                if (motionFrameResponse.isSuccess()) {
                    UteLog.d("得到的数据 == I = " + i);
                    UteLog.d("得到的数据 == I = " + new Gson().toJson(motionFrameResponse.getData()));

                    // A frame with no data or no item list is skipped so that the following reads
                    // cannot hit a null.
                    if (motionFrameResponse.getData() == null || motionFrameResponse.getData().getFrameItemList() == null) {
                        continue;
                    }
                    int frameStartTime = motionFrameResponse.getData().getStartTime();

                    List<MotionFrame.FrameItem> frameItemList = motionFrameResponse.getData().getFrameItemList();
                    for (MotionFrame.FrameItem item : frameItemList) {
                        UteLog.e("得到的数据 == item - = " + new Gson().toJson(item));
                        int offset = item.getOffset();
                    }
                }
            }
        }
    }

    /**
     * Returns the current Unix time in seconds minus hour × 3600, so an hour of 0 gives the
     * present moment.
     */
    private int getSeconds(int hour) {
        return (int) (System.currentTimeMillis() / 1000) - (hour * 60 * 60);
    }

    @Override
    public void getAppUpdate(GetAppVersionRequest getAppVersionRequest, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> resultCallback) {
        // The request's toString is encrypted with the RSA public key before being wrapped as form
        // data.
        String encryptRequest = RSAUtils.encryptByPublicKeyForSplitForChinese(getAppVersionRequest.toString());
        RequestBody map = formData(encryptRequest);

        compositeDisposable.add(getNetServiceApi().getAppUpdate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void getUserInfo(int loginStatus, CompositeDisposable compositeDisposable, DisposableObserver<UserInfoResult> resultCallback) {
        // The app id is derived from the loginStatus passed in, while the openid and access token
        // are read from SPDao.
        GetUserInfoRequest getUserInfoRequest = new GetUserInfoRequest();
        String appId = LoginUtil.getAppID(loginStatus);
        String openID = SPDao.getInstance().getOpenID();
        String accessToken = SPDao.getInstance().getAccessToken();
        getUserInfoRequest.setAppid(appId);
        getUserInfoRequest.setOpenid(openID);
        getUserInfoRequest.setAccess_token(accessToken);

        // The filled request is signed with MD5Sig, not RSA-encrypted.
        String encryptLoginRequest = MD5Sig.encryptionContent(getUserInfoRequest.toString());

        RequestBody map = formData(encryptLoginRequest);
        compositeDisposable.add(getNetServiceApi().getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> resultCallback) {

        LoginElbpRequest loginElbpRequest = new LoginElbpRequest();

        String userId = SPDao.getInstance().getUserId();
        // If no user id is stored, a fixed id is used, so the account and the password derived
        // from it are the same for every user without one.
        if (TextUtils.isEmpty(userId)) {
            userId = "123456";
        }
        // A stored gender of true is sent as 1 and false as 0.
        int sex = SPDao.getInstance().getPersonageGender() ? 1 : 0;
        //身高
        int height = SPDao.getInstance().getPersonageHeight();
        //体重
        int weight = (int) SPDao.getInstance().getPersonageWeight();
        //出生年
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.US);
        // The birthday is estimated from the age alone: with current year Y and a stored age of
        // 30, the request carries (Y − 30)-01-01.
        int year = Integer.parseInt(dateFormat.format(new Date()));
        int birYear = year - SPDao.getInstance().getPersonageAge();
        String birthday = birYear + "-01-01";


        loginElbpRequest.setApp_key("YOUR_ELBP_APP_KEY");
        loginElbpRequest.setAccount(userId);
        // The password is the MD5 of a fixed prefix followed by the account id, so it can be
        // derived again from the id alone.
        loginElbpRequest.setPasswd(MD5Sig.md5("UTE" + userId));
        loginElbpRequest.setAccount_type(SPDao.getInstance().getBpAccountType());
        loginElbpRequest.setName(LoginUtil.getSurName());
        loginElbpRequest.setGender(sex);
        loginElbpRequest.setBirthday(birthday);
        loginElbpRequest.setHeight(height);
        loginElbpRequest.setWeight(weight);
        loginElbpRequest.setDescription(LoginUtil.getSurName());

        UteLog.e("恒爱登录 = request");
        // This body is built by formDataELbp from the plain toString, with no RSA encryption or
        // MD5Sig signing.
        RequestBody map = formDataELbp(loginElbpRequest.toString());
        compositeDisposable.add(getNetServiceApi().elBpLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(resultCallback));
    }

    @Override
    public void activeElbsAlgorithm() {
        // The observer only logs the result, so callers of this method get no outcome back.
        DisposableObserver<Boolean> observer = new BaseDisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                UteLog.d("恒爱血压算法重新激活 result = " + result);

            }
        };
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // The call goes through the RK connection, and a failed response becomes false in
            // place of the response's data.
            Response<Boolean> response = getUteBleConnectionRk().activeElbsAlgorithm();
            boolean result = false;
            if (response.isSuccess()) {
                result = response.getData();
            }

            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
                .isDisposed();
    }
}
