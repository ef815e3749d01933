/*
 * Lets the user edit an existing trade-in listing that arrives as the "data" intent extra, and
 * saves the changes to the server. The name, description, price, main picture and up to nine
 * detail pictures are filled from that listing. Each picked picture is first uploaded to
 * /upload/image, and the returned path goes to the main picture or into the detail grid, depending
 * on onChoosImg. In the grid list mList3, the uploaded images come first, followed by an
 * add-placeholder item while there are fewer than nine images. Tencent location updates start in
 * onStart once permissions are held. Saving checks the fields and the location read through
 * DWLatLng's getters, then posts everything to /SysBarter/updateBarter.
 */
package com.obtarel.doorservice.view.activity.fabu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.FabuGridAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.FabuGridBean;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.GpsUtil;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.obtarel.doorservice.view.activity.dialog.ShowMsgDialog;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.obtarel.doorservice.widget.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 以物换物
 */
public class EditTradeInActivity extends BaseActivity implements TencentLocationListener {
    private static final String TAG = "EditTradeInActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.fabu_tradein_choose)
    ImageView fabu_tradein_choose;
    @BindView(R.id.setting_opinion_item_img)
    ImageView setting_opinion_item_img;
    @BindView(R.id.fabu_demand_fabu)
    Button fabu_demand_fabu;
    @BindView(R.id.et_fabu_tradein_name_txt)
    EditText et_fabu_tradein_name_txt;
    @BindView(R.id.et_fabu_tradein_content_txt)
    EditText et_fabu_tradein_content_txt;
    @BindView(R.id.et_fabu_tradeid_dou)
    EditText et_fabu_tradeid_dou;
    @BindView(R.id.gridlist)
    MyGridView gridlist;
    /**
     * Listing being edited; init reads it from the intent before initDataView dereferences it, so
     * the extra must be present.
     */
    private WoDeTradeInEntity.DataBean mData;

    FabuGridAdapter adapter;
    /**
     * Path of the most recent detail image placed into the grid; only used for logging after an
     * upload.
     */
    String getPic_path = "";
    String getMainPic_path = "";
    /**
     * Tells setImgPath where the next uploaded picture goes: 0 means the main picture, 1 means the
     * detail grid.
     */
    int onChoosImg = 0;
    public static final int CHOOSE_REQUEST = 188;
    ImageUtil mImageUtil;
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;//Android 10 及以上
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Grid items: real images have showCount false, and the trailing add-placeholder has showCount
     * true.
     */
    List<FabuGridBean> mList3 = new ArrayList<>();

