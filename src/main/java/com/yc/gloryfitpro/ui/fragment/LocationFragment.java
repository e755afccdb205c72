/*
 * Shows a map with the user's own position, each friend's geofence as a circle and each friend's
 * latest reported position, and warns when a friend is outside their fence. getFence reads the
 * cached friend list and asks the presenter for each watch-linked friend's fence; each fence
 * callback appends an entry to list, redraws the circles and restarts a timer. The timer polls
 * every entry's last location through the presenter, passing the entry's index.
 * getLastLocationSuccess uses that index to pick the matching circle in circleList and marker in
 * friendMarkers, so the three collections must stay in the same order. The map and a location
 * client are set up again on every resume when foreground location permission is granted.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FamilyFriendBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentLocationBinding;
import com.yc.gloryfitpro.jianyou.bean.LocationBean;
import com.yc.gloryfitpro.jianyou.bean.QueryFenceBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.location.LocationModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.presenter.main.location.LocationPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.FenceSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.GeofencingListAdapter;
import com.yc.gloryfitpro.ui.customview.mime.CircleImageView;
import com.yc.gloryfitpro.ui.dialog.LocationOutRangeDialog;
import com.yc.gloryfitpro.ui.dialog.NoLoginDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.location.LocationView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationView so the presenter can hand fence and location results back through the
 * getFriendFence and getLastLocationSuccess callbacks.
 */
public class LocationFragment extends BaseFragment<FragmentLocationBinding, LocationPresenter> implements LocationView  {

    /**
     * Holds the state bundle from onCreateView so init can forward it to MapView.onCreate.
     */
    private Bundle saveding;
    private final String TAG = "LocationFragment";
    /**
     * 声明mlocationClient对象
     */
    public AMapLocationClient mlocationClient;
    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last successful fix from the location client; both stay 0 until the first fix, so an
     * own-position marker drawn before then sits at latitude 0, longitude 0.
     */
    double mLat;
    double mlog;
    private GeofencingListAdapter geofencingListAdapter;

