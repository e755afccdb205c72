/*
 * Lets the user pick a fence address by searching places near their current position on an AMap
 * map. initMap starts the location client, and the first successful fix stores the coordinates and
 * city and runs a keyword-tip query for the resolved address; every edit in the search box runs
 * another query limited to that city. Replies are turned into FencePoiBean rows, each with its
 * distance from the user, in the shared list that the adapter also shows. Tapping a row toggles a
 * single selection and redraws the map markers, and Complete returns the selected row to the
 * caller.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.FencePoiBean;
import com.yc.gloryfitpro.databinding.ActivitySettingFenceBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.adapter.main.FenceAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置electronic fence地址
 */
public class SettingFenceActivity extends BaseBindingActivity<ActivitySettingFenceBinding> {

    private final String TAG = "SettingFenceActivity";

    private AMap aMap;

    private Bundle savedInstanceState;

    private double myLatitude;  //我的位置

    private double myLongitude; //我的位置

    public AMapLocationClient mlocationClient;

    public AMapLocationClientOption mLocationOption = null;

    private FenceAddressAdapter fenceAddressAdapter;

    private List<FencePoiBean> list = new ArrayList<>();

    private String city;

    private String lastKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept in a field because init, not onCreate, is where the bundle is handed to the map
        // view.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.tv_cancel, R.id.tv_complete, R.id.iv_location_dd});

