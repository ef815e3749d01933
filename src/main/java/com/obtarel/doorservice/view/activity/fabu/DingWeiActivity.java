/*
 * Shows the device's live position on a Tencent map and lists nearby places fetched for a stored
 * coordinate, letting the user pick one to hand back to the caller. init starts location updates,
 * sets up the map and the list, and sends the place request. onLocationChanged then moves a
 * marker, an accuracy circle and the camera on each new fix. The fetched places sit in list, which
 * both the adapter and the item-click handler read, so tapping row n returns entry n. Updates are
 * requested again on each resume once permissions are held, and removed in onDestroy.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.DingWeiAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonZhouBian;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CustInfoWindow;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 地图选择位置
 */
public class DingWeiActivity extends BaseActivity implements TencentLocationListener {
    /**
     * Filled by ButterKnife.bind in onCreate; init reads map and recyclerview, so both must be
     * bound before it runs.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    TencentMap tencentMap;
    //自己定位标记
    private Marker myLocation;
    //定位的精度范围
    private Circle accuracy;
    private TencentLocationRequest locationRequest;
    //自定义信息窗口
    private CustInfoWindow custInfoWindow;
    String lat = "";
    String lng = "";
    TencentLocationManager mLocationManager;
    DingWeiAdapter adapter;
    /**
     * Replaced as a whole by each successful place response; it starts empty, which the click
     * handler's size check covers.
     */
    private List<GsonZhouBian.ResultBean.PoisBean> list=new ArrayList<>();

    @Override
    protected void init() {

        //获取定位服务
        mLocationManager = TencentLocationManager.getInstance(this);
        //创建定位请求
        locationRequest = TencentLocationRequest.create();
        // Requested here without any permission check; requirePermission requests updates again
        // from onResume when the permissions are held.
        mLocationManager.requestLocationUpdates(locationRequest, this);

        //地图定位
        tencentMap = map.getMap();
        custInfoWindow = new CustInfoWindow(this);
        // Info windows for markers on this map are built by custInfoWindow.
        tencentMap.setInfoWindowAdapter(custInfoWindow);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new DingWeiAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new DingWeiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check covers taps before any response has arrived. It also covers a
                // later response that set list to an empty list while the adapter still shows
                // older rows.
                if (list!=null && list.size()>0){
                    Intent intent = new Intent();
                    intent.putExtra("province", list.get(position).getAd_info().getProvince());
                    intent.putExtra("city", list.get(position).getAd_info().getCity());
                    intent.putExtra("district", list.get(position).getAd_info().getDistrict());
                    intent.putExtra("address", list.get(position).getAddress());
                    // The caller receives the picked place's province, city, district and address
                    // as extras under result code 8765.
                    setResult(8765, intent);
                    finish();
                }
            }
        });
        // Uses the coordinates stored in DWLatLng, not a fix from this activity, so the list can
        // load before the first location callback.
        goZhouBian();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // permission dialog.
        requirePermission();
    }

    /**
     * Ties this method to request code 1 used below, so EasyPermissions can run it again once the
     * user grants every requested permission.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] perms2 = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // perms and perms2 list the same five permissions, so either branch checks and requests
        // the same set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //判断手机版本是否为Android 10及以上
            if (EasyPermissions.hasPermissions(this, perms2)) {
                // Reached whenever the permissions are held, so updates are requested again with
                // this listener on each resume.
                mLocationManager.requestLocationUpdates(locationRequest, this);
            } else {
                // 请求定位权限
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms2);
            }
        } else {
            if (EasyPermissions.hasPermissions(this, perms)) {
                mLocationManager.requestLocationUpdates(locationRequest, this);
            } else {
                // 请求定位权限
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms);
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only ERROR_OK fixes update the map; any other code is logged with its reason, and the
        // marker and circle stay at the last good position.
        if (error == TencentLocation.ERROR_OK) {
            LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            // The marker and circle are created on the first good fix and reused afterwards; the
            // setters below update both on every fix, including the first.
            if (myLocation == null) {
                //定位点icon
                myLocation = tencentMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f));
            }
            if (accuracy == null) {
                //精度范围
                accuracy = tencentMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(tencentLocation.getAccuracy())
                        .fillColor(0x440000ff)
                        .strokeWidth(0));
            }
            myLocation.setPosition(latLng);
            //根据设备朝向更新定位点角度
            myLocation.setRotation(tencentLocation.getBearing());
            accuracy.setCenter(latLng);
            //更新精度范围（圆心和半径）
            accuracy.setRadius(tencentLocation.getAccuracy());
            //将地图移动到定位点
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18));
            // Zoom level 18 is applied on every fix, so the camera follows the device and any
            // panning or zooming by the user is undone at the next update.
            tencentMap.moveCamera(cameraUpdate);
        } else {
            Log.e("location", "location failed:" + reason);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    private void goZhouBian() {
        // The URL is host2 followed by "lat,lng" and fixed query parameters; the code then reads
        // the response's result.pois list.
        GetRequest request = OkGo.get(HttpNet.host2+
                DWLatLng.getLat()+","+DWLatLng.getLng()+
                "&key=YOUR_TENCENT_MAP_KEY&get_poi=1");
        // Tagging the request with the activity lets OkGo cancel it by that tag. Only onSuccess is
        // handled, so a failed request leaves the list as it was.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                LogUtil.d(result);
                GsonZhouBian gsonBean = JSON.parseObject(result, GsonZhouBian.class);
                // A response without a result object leaves list and the adapter unchanged.
                if (gsonBean.getResult() == null) return;
                // list is replaced even when the new value is null or empty, but the adapter gets
                // only a non-empty list; the click handler's check guards against the two
                // differing.
                list = gsonBean.getResult().getPois();
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fabu_ding_wei;
    }

    @Override
    protected void onDestroy() {
        // Detaches this listener before the activity is torn down, so no fix reaches a destroyed
        // map; indoor location is stopped too, all before super.onDestroy.
        mLocationManager.removeUpdates(this);
        //停止室内定位
        mLocationManager.stopIndoorLocation();
        super.onDestroy();
    }
}