    /**
     * One entry per friend whose fence query has answered, in callback order; the adapter,
     * circleList and friendMarkers all index by position in this list.
     */
    private List<FamilyFriendBean> list = new ArrayList<>();
    private List<String> imeiList = new ArrayList<>();
    private boolean isStartThread= false;
    private final int SUCCRRR = 0;
    private Handler handler = new Handler();
    /**
     * Removing any pending run before posting keeps only one polling chain alive, and each call
     * pushes the first poll back to 10 seconds from now.
     */
    public void start() {
        if (SPDao.getInstance().isLogin()){
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 10000); // 10秒后开始执行
        }else {
            stop();
        }
    }
    public void stop() {
        handler.removeCallbacks(runnable);
    }
    /**
     * Polls every watch-linked entry, then schedules itself again, so once started it repeats
     * every 15 seconds until stop is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The index i goes with each query so the answer can be matched back to this entry,
            // its circle and its marker.
            for (int i = 0; i<list.size(); i++){
                if (!TextUtils.isEmpty(list.get(i).getWatchImei())){
                    isStartThread = true;
                    mPresenter.queryLastLocation(list.get(i), i);
                }
            }
            // There is no login check inside the loop; only stop, called from start, getFence or
            // onDestroy, ends it.
            handler.postDelayed(this, 15000); // 15秒执行一次
        }
    };
    private AMap aMap;
    private Marker myMarker;
    private Marker lastFriendMarker;
    /**
     * Friend markers keyed by their index in list, so a new position replaces that friend's
     * previous marker.
     */
    private final Map<Integer, Marker> friendMarkers = new HashMap<>();



    @Override
    public LocationPresenter getPresenter() {
        return new LocationPresenter(new LocationModelImpl(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the super call so it is already set if init runs during view creation.
        saveding =  savedInstanceState;
        return super.onCreateView(inflater, container,savedInstanceState);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.iv_location_set, R.id.cardview});
        // MapView needs its onCreate call with the state bundle before the map can be used.
        binding.mapview.onCreate(saveding);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object, so notifyDataSetChanged after mutating list is
        // enough to refresh it.
        geofencingListAdapter = new GeofencingListAdapter(getContext(), list);
        binding.recyclerView.setAdapter(geofencingListAdapter);
    }

    public void openLocation(){
        if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())){
            initMap();
        }else {
            UteLog.d("未允许定位权限");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen clears the map and recreates the
        // location client through initMap.
        if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())){
            initMap();
        }else {
            UteLog.d("未允许定位权限");
        }
    }
    /**
     * Rebuilds list from the cached friend JSON; entries are added later by the fence callbacks,
     * not here.
     */
    public void getFence(){
        if (SPDao.getInstance().isLogin()){
            UteLog.d("定位数据更新");
            addMyMarker();
            String s = SPDao.getInstance().getFriendsList();
            if (!TextUtils.isEmpty(s)) {
                //缓存的所有好友的数据
                friendsLists.clear();
                // Gson returns a new list object that replaces the field.
                friendsLists = new Gson().fromJson(s, new TypeToken<List<FriendsListRetResult.FriendsList>>() {}.getType());
                //暂停定位子线程任务
                stop();
                list.clear();
                imeiList.clear();
                for (FriendsListRetResult.FriendsList friendsList : friendsLists) {
                    if (!TextUtils.isEmpty(friendsList.getWatchImei())){
                        // Friends without a watch IMEI are skipped and never get a fence query,
                        // list entry or marker.
                        imeiList.add(friendsList.getWatchImei());
                        //查询该好友围栏设置
                        mPresenter.queryFence(friendsList);
                    }
                }
                geofencingListAdapter.notifyDataSetChanged();
            }
        }else {
            //隐藏好友marker的代码
            friendsLists.clear();
            // Logged out: all friend data is cleared and polling stopped; addMyMarker then clears
            // the map, leaving only the own marker.
            list.clear();
            imeiList.clear();
            geofencingListAdapter.notifyDataSetChanged();
            stop();
            addMyMarker();
        }
    }

    /**
     * 未设置围栏
     * @param friendsList
     */
    @Override
    public void getFriendFenceFail(FriendsListRetResult.FriendsList friendsList) {
        // The entry has no rid, so mapUpdateRedraw stores a null circle for it and isInCir never
        // warns for this friend.
        FamilyFriendBean familyFriendBean = new FamilyFriendBean();
        familyFriendBean.setWatchImei(friendsList.getWatchImei());
        familyFriendBean.setHeadurl(friendsList.getHeadurl());
        // The display name is the note when one is set, otherwise the nickname.
        if (!TextUtils.isEmpty(friendsList.getNote())){
            familyFriendBean.setUserName(friendsList.getNote());
        }else{
            familyFriendBean.setUserName(friendsList.getNick());
        }
        list.add(familyFriendBean);
        geofencingListAdapter.notifyDataSetChanged();
        mapUpdateRedraw();
        start();
    }

    /**
     * 设置了电子围栏成功回调
     * @param biivBean
     */
    @Override
    public void getFriendFenceSuccess(FriendsListRetResult.FriendsList friendsList, QueryFenceBean.BiivBean biivBean) {
        UteLog.d("biivBean = "+new Gson().toJson(biivBean));
        // A null fence adds no entry, yet the map is still redrawn and polling restarted for the
        // entries already present.
        if (biivBean!=null){
            FamilyFriendBean familyFriendBean = new FamilyFriendBean();
            familyFriendBean.setRid(biivBean.getRid());
            familyFriendBean.setWatchImei(friendsList.getWatchImei());
            familyFriendBean.setHeadurl(friendsList.getHeadurl());
            if (!TextUtils.isEmpty(friendsList.getNote())){
                familyFriendBean.setUserName(friendsList.getNote());
            }else{
                familyFriendBean.setUserName(friendsList.getNick());
            }
            familyFriendBean.setAddress(biivBean.getAddress());
            familyFriendBean.setName(biivBean.getName());
            familyFriendBean.setRadius(biivBean.getRadius());
            familyFriendBean.setLat(biivBean.getLat());
            familyFriendBean.setLon(biivBean.getLon());
            familyFriendBean.setRid(biivBean.getRid());
            list.add(familyFriendBean);
            geofencingListAdapter.notifyDataSetChanged();
        }
        mapUpdateRedraw();
        start();
    }

    private List<FriendsListRetResult.FriendsList> friendsLists = new ArrayList<>();
    /**
     * Returns the added circle centred on the fence point with the fence radius, or null when the
     * map is not created yet.
     */
    private Circle drawCircle(FamilyFriendBean familyFriendBean) {
        if (aMap!=null){
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.fillColor(mContext.getResources().getColor(R.color.loaction_gao_color));
            circleOptions.strokeColor(mContext.getResources().getColor(R.color.loaction_gao_color));
            circleOptions.strokeWidth(4);
            circleOptions.radius(familyFriendBean.getRadius());
            DPoint centerpoint = new DPoint();
            centerpoint.setLatitude(familyFriendBean.getLat());
            centerpoint.setLongitude(familyFriendBean.getLon());
            circleOptions.center(new LatLng(centerpoint.getLatitude(), centerpoint.getLongitude()));
            return aMap.addCircle(circleOptions);
        }else {
            return null;
        }

    }

    /**
     * 添加好友位置
     * @param lat
     * @param lon
     * @param url
     */
    private void addFriendMarker(double lat, double lon,String url ) {
        // The avatar view is turned into a marker bitmap before its image has loaded, so the
        // marker first shows the empty layout.
        View view = getLayoutInflater().inflate(R.layout.custom_marker, null);
        CircleImageView ivhead = view.findViewById(R.id.iv_head);
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lon));
        options.draggable(false);
        options.setFlat(false);
        options.icon(BitmapDescriptorFactory.fromView(view));
        // Reset first so the caller reads null when there is no map to add to.
        lastFriendMarker = null;
        if (aMap!=null){
            lastFriendMarker = aMap.addMarker(options);
        }
        // The icon is a copy of the view, so this marker is redrawn once the avatar has loaded.
        Marker marker = lastFriendMarker;
        // Glide loads the avatar asynchronously; onLoadCleared only changes the view and does not
        // rebuild the marker icon.
        Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivhead.setImageDrawable(resource);
                if (marker != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromView(view));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                ivhead.setImageDrawable(placeholder);
            }
        });

    }
    private void addMyMarker(){
        if (aMap!=null){
            // clear removes every overlay, including fence circles and friend markers, so callers
            // that need circles must draw them again afterwards.
            aMap.clear();
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(mLat, mlog));
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.icon_location_my)));
            options.setFlat(true);
            myMarker = aMap.addMarker(options);
        }
    }

    private void getMapNumber() {
        // Needs aMap to be non-null; initMap assigns it just before calling this.
        String mapContentApprovalNumber = aMap.getMapContentApprovalNumber();
        binding.approvalNumbe.setText(mapContentApprovalNumber);
    }
    private void initMap() {
        if (aMap == null) {
            // The map object is fetched once and reused on later resumes.
            aMap = binding.mapview.getMap();
        }
        getMapNumber();
        aMap.clear();
        //设置定位样式(定位蓝点)
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both colours are fully transparent, so the accuracy circle around the location dot is
        // invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_my));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //显示定位蓝点
        aMap.setMyLocationEnabled(true);
        // 是否显示比例尺控件
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // 是否显示缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //移动缩放值
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        // initMap runs on every resume, so the previous client is destroyed before a new one is
        // created.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        try {
            // If the constructor throws, mlocationClient stays null and locating is skipped.
            mlocationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            // Fences are still redrawn even though locating could not start.
            mapUpdateRedraw();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        mLat = aMapLocation.getLatitude();//获取纬度
                        mlog = aMapLocation.getLongitude();//获取经度
                        if (myMarker != null) {
                            myMarker.setPosition(new LatLng(mLat, mlog));
                        }
                        aMapLocation.getAccuracy();//获取精度信息
                        String address = aMapLocation.getAddress();
                        binding.currentLocation.setText(address);
                        // Locating stops after the first good fix, so the 5000 ms interval does
                        // not keep updating; the next fix comes from the next initMap.
                        mlocationClient.stopLocation();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        UteLog.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // Redraws the circles that aMap.clear removed at the start of this method.
        mapUpdateRedraw();
    }

    /**
     * Draws one circle per list entry (none, null in circleList, for a friend without a fence) so
     * both lists are read by the same index.
     */
    private void mapUpdateRedraw(){
        //地图更新重绘
        circleList.clear();
        // With no entries this returns before addMyMarker, leaving the map as it already is.
        if (list==null||list.size()==0){
            return;
        }
        addMyMarker();
        for (FamilyFriendBean familyFriendBean : list) {
            Circle circle = TextUtils.isEmpty(familyFriendBean.getRid()) ? null : drawCircle(familyFriendBean);
            circleList.add(circle);
        }
    }
    LocationOutRangeDialog locationOutRangeDialog;
    private List<Circle> circleList = new ArrayList<>();
    /**
     * 超出范围提示弹窗
     */
    private void showOutRangeDialog(String headurl,String name) {
        // One dialog instance is created and reused; it shows the friend that left the fence.
        if (locationOutRangeDialog!= null){
            // The positive-button listener is set only when the dialog is first created; later
            // calls just show it again.
            locationOutRangeDialog.show();
        } else {
            locationOutRangeDialog = new LocationOutRangeDialog(getActivity());
            locationOutRangeDialog.show();
            locationOutRangeDialog.setPositiveButton((dialog, which) -> {
                dialog.dismiss();
            });
        }
        // Avatar and name are set on every call, so the shared dialog shows the friend from the
        // latest check.
        locationOutRangeDialog.setHeald(headurl);
        locationOutRangeDialog.setTextNick(name);
    }
    private void showNormalDialog(String str,int tipType) {
        NoTitleDoubleDialog noTitleDoubleDialog = new NoTitleDoubleDialog(getActivity());
        noTitleDoubleDialog.show();
        noTitleDoubleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        noTitleDoubleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For tip types 56, 64, 72 and 73 the cancel button also opens
                // PermissionSettingsActivity before dismissing.
                if (tipType== 56
                        ||tipType== 64
                        || tipType== 72
                        || tipType== 73){
                    startActivity(new Intent(mContext, PermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        noTitleDoubleDialog.setComment1(str);
        // For the same four tip types the button texts are replaced and the message is set again
        // through updateMessage.
        if (tipType== 56
                ||tipType== 64
                || tipType== 72
                || tipType== 73){
            noTitleDoubleDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel),str);
        }
    }
    @Override
    public void getLastLocationSuccess(LocationBean locationBean, int pos) {
        FamilyFriendBean bean ;
        // pos was taken when the query was sent and list may have been rebuilt since. Example:
        // with 3 entries a query goes out for pos 2, getFence then rebuilds list with 1 entry, and
        // the answer is dropped here instead of indexing past the end.
        if (list == null || pos >= list.size() || pos >= circleList.size()) {
            return;
        } else {
            // A location with a NaN coordinate is ignored, leaving the friend's previous marker in
            // place.
            if(Double.isNaN(locationBean.getLat())||Double.isNaN(locationBean.getLon())){
                return;
            }
            bean = list.get(pos);
        }
        Circle circle = circleList.get(pos);
        isInCir(circle,bean,locationBean);
        // The previous marker for this index is removed so each friend keeps one marker on the
        // map.
        Marker oldMarker = friendMarkers.get(pos);
        if (oldMarker != null) {
            oldMarker.remove();
        }
        addFriendMarker(locationBean.getLat(),locationBean.getLon(),bean.getHeadurl());
        // lastFriendMarker is the marker addFriendMarker just created, or null when the map is not
        // created yet.
        friendMarkers.put(pos, lastFriendMarker);
    }

    /**
     * 判断是否在范围内
     * @param circle
     * @param bean
     * @param locationBean
     */
    private void isInCir(Circle circle,FamilyFriendBean bean,LocationBean locationBean){
        LatLng latLng = new LatLng(locationBean.getLat(),locationBean.getLon());
        // A null circle, for a friend without a fence or when the map was missing, skips the
        // check. While a friend stays outside, the dialog reappears on each poll, for example
        // every 15 seconds.
        if (circle!=null&&!circle.contains(latLng)){
            showOutRangeDialog(bean.getHeadurl(),bean.getUserName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_location_set:
                if (SPDao.getInstance().isLogin()){
                    Intent intent  = new Intent(getContext(), FenceSettingActivity.class);
                    // The whole entry list goes to FenceSettingActivity as one Serializable extra.
                    intent.putExtra("FamilyFriendBean", (Serializable) list);
                    startActivity(intent);
                }else {
                    showNoLoginDialog();
                }
                break;
            case R.id.cardview:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isStartThread = false;
        // Removes the pending poll so the runnable does not keep posting after the fragment is
        // destroyed.
        stop();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }
    NoLoginDialog noLoginDialog;
    private void showNoLoginDialog() {

        // The dialog is created once and reused; its login button opens LoginActivity.
        if (noLoginDialog!= null){
            noLoginDialog.show();
        } else {
            noLoginDialog = new NoLoginDialog(getActivity());
            noLoginDialog.show();
            noLoginDialog.setPositiveButton((dialog, which) -> {
                startActivity(new Intent(mContext, LoginActivity.class));
                dialog.dismiss();
            });
        }
    }
}
