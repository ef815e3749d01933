/*
 * Drives a home screen that combines an image banner, a Tencent map centred on the device and two
 * lists, switched by four tabs. After location permissions are granted, requirePermission starts
 * Tencent location updates. Each fix moves the own-position marker and accuracy circle, stores the
 * coordinates as strings and, on the map tabs, reloads nearby markers from the server. The shop
 * and trade-in tabs instead fill the two RecyclerViews from OkGo POST calls, and banner clicks
 * open detail screens, some after an extra lookup request. chooseTv and type record the active tab
 * and decide which requests a location fix or search tap triggers.
 */
package com.obtarel.doorservice.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.SearchBusinessAdapter;
import com.obtarel.doorservice.adapter.SearchTradeInAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonBanner;
import com.obtarel.doorservice.bean.GsonDingDanInform;
import com.obtarel.doorservice.bean.GsonFuWuMan;
import com.obtarel.doorservice.bean.GsonLogin.DataBean.TokenBean;
import com.obtarel.doorservice.bean.GsonShangDetail;
import com.obtarel.doorservice.bean.GsonWhere;
import com.obtarel.doorservice.bean.IntString4;
import com.obtarel.doorservice.bean.MarkerFuWu;
import com.obtarel.doorservice.entity.WoDeFindeServerEntity;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.CustInfoWindow;
import com.obtarel.doorservice.util.GlideImageLoader;
import com.obtarel.doorservice.util.GpsUtil;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.shouye.PingTaiGuangGaoActivity;
import com.obtarel.doorservice.view.activity.shouye.SearchBusinessActivity;
import com.obtarel.doorservice.view.activity.shouye.SearchDemandActivity;
import com.obtarel.doorservice.view.activity.shouye.SearchServiceActivity;
import com.obtarel.doorservice.view.activity.shouye.SearchTradeInActivity;
import com.obtarel.doorservice.view.activity.shouye.ServiceManActivity;
import com.obtarel.doorservice.view.activity.shouye.ShouYeDetailActivity;
import com.obtarel.doorservice.view.activity.shouye.ShouYeTradeInDetailActivity;
import com.obtarel.doorservice.view.activity.shouye.XuQiuManActivity;
import com.obtarel.doorservice.widget.XLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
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
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import static androidx.recyclerview.widget.LinearLayoutManager.VERTICAL;
import static com.tencent.mapsdk.raster.model.BitmapDescriptorFactory.fromBitmap;
import static com.tencent.mapsdk.raster.model.BitmapDescriptorFactory.fromResource;

