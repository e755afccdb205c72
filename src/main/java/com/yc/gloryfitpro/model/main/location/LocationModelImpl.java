/*
 * Builds and sends location, fence and health requests and hands each parsed reply to the caller's
 * observer on the Android main thread. getFriends encrypts a LoginPswRequest with MD5Sig and posts
 * it as form data to the net service. All other methods build a FenceBean or AddFenceBean, sign
 * the bean's JSON with SignUtils, wrap it with the signature and a timestamp, and post the JSON to
 * the JianYou service. Each subscription goes into the caller's CompositeDisposable, so disposing
 * it cancels requests still in flight.
 */
package com.yc.gloryfitpro.model.main.location;

import com.google.gson.Gson;
import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.jianyou.SignUtils;
import com.yc.gloryfitpro.jianyou.bean.AddFenceBean;
import com.yc.gloryfitpro.jianyou.bean.FenceBean;
import com.yc.gloryfitpro.jianyou.request.AddFenceRequest;
import com.yc.gloryfitpro.jianyou.request.JianYouQueryFenceRequest;
import com.yc.gloryfitpro.jianyou.result.BaseJianYouResult;
import com.yc.gloryfitpro.jianyou.result.LocationLastResult;
import com.yc.gloryfitpro.jianyou.result.QueryFenceResult;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.LoginPswRequest;
import com.yc.gloryfitpro.net.entity.result.FriendsResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.CalendarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no per-call state; orgId and functionConfigId are the only values shared across requests.
 */
public class LocationModelImpl extends BaseModel implements LocationModel {
    /**
     * In methods that take an imei argument, the argument shadows this constant.
     */
    public static final String imei = "869840066028340";

    /**
     * Sent only in the fence create and update bodies.
     */
    private String functionConfigId = "YOUR_FUNCTION_CONFIG_ID";
    /**
     * Placed in every JianYou request body, so it is also covered by each signature.
     */
    private String orgId = "YOUR_ORG_ID"; //  企业ID