    /**
     * Set just before the update request is sent and cleared in both of its callbacks, so repeated
     * taps on save send only one request.
     */
    private boolean isDoubleHit = false;//是否二次点击

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a permission or location request is repeated each time the
        // activity returns to the foreground.
        requirePermission();
    }

    /**
     * Index in mList3 where setListImgs places the next detail image; initDataView moves it
     * forward from -1 as it loads the saved images.
     */
    private int alertImgNum = -1;

    @Override
    protected void init() {
        tvTitle.setText("编辑商品");
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        mData = (WoDeTradeInEntity.DataBean)getIntent().getSerializableExtra("data");
        adapter = new FabuGridAdapter(this);
        gridlist.setAdapter(adapter);
        adapter.setHandler(new FabuGridAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(FabuGridBean bean, int pos) {
                // A tap on the last slot while the list has fewer than nine entries counts as the
                // add-placeholder, so it opens a single-picture picker for that slot. A tap on any
                // other slot removes that item and rebuilds the grid; for example, [A,B,C,P] with
                // a tap at position 1 becomes [A,C,P].
                if (pos == mList3.size() - 1 && mList3.size() < 9) {
                    onChoosImg = 1;
                    alertImgNum = pos;
                    mImageUtil = ImageUtil.getInstance(EditTradeInActivity.this);
                    mImageUtil.maxSelectNum = 1;
                    mImageUtil.albumCamera();
                } else {
                    mList3.remove(pos);
                    resetImgView();
                    adapter.setGrideData(mList3);
                }
            }
        });

        initDataView();
    }


    private TencentLocationManager mLocationManager;
    private TencentLocationRequest locationRequest;

    private void requirePermission() {
        //申请动态权限
        String[] perm = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String[] perm2 = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Both branches check the same permission list. When it is granted, location updates are
        // registered at once; otherwise EasyPermissions asks for them with request code 1.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? EasyPermissions.hasPermissions(this, perm2)
                : EasyPermissions.hasPermissions(this, perm)) {
            initMapView();
            mLocationManager.requestLocationUpdates(locationRequest, this);
        } else {//缺少权限，则请求必要权限
            EasyPermissions.requestPermissions(this, "需要权限",
                    1, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? perm2 : perm);
        }
    }

    private void initMapView() {
        // Builds a request that allows GPS, indoor mode and direction, and registers this activity
        // as the listener; the SDK's return code is only logged.
        mLocationManager = TencentLocationManager.getInstance(mContext);
        //创建定位请求对象
        locationRequest = TencentLocationRequest.create();
        locationRequest.setAllowGPS(true);
        //打开室内定位
        locationRequest.setIndoorLocationMode(true);
        //允许使用传感器方向
        locationRequest.setAllowDirection(true);
        //设置定位监听器
        int requestcode = mLocationManager.requestLocationUpdates(locationRequest, EditTradeInActivity.this);
        LogUtil.e("注册本地定位请求返回码：" + requestcode + "-------------------------");
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which dispatches it to this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    private void initDataView() {
        fabu_demand_fabu.setText("保存");
        et_fabu_tradein_name_txt.setText("" + mData.getName());
        getMainPic_path = mData.getImg();
        setMainPicView();
        et_fabu_tradein_content_txt.setText("" + mData.getContent());
        et_fabu_tradeid_dou.setText("" + mData.getPrice());

        // Starts the grid with only the placeholder, so each saved image can be appended through
        // the normal add path.
        mList3.clear();
        FabuGridBean bean = new FabuGridBean();
        bean.setNum(0);
        bean.setInitPath(R.drawable.icon_fb_sctp);
        bean.setShowCount(true);
        mList3.add(bean);

        // Traced with "X,Y": alertImgNum becomes 0, [P] turns into [P,X] and is reset to [X,P];
        // then alertImgNum becomes 1, giving [X,P,Y] and then [X,Y,P]. Empty entries are not added
        // to the grid.
        String[] mDetail = mData.getDetailsImg().split(",");
        for (String s : mDetail) {
            onChoosImg = 1;
            alertImgNum++;
            if (s != null && !s.equals("")) {
                setListImgs(s);
            }
        }
    }


    @OnClick({R.id.img_back, R.id.fabu_demand_fabu, R.id.fabu_tradein_choose, R.id.setting_opinion_item_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fabu_demand_fabu:
                submitData();
                break;
            case R.id.fabu_tradein_choose:
            case R.id.setting_opinion_item_img:
                // Both the choose button and the shown main picture lead to replacing the main
                // picture.
                onChoosImg = 0;
                mImageUtil = ImageUtil.getInstance(this);
                mImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;
        }
    }

    private void checkGPSOpen() {
        if (!(this instanceof Activity)) {
            checkeGPSSate(mContext);
        } else {
            checkeGPSSate(this);
        }
    }

    /**
     * 检测GPS是否打开
     */
    private void checkeGPSSate(Context context) {
        // If GPS is off, a dialog offers to open the system location settings.
        boolean gpsOPen = GpsUtil.isOPen(context);
        if (!gpsOPen) {
            // 转到手机设置界面，用户设置GPS
            LogUtil.e("未开启GPS位置信息功能");
            openGPS();
        } else {
            LogUtil.e("已开启GPS位置信息功能");
        }
    }

    private void openGPS() {
        // The dialog cannot be dismissed by tapping outside it. "开启" opens the location settings
        // with request code 887, and the result is handled in onActivityResult.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("开启GPS位置信息")
                .setMessage("为获取更好的附近服务，请开启GPS定位").setNegativeButton("取消", null).setCancelable(false).setPositiveButton("开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887);
                di.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen, GPS is checked again: if it is still off the
        // dialog reappears, and if it is on the permission and location setup runs again.
        if (requestCode == 887) {//打开GPS权限
            boolean isGPs = GpsUtil.isOPen(this);
            if (!isGPs) {
                LogUtil.e("未开启GPS位置信息功能");
                openGPS();
            } else {
                requirePermission();
                LogUtil.e("已开启GPS位置信息功能");
            }
        } else if (resultCode == 0 && requestCode == 888) {
            //实名认证提示返回
            String mMessge = data.getStringExtra("messge");
            // Handles a result from the real-name dialog started with request code 888. If its
            // "messge" extra is "510", the real-name verification screen is opened.
            if (mMessge.equals("510"))
                startActivity(new Intent(this, ShiMingRenZhengActivity.class));
        }
        if (requestCode == CHOOSE_REQUEST) {
            // Each picked picture is uploaded one at a time. On Android 10 and above the picker's
            // AndroidQ path is used instead of getPath.
            mList2 = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList2.size() > 0) {
                for (LocalMedia media : mList2) {
                    if (isAndroidQ) {
                        uploadAvatar(media.getAndroidQToPath());
                    } else {
                        uploadAvatar(media.getPath());
                    }
                }
            }
        }
    }

    public void setImgPath(String path) {
        if (onChoosImg == 1) {
            //列表图片
            setListImgs(path);
        } else if (onChoosImg == 0) {
            //主图
            getMainPic_path = path;
            setMainPicView();
        }

    }

    /**
     * Three cases: if the grid is full (no placeholder), the slot at alertImgNum is replaced. If
     * alertImgNum is the placeholder's index, the image is appended after it and resetImgView
     * moves the placeholder back to the end, so [A,P] with index 1 becomes [A,B,P]. Otherwise the
     * image at alertImgNum is replaced.
     */
    private void setListImgs(String path) {
        getPic_path = path;
        FabuGridBean bean = new FabuGridBean();
        if (isLastSelectView()) {
            mList3.remove(alertImgNum);
            bean.setPath(getPic_path);
            bean.setShowCount(false);
            mList3.add(alertImgNum, bean);
        } else {
            if (alertImgNum == mList3.size() - 1) {
                bean.setPath(getPic_path);
                bean.setShowCount(false);
                mList3.add(bean);
            } else {
                mList3.remove(alertImgNum);
                bean.setPath(getPic_path);
                bean.setShowCount(false);
                mList3.add(alertImgNum, bean);
            }
        }
        resetImgView();

        adapter.setGrideData(mList3);
    }

    private void setMainPicView() {
        setting_opinion_item_img.setVisibility(View.VISIBLE);
        fabu_tradein_choose.setVisibility(View.GONE);
        // Also switches from the choose button to the image view, so the main picture replaces the
        // button once a path is set.
        Glide.with(mContext).load(getMainPic_path).transform(new GlideRoundTransform(mContext, 0)).into(setting_opinion_item_img);
    }

    private void resetImgView() {
        // Keeps only the real images in their order, then appends a placeholder numbered with
        // their count while there are fewer than nine. This keeps the list at most nine images
        // plus one placeholder.
        List<FabuGridBean> newList = new ArrayList<>();
        for (FabuGridBean bean : mList3) {
            if (!bean.getShowCount())
                newList.add(bean);
        }
        if (newList.size() < 9) {
            FabuGridBean bean = new FabuGridBean();
            bean.setNum(newList.size());
            bean.setInitPath(R.drawable.icon_fb_sctp);
            bean.setShowCount(true);
            newList.add(bean);
        }
        mList3.clear();
        mList3.addAll(newList);

    }

    private boolean isLastSelectView() {
        // True when the grid is full, since a placeholder is always last whenever one exists.
        return !mList3.get(mList3.size() - 1).getShowCount();
    }

    DWLatLng dwlatLng;

    public void uploadAvatar(String path) {
        File newFile = new File(path);
        // Uploads the file as the multipart "file" parameter. On a 200 code, the returned data
        // path is passed to setImgPath; any other code is only logged.
        PostRequest postRequest = OkGo.post(HttpNet.host + "/upload/image").tag(this)
                .params("file", newFile);
        postRequest.execute(new DialogCallback<String>(this) {

            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                UploadImgBean uploadImgBean = JSON.parseObject(jsonStr, UploadImgBean.class);
                if (uploadImgBean.getCode() == 200) {
                    setImgPath(uploadImgBean.getData());
                    Log.d(TAG, "onSuccess: " + getPic_path);
                } else {
                    Log.d(TAG, "detail: " + getPic_path);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.s(mContext, "图片上传失败");
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        if (isDoubleHit)
            return;
        String title_name = et_fabu_tradein_name_txt.getText().toString().trim();
        String content = et_fabu_tradein_content_txt.getText().toString().trim();
        String tradeid_dou = et_fabu_tradeid_dou.getText().toString().trim();
        // Checks run in this order: name, main picture, description, at least one detail image (a
        // size of 1 means only the placeholder is there), price, then location. Each failure shows
        // its own toast and stops the save.
        if (!isSubmitFlag(title_name, "商品名称不能为空"))
            return;
        if (getMainPic_path == null || getMainPic_path.equals("")) {
            ToastUtils.s(this, "请进行商品图片上传后重试");
            return;
        }
        if (!isSubmitFlag(content, "商品介绍不能为空"))
            return;
        if (mList3 == null || mList3.size() <= 1) {
            ToastUtils.s(this, "请进行商品详情图片上传后重试");
            return;
        }
        if (!isSubmitFlag(tradeid_dou, "生活豆不能为空"))
            return;
        // The location strings must not be empty or the text "null".
        if (!DWLatLng.getLat().equals("") &&
                !DWLatLng.getLat().equals("null") &&
                !DWLatLng.getLng().equals("") &&
                !DWLatLng.getLng().equals("null")) {
            isDoubleHit = true;
            goAddDemand(title_name, content, tradeid_dou);

        } else
            ToastUtils.s(this, "为获取更好的附近服务，请开启定位功能后重试");
    }

    private boolean isSubmitFlag(String result, String tip) {
        if (result != null && !result.equals("")) {
            return true;
        } else {
            ToastUtils.s(this, tip);
            return false;
        }

    }

    private void goAddDemand(String title_name, String content, String tradeid_dou) {
        String listEndStr = "";
        // Joins the paths of the real images with commas, adding no comma only after the list's
        // last element. With a trailing placeholder, [A,B,P] gives "A,B,", while nine images with
        // no placeholder give "A,…,I" with no trailing comma.
        for (int i = 0; i < mList3.size(); i++) {
            FabuGridBean bean = mList3.get(i);
            if (!bean.getShowCount())
                if (i + 1 == mList3.size()) {
                    listEndStr += bean.getPath();
                } else {
                    listEndStr += bean.getPath() + ",";
                }

        }

        Log.e(TAG, "updateBarter: " + listEndStr + "   lat" + DWLatLng.getLat() + "   lng" + DWLatLng.getLng());
        // Sends the login token as a header. Latitude goes in ext2 and longitude in ext1, and the
        // listing id is sent as an int.
        PostRequest postRequest = OkGo.post(HttpNet.host + "/SysBarter/updateBarter").headers(GsonLogin.DataBean.TokenBean.getTokenName(),
                GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("content", content)
                .params("details_img", listEndStr)
                .params("img", getMainPic_path)
                .params("name", title_name)
                .params("price", tradeid_dou)
                .params("id", mData.getId().intValue())
                .params("ext2", "" + DWLatLng.getLat())
                .params("ext1", "" + DWLatLng.getLng());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                LogUtil.d(jsonStr);
                // Cleared before parsing, so a malformed response still allows another save
                // attempt.
                isDoubleHit = false;
                try {
                    JSONObject jo = new JSONObject(jsonStr);
                    String code = jo.getString("code");
                    String msg = jo.getString("msg");
                    if (code.equals("200")) {
                        Log.d(TAG, "save_success");
                        ToastUtils.s(EditTradeInActivity.this, "保存成功");
                        finish();
                    } else if (code.equals("510")) {
                        Intent intent = new Intent(mContext, ShowMsgDialog.class);
                        intent.putExtra("title", "提示");
                        intent.putExtra("content", "发布以物换物需要实名认证");
                        intent.putExtra("txtCancle", "取消");
                        intent.putExtra("txtConfirm", "实名认证");
                        intent.putExtra("msg", code);
                        startActivityForResult(intent, 888);
                    } else {
                        Log.d(TAG, "detail: " + msg);
                        ToastUtils.s(EditTradeInActivity.this, "保存失败" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.s(EditTradeInActivity.this, "发布失败");
                isDoubleHit = false;
            }
        });
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A successful fix is stored as strings in a new DWLatLng. A failed fix triggers the
        // GPS-enabled check and its dialog.
        if (i == TencentLocation.ERROR_OK) {
            LatLng location = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            String lat1 = "" + location.getLatitude();
            String lng1 = "" + location.getLongitude();
            dwlatLng = new DWLatLng();
            dwlatLng.setLat(lat1);
            dwlatLng.setLng(lng1);
            if (lat1.equals("") || lat1.equals("null") || lng1.equals("") || lng1.equals("null"))
                checkGPSOpen();
            LogUtil.e("定位信息" + JSON.toJSONString(String.valueOf(tencentLocation)));
        } else {
            checkGPSOpen();
            Log.e("location", "location failed:" + s);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops indoor location before the activity is torn down, so
        // no location callbacks arrive after destruction.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager.stopIndoorLocation();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fabu_tradein;
    }
}