public class ShouYeFragment extends BaseFragment implements TencentLocationListener {
    private static final String TAG = "ShouYeFragment";
    @BindView(R.id.xiaoxi)
    ImageView xiaoxi;
    @BindView(R.id.shouye_ll)
    LinearLayout shouyeLl;
    @BindView(R.id.shouye_banner)
    Banner shouyeBanner;
    @BindView(R.id.shouye_tv1)
    TextView shouyeTv1;
    @BindView(R.id.shouye_tv2)
    TextView shouyeTv2;
    @BindView(R.id.shouye_tv3)
    TextView shouyeTv3;
    @BindView(R.id.shouye_tv4)
    TextView shouyeTv4;
    @BindView(R.id.shouye_top)
    LinearLayout shouyeTop;
    @BindView(R.id.shouye_recyclerview)
    RecyclerView shouyeRecyclerview;
    /**
     * Banner item ids, appended in the same order as mlist, so index i of both lists belongs to
     * the same slide.
     */
    List<String> mlistid = new ArrayList<>();
    @BindView(R.id.search_title_tv)
    TextView searchTitleTv;
    @BindView(R.id.shouye_recyclerview2)
    RecyclerView shouyeRecyclerview2;
    @BindView(R.id.map)
    MapView map;
    private CustInfoWindow custInfoWindow;
    /**
     * Active tab key: "tv1" to "tv4". Marker clicks, search taps and location refreshes branch on
     * it, and initData sets "tv1" before the first fix arrives.
     */
    String chooseTv = "";
    List<String> mlist;
    TencentMap tencentMap;
    List<IntString4> mList = new ArrayList<>();
    /**
     * Latest fix as text, sent as "lat"/"lng" on every request and extra. Until the first
     * successful fix they stay "0.0".
     */
    String latitude = "0.0";
    String longitude = "0.0";
    private TencentLocationRequest locationRequest;
    private Marker myLocation;
    private Circle accuracy;
    private boolean gpsFlag; //是否已再次提示开启GPS
    GsonDingDanInform allResult;
    private LatLng myLatLng;
    Context mContext;
    DWLatLng dwlatLng;
    SearchBusinessAdapter adapter;
    SearchTradeInAdapter sAdapter;
    private List<WoDeShangPuDingEntity> list = new ArrayList<>();
    private List<WoDeTradeInEntity.DataBean> tList = new ArrayList<>();
    TencentLocationManager mLocationManager;
    TencentLocationListener mLocationListener;
    /**
     * Pairs each nearby-person marker with its server record, so a marker click can find the
     * record by marker id.
     */
    List<MarkerFuWu> mListMan = new ArrayList<>();
    /**
     * Tab index kept beside chooseTv: 0 for tv1, 1 for tv2, 2 for tv3, 3 for tv4. Only 0 and 1
     * make onLocationChanged reload markers.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shouye;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        // Updates are stopped before super.onDestroy so the manager stops calling
        // onLocationChanged on this fragment.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager.stopIndoorLocation();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Resets the one-time GPS re-prompt for this view. chooseTv is set before
        // requirePermission so a fix arriving right after permission lands on the tv1 branch.
        gpsFlag = false;
        chooseTv = "tv1";
        mContext = getActivity();
        goBanner();
        requirePermission();
        // Each list gets its own layout manager, because a RecyclerView's layout manager can
        // belong to only one view.
        XLinearLayoutManager xLinearLayoutManager = new XLinearLayoutManager(getContext(), VERTICAL, false);
        shouyeRecyclerview.setLayoutManager(xLinearLayoutManager);
        adapter = new SearchBusinessAdapter(getContext());
        shouyeRecyclerview.setAdapter(adapter);
        XLinearLayoutManager xLinearLayoutManager1 = new XLinearLayoutManager(getContext(), VERTICAL, false);
        shouyeRecyclerview2.setLayoutManager(xLinearLayoutManager1);
        sAdapter = new SearchTradeInAdapter(getContext());
        shouyeRecyclerview2.setAdapter(sAdapter);
    }

    /**
     * Registers this fragment for Tencent location updates with GPS, indoor mode and bearing
     * enabled, then binds the custom info window and marker click handling to the map. It runs on
     * every granted requirePermission call, so the map adapter and listeners are replaced each
     * time.
     */
    private void initMapView() {
        mLocationManager = TencentLocationManager.getInstance(mContext);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setAllowGPS(true);
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowDirection(true);
        int apply = mLocationManager.requestLocationUpdates(
                locationRequest, this);
        // A non-zero return code means the request was not registered, and no onLocationChanged
        // calls will follow.
        LogUtil.e("注册本地定位请求返回码：" + apply + "-------------------------");
        tencentMap = map.getMap();
        custInfoWindow = new CustInfoWindow(getContext());
        tencentMap.setInfoWindowAdapter(custInfoWindow);
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Finds the clicked marker's record by comparing marker ids. Extras "fuwu" and
                // "fuwuman" carry the record id and creator id. tv1 opens ServiceManActivity and
                // tv2 opens XuQiuManActivity. On other tabs nothing opens.
                if (chooseTv.equals("tv1")) {
                    for (int i = 0; i < mListMan.size(); i++) {
                        if (marker.getId().equals(mListMan.get(i).getMarker().getId())) {
                            Intent intent = new Intent(mContext, ServiceManActivity.class);
                            intent.putExtra("fuwu", "" + mListMan.get(i).getData().getId());
                            intent.putExtra("fuwuman", "" + mListMan.get(i).getData().getCreate_userid());
                            intent.putExtra("lat", "" + latitude);
                            intent.putExtra("lng", "" + longitude);
                            startActivity(intent);
                        }
                    }
                } else if (chooseTv.equals("tv2")) {
                    for (int i = 0; i < mListMan.size(); i++) {
                        if (marker.getId().equals(mListMan.get(i).getMarker().getId())) {
                            Intent intent = new Intent(mContext, XuQiuManActivity.class);
                            intent.putExtra("fuwu", "" + mListMan.get(i).getData().getId());
                            intent.putExtra("fuwuman", "" + mListMan.get(i).getData().getCreate_userid());
                            intent.putExtra("lat", "" + latitude);
                            intent.putExtra("lng", "" + longitude);
                            startActivity(intent);
                        }
                    }
                }
                // Returning true consumes the click, so the map does not run its default marker
                // handling.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking again on each resume picks up permissions granted from system settings while
        // the fragment was paused.
        requirePermission();
    }