    @Override
    public void getFriends(String appid, String openid, String access_token, CompositeDisposable compositeDisposable,
                           DisposableObserver<FriendsResult> disposableObserver) {
        // Uses a different backend from the rest of this class: the request's toString form is
        // passed through MD5Sig and sent as form data, with no SignUtils signature.
        LoginPswRequest request = new LoginPswRequest();
        request.setAppid(appid);
        request.setOpenid(openid);
        request.setAccess_token(access_token);
        String parameter = request.toString();
        String content = MD5Sig.encryptionContent(parameter);

        // Network work runs on the io scheduler and results return on the main thread, so the
        // observer may touch views directly.
        compositeDisposable.add(getNetServiceApi()
                .getFriends(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 查询围栏
     */
    @Override
    public void queryFence(String imei, CompositeDisposable compositeDisposable, DisposableObserver<QueryFenceResult> disposableObserver) {
        // Read once and reused as the wrapper timestamp; the signature does not cover it, because
        // only the bean's JSON is signed.
        long timeStamp = CalendarUtil.getTimeStamp();

        JianYouQueryFenceRequest request = new JianYouQueryFenceRequest();
        FenceBean fenceBean = new FenceBean();
        fenceBean.setImei(imei);
        // Path and method tell the JianYou service which operation is meant; the same devFence
        // path with "post" is used by both create and update.
        fenceBean.setReqM("get");
        fenceBean.setPath("devFence");
        fenceBean.setOrgId(orgId);

        // The signature is computed over the bean's JSON before wrapping, so any field set on the
        // bean after this line would make the signature stale.
        String beanStr = new Gson().toJson(fenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(fenceBean);
        request.setTimestamp(timeStamp);

        // The whole wrapper, holding the sign, the bean content and the timestamp, is serialized
        // as the request body.
        String parameter = new Gson().toJson(request);
        // Logs the full payload, signature included.
        UteLog.i("查询围栏--- devFence == " + parameter);

        // Added to the caller's CompositeDisposable; if it is already disposed, the new
        // subscription is disposed at once and the observer receives nothing.
        compositeDisposable.add(getJianYouServiceApi()
                .queryFence(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 创建围栏
     */
    @Override
    public void addFence(FamilyFriendBean friendBean, CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver) {
        long timeStamp = CalendarUtil.getTimeStamp();
        AddFenceRequest request = new AddFenceRequest();
        AddFenceBean addFenceBean = new AddFenceBean();
        // The device comes from the friend's watch IMEI, not from the imei constant.
        addFenceBean.setImei(friendBean.getWatchImei());
        addFenceBean.setReqM("post");
        addFenceBean.setPath("devFence");
        addFenceBean.setOrgId(orgId);
        addFenceBean.setAddress(friendBean.getAddress());
        addFenceBean.setFunctionConfigId(functionConfigId);
        addFenceBean.setLat(friendBean.getLat());
        addFenceBean.setLon(friendBean.getLon());
        addFenceBean.setName(friendBean.getName());
        // Location, name and radius are copied unchanged from the friend bean; no range or null
        // checks happen here.
        addFenceBean.setRadius(friendBean.getRadius());

        // All fields must be set before this line, or they fall outside what the signature covers.
        String beanStr = new Gson().toJson(addFenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(addFenceBean);
        request.setTimestamp(timeStamp);

        String parameter = new Gson().toJson(request);
        UteLog.i("新增围栏--- devFence == " + parameter);

        compositeDisposable.add(getJianYouServiceApi()
                .addFence(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 修改围栏
     */
    @Override
    public void updataFence(FamilyFriendBean friendBean, CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver) {
        long timeStamp = CalendarUtil.getTimeStamp();
        AddFenceRequest request = new AddFenceRequest();
        AddFenceBean addFenceBean = new AddFenceBean();
        // Built the same way as addFence; the call goes to a separate updataFence endpoint.
        addFenceBean.setImei(friendBean.getWatchImei());
        addFenceBean.setReqM("post");
        addFenceBean.setPath("devFence");
        addFenceBean.setOrgId(orgId);
        addFenceBean.setAddress(friendBean.getAddress());
        addFenceBean.setFunctionConfigId(functionConfigId);
        addFenceBean.setLat(friendBean.getLat());
        addFenceBean.setLon(friendBean.getLon());
        addFenceBean.setName(friendBean.getName());
        addFenceBean.setRadius(friendBean.getRadius());
        // The rid is the only field that addFence does not set; it marks which existing fence is
        // changed.
        addFenceBean.setRid(friendBean.getRid());

        String beanStr = new Gson().toJson(addFenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(addFenceBean);
        request.setTimestamp(timeStamp);

        String parameter = new Gson().toJson(request);
        UteLog.i("修改围栏--- devFence == " + parameter);

        // The observer receives the same BaseJianYouResult type as for a create.
        compositeDisposable.add(getJianYouServiceApi()
                .updataFence(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 查询设备最后一次的位置数据
     */
    @Override
    public void queryLastLocation(String imei, CompositeDisposable compositeDisposable, DisposableObserver<LocationLastResult> disposableObserver) {
        long timeStamp = CalendarUtil.getTimeStamp();

        JianYouQueryFenceRequest request = new JianYouQueryFenceRequest();
        FenceBean fenceBean = new FenceBean();
        fenceBean.setImei(imei);
        fenceBean.setReqM("get");
        // Differs from queryFence only in the path and the endpoint called.
        fenceBean.setPath("devLastLoc");
        fenceBean.setOrgId(orgId);

        String beanStr = new Gson().toJson(fenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(fenceBean);
        request.setTimestamp(timeStamp);

        String parameter = new Gson().toJson(request);
        UteLog.i("查询设备最后一次的位置数据--- devLastLoc == " + parameter);

        // Each call starts a new request; nothing here prevents two overlapping requests for the
        // same IMEI.
        compositeDisposable.add(getJianYouServiceApi()
                .queryLastLocation(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 查询设备[起始时间-截止时间]的位置列表
     */
    @Override
    public void queryLastLocationList(String imei, CompositeDisposable compositeDisposable, DisposableObserver<LocationLastResult> disposableObserver) {
        long timeStamp = CalendarUtil.getTimeStamp();
        JianYouQueryFenceRequest request = new JianYouQueryFenceRequest();
        FenceBean fenceBean = new FenceBean();
        fenceBean.setImei(imei);
        fenceBean.setReqM("get");
        // Adds a time window to the same bean used for single queries, and sends it to a separate
        // endpoint.
        fenceBean.setPath("devLocList");
        fenceBean.setOrgId(orgId);
        // The window runs from the start of the current day up to now, in milliseconds.
        fenceBean.setStartTime(String.valueOf(CalendarUtil.dateToStamp(CalendarUtil.getCalendar())));
        // The end equals the wrapper timestamp, so both carry the same instant.
        fenceBean.setEndTime(String.valueOf(timeStamp));


        String beanStr = new Gson().toJson(fenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(fenceBean);
        request.setTimestamp(timeStamp);

        String parameter = new Gson().toJson(request);
        UteLog.i("查询设备位置数据--- queryLastLocationList == " + parameter);

        compositeDisposable.add(getJianYouServiceApi()
                .queryLastLocationList(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 查询健康数据
     */
    @Override
    public void getHealthData(CompositeDisposable compositeDisposable, DisposableObserver<BaseJianYouResult> disposableObserver) {
        long timeStamp = CalendarUtil.getTimeStamp();
        JianYouQueryFenceRequest request = new JianYouQueryFenceRequest();
        FenceBean fenceBean = new FenceBean();
        // The user's own watch, over the current day up to now.
        fenceBean.setImei(SPDao.getInstance().getIMEI());
        fenceBean.setReqM("get");
        fenceBean.setPath("devHealth");
        fenceBean.setOrgId(orgId);
        // Uses the same day window as queryLastLocationList: start of today up to the request
        // timestamp.
        fenceBean.setStartTime(String.valueOf(CalendarUtil.dateToStamp(CalendarUtil.getCalendar())));
        fenceBean.setEndTime(String.valueOf(timeStamp));
        // The data type is fixed to "upBO", so this call only ever asks for that one kind of
        // record.
        fenceBean.setDataType("upBO");

        String beanStr = new Gson().toJson(fenceBean);
        String sign = SignUtils.getSign(beanStr, SignUtils.KEY);//生成签名
        request.setSign(sign);
        request.setContent(fenceBean);
        request.setTimestamp(timeStamp);

        String parameter = new Gson().toJson(request);
        UteLog.i("查询健康数据--- getHealthData == " + parameter);

        // Replies parse into BaseJianYouResult, so any health payload must be read from that base
        // type.
        compositeDisposable.add(getJianYouServiceApi()
                .getHealthData(jsonData(parameter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }


}