        // The map view must get its onCreate before initMap calls getMap on it.
        binding.mapview.onCreate(savedInstanceState);
        initMap();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SettingFenceActivity.this,
                LinearLayoutManager.VERTICAL, false);
        binding.searchRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is built over the same list instance that initData later clears and refills
        // in place.
        fenceAddressAdapter = new FenceAddressAdapter(SettingFenceActivity.this, list);
        binding.searchRecyclerview.setAdapter(fenceAddressAdapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts its own asynchronous query, and only the reply for the
                // latest keyword fills the list.
                poiQuery(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fenceAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Single selection: tapping an unselected row clears every flag and then sets it,
                // while tapping the selected row clears all of them. With row 0 selected, tapping
                // row 2 leaves only row 2 set, and tapping row 2 again leaves none.
                FencePoiBean fencePoiBean = list.get(position);
                if (!fencePoiBean.isSelec()) {
                    for (FencePoiBean fencePoiBean1 : list) {
                        fencePoiBean1.setSelec(false);
                    }
                    fencePoiBean.setSelec(true);
                } else {

                    for (FencePoiBean fencePoiBean1 : list) {
                        fencePoiBean1.setSelec(false);
                    }
                    fencePoiBean.setSelec(false);

                }

                fenceAddressAdapter.notifyDataSetChanged();

                // showMarker reads the flag just updated, so a deselect removes the address
                // marker.
                showMarker(fencePoiBean);
            }
        });

    }

    /**
     * Rebuilds the map overlays from scratch: the user's marker is always re-added, and a selected
     * address also gets its own marker and an animated camera move to it at zoom 18 with no tilt
     * or bearing.
     */
    private void showMarker(FencePoiBean fencePoiBean) {

        if (fencePoiBean.isSelec()) {

            // clear removes every overlay, so the previous selection's marker goes away, and the
            // user's own marker has to be drawn again.
            aMap.clear();
            addMyMarker();

            MarkerOptions markerOption1 = new MarkerOptions();
            markerOption1.position(new LatLng(fencePoiBean.getLatiLongBean().getLatitude(), fencePoiBean.getLatiLongBean().getLongitude()));
            markerOption1.draggable(false);
            markerOption1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_address)));
            markerOption1.setFlat(true);
            aMap.addMarker(markerOption1);

            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(fencePoiBean.getLatiLongBean().getLatitude(), fencePoiBean.getLatiLongBean().getLongitude()), 18, 0, 0));
            aMap.animateCamera(mCameraUpdate);

        } else {

            aMap.clear();

            addMyMarker();
        }


    }

    private void addMyMarker() {

        MarkerOptions markerOption = new MarkerOptions();
        // Uses the last stored fix; before any fix arrives both fields still hold their default of
        // 0.0.
        markerOption.position(new LatLng(myLatitude, myLongitude));
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_my)));
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);
    }

    private void poiQuery(String keyword) {
        // An empty keyword sends no request, so clearing the search box leaves the previous
        // results in the list.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Set before the request is sent. If "ab" and then "abc" are typed, a late reply for "ab"
        // fails the check below and is dropped.
        lastKeyword = keyword;
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        // city stays null until a fix reports one, so the limit applies only after the first
        // successful fix.
        query.setCityLimit(true); // 开启强制范围模式
        Inputtips inputtips = new Inputtips(SettingFenceActivity.this, query);

        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                if (!keyword.equals(lastKeyword)) {
                    return;
                }
                initData(list);
            }
        });

        inputtips.requestInputtipsAsyn();
    }

    /**
     * The parameter shadows the field, so this.list is the adapter's list and list is the reply.
     */
    private void initData(List<Tip> list) {

        this.list.clear();

        for (Tip tip : list) {
            // Tips without coordinates cannot be placed on the map or measured, so they get no
            // row.
            if (tip.getPoint() == null) {
                continue;
            }

            FencePoiBean ledIndentBean = new FencePoiBean();
            ledIndentBean.setPoiId(tip.getPoiID());
            ledIndentBean.setLatiLongBean(tip.getPoint());
            ledIndentBean.setName(tip.getName());
            ledIndentBean.setAdderss(tip.getAddress());
            ledIndentBean.setStreet(tip.getDistrict());
            ledIndentBean.setSelec(false);

            LatLng p1 = new LatLng(myLatitude, myLongitude);
            LatLng p2 = new LatLng(ledIndentBean.getLatiLongBean().getLatitude(), ledIndentBean.getLatiLongBean().getLongitude());
            UteLog.e("fencePoiBean === ", new Gson().toJson(ledIndentBean));
            // Straight-line distance between the stored position and the tip, as computed by
            // AMapUtils.
            ledIndentBean.setDistance(AMapUtils.calculateLineDistance(p1, p2));

            this.list.add(ledIndentBean);
        }

        // The adapter is handed the same list instance it already holds.
        fenceAddressAdapter.setNewData(this.list);
        fenceAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (null != mlocationClient) {
                mlocationClient.stopLocation();
                finish();
            }
        } else if (v.getId() == R.id.tv_complete) {

            // At most one row is flagged, thanks to the toggle in init, so the first match is the
            // selection; with none selected the tap does nothing and the screen stays open.
            for (FencePoiBean fencePoiBean : list) {
                if (fencePoiBean.isSelec()) {

                    // The launching intent is reused as the result carrier, with the row under the
                    // "FenceBean" key and result code 1001.
                    Intent intent = getIntent();
                    intent.putExtra("FenceBean", fencePoiBean);
                    setResult(1001,intent);
                    finish();
                    return;
                }
            }

        } else if (v.getId() == R.id.iv_location_dd) {
            // Re-centres on the last stored fix at zoom 18.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new com.amap.api.maps.model.LatLng(myLatitude, myLongitude), 18, 0, 0));
            aMap.animateCamera(mCameraUpdate);
        }
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // getMap is only fetched once and then reused for the life of the screen.
        if (aMap == null) {
            aMap = binding.mapview.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Both colours have alpha 0, so the accuracy circle around the user is invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色

        // Follow mode that does not centre the map; centring is done by hand once a fix with a
        // city arrives.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_my));
        myLocationStyle.showMyLocation(true);

        aMap.setMyLocationStyle(myLocationStyle);

        // 可触发定位并显示当前位置
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));


        // If construction throws, the client stays null, no fix ever arrives, and onDestroy skips
        // the client.
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Only fixes with error code 0 update the position and city; failures are logged
                // and location keeps running.
                if (amapLocation != null) {

                    if (amapLocation.getErrorCode() == 0) {

                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        myLatitude = amapLocation.getLatitude();//获取纬度
                        myLongitude = amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        String address = amapLocation.getAddress();
                        city = amapLocation.getCity();

                        // Each successful fix reruns the query with its street address, which also
                        // replaces whatever the user typed as lastKeyword.
                        poiQuery(address);

                        UteLog.e("city === ", city);

                        // Location repeats every second until a fix carries a non-empty city, and
                        // only then is it stopped and the camera moved onto the user.
                        if (!TextUtils.isEmpty(city)) {
                            //定位成功结束定位
                            mlocationClient.stopLocation();
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(myLatitude, myLongitude)));
                        }

                    } else {
                        UteLog.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }

        });

        // The high-accuracy mode and setNeedAddress are what make getAddress and getCity return
        // values in the listener.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);
        // 自定义连续定位方式，每隔1秒定位一次。
        mLocationOption.setInterval(1000);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // 启动定位
        mlocationClient.startLocation();
    }


    @Override
    protected void onDestroy() {
        // Releases the map view and then stops and destroys the location client so no further
        // fixes reach this screen.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding.mapview.onDestroy();

        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

}