    /**
     * EasyPermissions calls this method again when every permission of request code 1 is granted,
     * so the grant path runs without a separate callback.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        String[] perms1 = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String[] perms2 = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The Android Q check picks which array is requested. On either branch, having every
        // listed permission starts location, and missing any one shows the rationale request with
        // code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (EasyPermissions.hasPermissions(mActivity, perms2)) {
                //有获取全部权限继续定位
                initMapView();
                mLocationManager.requestLocationUpdates(
                        locationRequest, this);
            } else {
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms2);
            }
        } else {
            if (EasyPermissions.hasPermissions(mActivity, perms1)) {
                //有获取全部权限继续定位
                initMapView();
                mLocationManager.requestLocationUpdates(
                        locationRequest, this);
            } else {
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms1);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions fire the @AfterPermissionGranted(1)
        // rerun of requirePermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Non-OK errors skip all map work and only check whether GPS is on.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The marker and circle are created on the first good fix only. Later fixes move the
            // existing objects instead of stacking new ones.
            if (null == myLocation) {
                //自定义定位图标样式
                myLocation = tencentMap.addMarker(new MarkerOptions()
                        .position(myLatLng)
                        .icon(fromResource(R.mipmap.navigation))
                        .anchor(0.5f, 0.5f));
            }
            //自定义精度范围样式
            if (null == accuracy) {
                accuracy = tencentMap.addCircle(new CircleOptions().
                        center(myLatLng).
                        radius(location.getAccuracy()).
                        fillColor(0x440000FF).
                        strokeWidth(0));
            }
            //设置图标的位置、旋转角度
            myLocation.setPosition(myLatLng);
            myLocation.setRotation(location.getBearing());
            //设置精度圈的中心点和半径
            accuracy.setCenter(myLatLng);
            accuracy.setRadius(location.getAccuracy());
            // The camera snaps to the fix at zoom 18 on every update, so the view keeps returning
            // to the user's position.
            CameraUpdate cameraSigma =
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(myLatLng,
                            18f));
            tencentMap.moveCamera(cameraSigma);

            // Coordinates are kept as strings because OkGo params and intent extras take them as
            // text.
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
            dwlatLng = new DWLatLng();
            dwlatLng.setLat(latitude);
            dwlatLng.setLng(longitude);
            if (latitude.equals("") || latitude.equals("null") || longitude.equals("") || longitude.equals("null")) {
                checkGPSOpen();
            }
            LogUtil.e("定位信息" + JSON.toJSONString(String.valueOf(location)));
            // Old markers are removed before each reload so every fix shows one fresh set. For
            // example, with type 1, a fix at 30.5/114.3 removes the current markers and calls
            // goXuQiu with those coordinates. Types 2 and 3 refresh nothing here.
            switch (type) {
                case 0:
                    if (chooseTv.equals("tv1")) {
                        for (int i = 0; i < mListMan.size(); i++) {
                            mListMan.get(i).getMarker().remove();
                        }
                        goFuwu();
                    }
                    break;
                case 1:
                    //地图附近需求人员
                    for (int i = 0; i < mListMan.size(); i++) {
                        mListMan.get(i).getMarker().remove();
                    }
                    goXuQiu();
                    break;
            }
            Log.d(TAG, "onLocationChanged: " + location.getLatitude() + "    " + location.getLongitude());
        } else {
            checkGPSOpen();
            Log.e("location", "location failed:" + reason);
        }
    }

    /**
     * Uses mActivity when it is an Activity, since AlertDialog needs an Activity context, and
     * falls back to mContext otherwise.
     */
    private void checkGPSOpen() {
        if (!(mActivity instanceof Activity)) {
            checkeGPSSate(mContext);
        } else {
            checkeGPSSate(mActivity);
        }
    }

    /**
     * Shows the enable-GPS dialog only when GpsUtil reports GPS off. Otherwise it only logs.
     */
    private void checkeGPSSate(Context mActivity) {
        if (!GpsUtil.isOPen(mActivity)) {
            LogUtil.e("未开启GPS位置信息功能");
            openGPS();
        } else {
            LogUtil.e("已开启GPS位置信息功能");
        }
    }

    /**
     * Non-cancellable dialog: the user must pick cancel or open settings. Opening settings uses
     * request code 887, which onActivityResult matches.
     */
    private void openGPS() {
        new AlertDialog.Builder(mActivity).setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("开启GPS位置信息").setMessage("为获取更好的附近服务，请开启GPS定位")
                .setNegativeButton("取消", null).setCancelable(false).setPositiveButton("开启",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivityForResult(intent, 887);
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 887:
                // Re-prompts at most once per view. First return with GPS off: gpsFlag false, so
                // it becomes true and the dialog shows again. Second return with GPS still off:
                // gpsFlag is true, so it goes straight to requirePermission.
                if (GpsUtil.isOPen(mActivity) || gpsFlag) {
                    requirePermission();
                    LogUtil.e("已开启GPS位置信息功能");
                } else {
                    gpsFlag = true;
                    LogUtil.e("未开启GPS位置信息功能");
                    openGPS();
                }
                break;
        }
    }


    /**
     * Scans at most 100 entries from getRunningServices and compares each component class name
     * exactly to ServiceName. Returns false for a null or empty list and when nothing matches.
     */
    public static boolean isServiceRunning(String ServiceName, Context mContext) {
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(100);
        if (runningService == null || runningService.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.search_title_tv, R.id.shouye_tv1, R.id.shouye_tv2, R.id.shouye_tv3, R.id.shouye_tv4, R.id.xiaoxi})
    public void onClick(View view) {
        switch (view.getId()) {
            // The search screen follows the active tab. Only the service and demand searches
            // receive the current coordinates.
            case R.id.search_title_tv:
                if (chooseTv.equals("tv1")) {
                    Intent intent = new Intent(getActivity(), SearchServiceActivity.class);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    startActivity(intent);
                } else if (chooseTv.equals("tv2")) {
                    Intent intent = new Intent(getActivity(), SearchDemandActivity.class);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    startActivity(intent);
                } else if (chooseTv.equals("tv3")) {
                    startActivity(new Intent(getActivity(), SearchBusinessActivity.class));
                } else if (chooseTv.equals("tv4")) {
                    startActivity(new Intent(getActivity(), SearchTradeInActivity.class));
                }
                break;
            case R.id.shouye_tv1:
                // The map tabs hide both lists. Clearing markers and rerunning requirePermission
                // re-registers location updates, so the next fix with type 0 loads service
                // markers.
                shouyeRecyclerview.setVisibility(View.GONE);
                shouyeRecyclerview2.setVisibility(View.GONE);
                selectColor(shouyeTv1);
                otherColor(shouyeTv2);
                otherColor(shouyeTv3);
                otherColor(shouyeTv4);
                chooseTv = "tv1";
                for (int i = 0; i < mListMan.size(); i++) {
                    mListMan.get(i).getMarker().remove();
                }
                type = 0;
                requirePermission();
                break;
            case R.id.shouye_tv2:
                shouyeRecyclerview.setVisibility(View.GONE);
                shouyeRecyclerview2.setVisibility(View.GONE);
                selectColor(shouyeTv2);
                otherColor(shouyeTv1);
                otherColor(shouyeTv3);
                otherColor(shouyeTv4);
                chooseTv = "tv2";
                for (int i = 0; i < mListMan.size(); i++) {
                    mListMan.get(i).getMarker().remove();
                }
                type = 1;
                requirePermission();
                break;
            // Shows the shop list and fetches it at once with the stored coordinates instead of
            // waiting for a location fix.
            case R.id.shouye_tv3:
                shouyeRecyclerview2.setVisibility(View.GONE);
                shouyeRecyclerview.setVisibility(View.VISIBLE);
                selectColor(shouyeTv3);
                otherColor(shouyeTv2);
                otherColor(shouyeTv1);
                otherColor(shouyeTv4);
                chooseTv = "tv3";
                type = 2;
                requirePermission();
                goMarket();
                break;
            case R.id.shouye_tv4:
                shouyeRecyclerview.setVisibility(View.GONE);
                shouyeRecyclerview2.setVisibility(View.VISIBLE);
                selectColor(shouyeTv4);
                otherColor(shouyeTv3);
                otherColor(shouyeTv2);
                otherColor(shouyeTv1);
                chooseTv = "tv4";
                type = 3;
                requirePermission();
                goTradeIn();
                break;
            // Casts the host to MainActivity, so this fragment must be hosted there or the cast
            // throws ClassCastException.
            case R.id.xiaoxi:
                ((MainActivity) mActivity).ClickXiaoXi();
                ((MainActivity) mActivity).replaceXiaoXiFragment();
                break;
        }
    }

    /**
     * Loads banner slides once: image URLs go to mlist and ids to mlistid, then the banner is
     * configured and started only if the fragment is still attached.
     */
    private void goBanner() {
        OkGo.<String>post(HttpNet.host + "/SysSlideshow/getList")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        LogUtil.d(res);
                        GsonBanner allResult = JSON.parseObject(res, GsonBanner.class);
                        if (allResult.getCode() == 200) {
                            mlist = new ArrayList<>();
                            // Loops over every slide, so an empty data list leaves mlist empty.
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                mlist.add(allResult.getData().get(i).getImg());
                                mlistid.add("" + allResult.getData().get(i).getId());
                            }
                            if (isAdded()) {
                                shouyeBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
                                shouyeBanner.setImages(mlist);
                                shouyeBanner.setBannerTitles(mlistid);
                                shouyeBanner.setImageLoader(new MyLoader());
                                shouyeBanner.setDelayTime(1500);
                                shouyeBanner.setBannerAnimation(Transformer.Default);
                                shouyeBanner.setIndicatorGravity(BannerConfig.CENTER).start();
                            }
                            // The click listener indexes the parsed response by position, which
                            // matches the order the images were added.
                            shouyeBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    onClickBannerListener(allResult.getData().get(position));
                                }
                            });

                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }

    /**
     * Routes a banner click by its type. Type 1 opens the banner's own page with its id. Types 2
     * to 5 use type_id: 2 and 3 fetch service or demand details first, 4 fetches shop details, and
     * 5 opens the trade-in detail at once. Other types do nothing. The local type shadows the tab
     * field.
     */
    private void onClickBannerListener(GsonBanner.DataBean dataBean) {
        int type = dataBean.getType();
        switch (type) {
            case 1:
                int id = dataBean.getId();
                startActivitys(PingTaiGuangGaoActivity.class, "bannerid", id + "");
                break;
            case 2:
                //服务详情
                goFindServeDetails(dataBean.getType_id());
                break;
            case 3:
                goXuQiu(dataBean.getType_id());
                break;
            case 4:
                goMarket(dataBean.getType_id() + "");
                //商铺
                break;
            case 5:
                int type_id = dataBean.getType_id();
                startActivitys(ShouYeTradeInDetailActivity.class, "id", type_id + "");
                break;

        }
    }

    /**
     * Banner image loader: each path is a URL string from mlist, stretched with FIT_XY to fill the
     * slide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(((String) path)).into(imageView);
        }
    }

    /**
     * Starts clazz with one string extra plus "flag" set to true, used by the banner routes for
     * types 1 and 5.
     */
    public void startActivitys(Class clazz, String key, String value) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra(key, value);
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    /**
     * Fetches recommended shops near the stored coordinates, maps each to a list entity and hands
     * the whole list to adapter.
     */
    private void goMarket() {
        if (list == null) {
            list = new ArrayList<>();
        }
        LogUtil.d(list.size());
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/storeRecommendList")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("lat", latitude)
                .params("lng", longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonWhere gsonWhere = JSON.parseObject(response.body(), GsonWhere.class);
                        if (gsonWhere.getCode() == 200) {
                            // The shared list is cleared only after a 200 response, so a failed
                            // call keeps the previous rows on screen.
                            if (list.size() > 0) {
                                list.clear();
                            }
                            for (int i = 0; i < gsonWhere.getData().size(); i++) {
                                WoDeShangPuDingEntity woDeShangPuDingEntity = new WoDeShangPuDingEntity();
                                woDeShangPuDingEntity.setIcon(gsonWhere.getData().get(i).getServe_img());
                                woDeShangPuDingEntity.setFuwuname(gsonWhere.getData().get(i).getName());
                                // A null serve_particulars gets placeholder text so the row always
                                // shows a value after the "服务项目:" prefix.
                                if (gsonWhere.getData().get(i).getServe_particulars() == null) {
                                    woDeShangPuDingEntity.setFuwuxiangmu("服务项目:" + "没有填写");
                                } else {
                                    woDeShangPuDingEntity.setFuwuxiangmu("服务项目:" + gsonWhere.getData().get(i).getServe_particulars());
                                }
                                woDeShangPuDingEntity.setFuwumoney("￥" + gsonWhere.getData().get(i).getServe_money());
                                // The server distance fills both num and distance on the entity.
                                woDeShangPuDingEntity.setNum(gsonWhere.getData().get(i).getDistance());
                                woDeShangPuDingEntity.setId(gsonWhere.getData().get(i).getId());
                                woDeShangPuDingEntity.setDistance(gsonWhere.getData().get(i).getDistance());
                                list.add(woDeShangPuDingEntity);
                            }
                            LogUtil.d(list.size());
                            adapter.setData(list);

                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }

    /**
     * Fetches trade-in items near the stored coordinates into tList for sAdapter.
     */
    private void goTradeIn() {
        if (tList == null) {
            tList = new ArrayList<>();
        }
        LogUtil.d(tList.size());
        OkGo.<String>post(HttpNet.host + "/SysBarter/getBarterList")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("lat", latitude)
                .params("lng", longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "以物换物查询" + body);
                        WoDeTradeInEntity woDeTradeInEntity = JSON.parseObject(body, WoDeTradeInEntity.class);
                        if (woDeTradeInEntity.getCode() == 200) {
                            if (tList.size() > 0) {
                                tList.clear();
                            }
                            // Null or empty data leaves tList empty, and setData still runs, so
                            // the list empties instead of keeping stale rows.
                            if (woDeTradeInEntity.getData() != null && woDeTradeInEntity.getData().size() > 0) {
                                tList.addAll(woDeTradeInEntity.getData());
                            }
                            sAdapter.setData(tList);
                            Log.e(TAG, "以物换物查询" + tList.size());
                        } else {
                            Log.e(TAG, "以物换物查询失败" + woDeTradeInEntity.getMsg() + "   code" + woDeTradeInEntity.getCode());
                        }
                    }
                });
    }


    /**
     * Fetches one service by id only to learn its creator, then opens ServiceManActivity with the
     * same extras a tv1 marker click sends.
     */
    private void goFindServeDetails(int id) {
        OkGo.<String>post(HttpNet.host + "/SerServe/findServeDetails")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "查询服务" + body);
                        WoDeFindeServerEntity woDeFindeServerEntity = JSON.parseObject(body, WoDeFindeServerEntity.class);
                        if (woDeFindeServerEntity.getCode() == 200) {
                            String creator = String.valueOf(woDeFindeServerEntity.getData().getCreateUserid());
                            Intent intent = new Intent(mContext, ServiceManActivity.class);
                            intent.putExtra("fuwu", id + "");
                            intent.putExtra("fuwuman", creator + "");
                            intent.putExtra("lat", "" + latitude);
                            intent.putExtra("lng", "" + longitude);
                            startActivity(intent);
                        } else {
                            Log.e(TAG, "查询服务查询失败" + woDeFindeServerEntity.getMsg() + "   code" + woDeFindeServerEntity.getCode());
                        }
                    }
                });
    }

    /**
     * Fetches one record from "/SerDemand/findDemandInform" for its creator and opens
     * XuQiuManActivity with the same extras a tv2 marker click sends. The parsed response is kept
     * in allResult.
     */
    private void goXuQiu(int id) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/findDemandInform")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("lat", latitude)
                .params("lng", longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        LogUtil.d(res);
                        allResult = JSON.parseObject(res, GsonDingDanInform.class);
                        if (allResult.getCode() == 200) {
                            String creator = String.valueOf(allResult.getData().getCreate_userid());
                            Intent intent = new Intent(mContext, XuQiuManActivity.class);
                            intent.putExtra("fuwu", id + "");
                            intent.putExtra("fuwuman", creator + "");
                            intent.putExtra("lat", "" + latitude);
                            intent.putExtra("lng", "" + longitude);
                            startActivity(intent);
                        } else {
                            Log.d(TAG, "附近需求人员失败");
                        }
                    }
                });
    }

    /**
     * Fetches shop details to read the distance, then opens ShouYeDetailActivity with the shop id
     * and that distance, only if the fragment is still attached.
     */
    private void goMarket(String shangId) {
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/storeServeDetails")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("id", shangId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        LogUtil.d(res);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(res, GsonShangDetail.class);
                        if (gsonShangDetail.getCode() == 200) {
                            String distance = String.valueOf(gsonShangDetail.getData().getDistance());
                            if (isAdded()) {
                                Intent intent = new Intent(getActivity(), ShouYeDetailActivity.class);
                                intent.putExtra("shangid", shangId + "");
                                intent.putExtra("distance", distance);
                                startActivity(intent);
                            }
                        } else {
                            LogUtil.e("数据获取失败");
                        }
                    }
                });
    }

    //在地图上显示附近服务人员
    private void goFuwu() {
        // Requests nearby records from "/SerServe/findNearbyServeUser" and turns each into a map
        // marker that shows the person's circular avatar.
        OkGo.<String>post(HttpNet.host + "/SerServe/findNearbyServeUser")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("lat", latitude)
                .params("lng", longitude).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                LogUtil.d("附近服务人员" + res);
                GsonFuWuMan gsonFuWuMan = JSON.parseObject(res, GsonFuWuMan.class);
                if (gsonFuWuMan.getCode() == 200) {
                    if (gsonFuWuMan.getData().size() != 0) {
                        for (int i = 0; i < gsonFuWuMan.getData().size(); i++) {
                            // Each record inflates its own icon view, because the bitmap is taken
                            // from the view after its avatar is set.
                            View inflate = LayoutInflater.from(mContext).inflate(R.layout.fuwuman_icon, null);
                            ImageView fuwuman_head = inflate.findViewById(R.id.fuwuman_head);
                            String distances = gsonFuWuMan.getData().get(i).getDistance();
                            GsonFuWuMan.DataBean data = gsonFuWuMan.getData().get(i);
                            String lat = gsonFuWuMan.getData().get(i).getLat();
                            String lng = gsonFuWuMan.getData().get(i).getLng();
                            // Coordinates arrive as strings and are parsed with
                            // Double.parseDouble.
                            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            if (getActivity() != null) {
                                // The marker is added only when Glide delivers the avatar. Markers
                                // therefore appear asynchronously and in completion order, and
                                // only once an avatar has loaded.
                                Glide.with(getActivity())
                                        .load(gsonFuWuMan.getData().get(i).getAvatar())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                fuwuman_head.setImageDrawable(resource);
                                                // Distance is parsed as an integer before
                                                // formatting. For example, "1500" is passed to
                                                // CommonUtils.mToKm as 1500 and the result becomes
                                                // the snippet.
                                                Marker marker1 = tencentMap.addMarker(new MarkerOptions()
                                                        .icon(fromBitmap(getViewBitmap(inflate)))
                                                        .position(latLng)
                                                        .snippet(CommonUtils.mToKm(Integer.parseInt(distances))));
                                                // Recording the pair lets a marker click find its
                                                // record and lets the next refresh remove this
                                                // marker.
                                                mListMan.add(new MarkerFuWu(marker1, data));
                                                custInfoWindow.addMarker(marker1, 3);
                                                marker1.showInfoWindow();
                                            }
                                        });
                            }
                        }
                    }
                    Log.d(TAG, "banner1");
                } else {
                    Log.d(TAG, "banner2");
                }
            }
        });
    }

    /**
     * Renders a detached view to a bitmap. UNSPECIFIED measure specs let the view take its natural
     * size. Layout at that size, say 60x80 px, gives a 60x80 drawing cache, which createBitmap
     * copies.
     */
    public Bitmap getViewBitmap(View addViewContent) {
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        return Bitmap.createBitmap(addViewContent.getDrawingCache());
    }


    /**
     * Same marker flow as goFuwu, but for "/SerDemand/findNearbyDemand".
     */
    private void goXuQiu() {
        OkGo.<String>post(HttpNet.host + "/SerDemand/findNearbyDemand")
                .headers(TokenBean.getTokenName(), TokenBean.getTokenValue())
                .tag(this)
                .params("lat", latitude)
                .params("lng", longitude).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops when the fragment has been detached, since Glide.with(getActivity()) below
                // needs a live activity.
                if (getActivity() == null) return;
                String res = response.body();
                LogUtil.d("附近需求人员" + res);
                GsonFuWuMan gsonFuWuMan = JSON.parseObject(res, GsonFuWuMan.class);
                if (gsonFuWuMan.getCode() == 200) {
                    if (gsonFuWuMan.getData().size() != 0) {
                        for (int i = 0; i < gsonFuWuMan.getData().size(); i++) {

                            String lat1 = gsonFuWuMan.getData().get(i).getLat();
                            String lng1 = gsonFuWuMan.getData().get(i).getLng();
                            // Skips records with null or empty coordinates, so parseDouble never
                            // sees them.
                            if (mContext != null && lat1 != null && !lat1.equals("") && lng1 != null && !lng1.equals("")) {
                                LatLng latLng = new LatLng(Double.parseDouble(lat1), Double.parseDouble(lng1));
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.fuwuman_icon, null);
                                ImageView fuwuman_head = inflate.findViewById(R.id.fuwuman_head);

                                String distances = gsonFuWuMan.getData().get(i).getDistance();
                                GsonFuWuMan.DataBean data = gsonFuWuMan.getData().get(i);

                                Glide.with(getActivity())
                                        .load(gsonFuWuMan.getData().get(i).getAvatar())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                fuwuman_head.setImageDrawable(resource);
                                                Marker marker1 = tencentMap.addMarker(new MarkerOptions()
                                                        .icon(fromBitmap(getViewBitmap(inflate)))
                                                        .position(latLng)
                                                        .snippet(CommonUtils.mToKm(Integer.parseInt(distances))));
                                                mListMan.add(new MarkerFuWu(marker1, data));
                                                custInfoWindow.addMarker(marker1, 3);
                                                marker1.showInfoWindow();
                                            }
                                        });
                            }
                        }
                    }
                    Log.d(TAG, "banner1");
                } else {
                    Log.d(TAG, "banner2");
                }
            }
        });
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Highlights the active tab with white text and the selected background, while otherColor
     * resets the others to black on the plain background.
     */
    public void selectColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.bg_20c29d_3);
    }

    public void otherColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.bg_e5e5e5_3_0);
    }
}
