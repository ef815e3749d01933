/*
 * Collects a barter listing (name, description, price, one main picture, a grid of detail pictures
 * and the device location) and posts it to the server. Each picked picture is uploaded on its own
 * first, and the returned server path goes through setImgPath to either the main picture or the
 * grid list mList3, depending on onChoosImg. Location comes from the Tencent location listener
 * once permissions are granted in onStart, and a trip to the GPS settings (request 887) retries
 * it. submitData checks the fields in a fixed order and blocks repeat taps with isDoubleHit.
 * goAddDemand then sends everything with the login token header, and a 510 reply leads through a
 * dialog (request 888) to the real-name verification screen.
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

public class TradeInActivity extends BaseActivity implements TencentLocationListener {
    private static final String TAG = "TradeInActivity";
    @BindView(R.id.et_fabu_tradeid_dou)
    EditText et_fabu_tradeid_dou;
    @BindView(R.id.et_fabu_tradein_content_txt)
    EditText et_fabu_tradein_content_txt;
    @BindView(R.id.et_fabu_tradein_name_txt)
    EditText et_fabu_tradein_name_txt;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.gridlist)
    MyGridView gridlist;
    @BindView(R.id.fabu_demand_fabu)
    Button fabu_demand_fabu;
    @BindView(R.id.setting_opinion_item_img)
    ImageView setting_opinion_item_img;
    @BindView(R.id.fabu_tradein_choose)
    ImageView fabu_tradein_choose;
    /**
     * Server path of the latest grid picture from the upload callback; the upload callback also
     * logs it.
     */
    String getPic_path = "";
    /**
     * Server path of the main picture; submitData refuses to send while it is empty, and it is
     * posted as the img parameter.
     */
    String getMainPic_path = "";
    /**
     * Tells setImgPath where the next upload result goes: 0 for the main picture, 1 for a grid
     * tile. It must be set before albumCamera runs, because the asynchronous upload callback reads
     * it later.
     */
    int onChoosImg = 0;
    FabuGridAdapter adapter;
    /**
     * Request code matched in onActivityResult to pick up picture picker results.
     */
    public static final int CHOOSE_REQUEST = 188;
    ImageUtil mImageUtil;
    /**
     * On API 29 and above the upload takes the media's Android Q path instead of getPath.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Media from the latest picker result; replaced on every result.
     */
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Entries with showCount false are uploaded pictures holding a server path; the one entry with
     * showCount true is the add tile, which resetImgView keeps last.
     */
    List<FabuGridBean> mList3 = new ArrayList<>();//定义图片展示所需集合
    /**
     * Set just before the publish request and cleared in both of its callbacks, so a second tap
     * while the request is in flight returns at once.
     */
    private boolean isDoubleHit = false;//双击提交校验标志
    /**
     * Grid position tapped to pick a picture; setImgPath replaces or inserts at this index, so it
     * only matters when onChoosImg is 1.
     */
    private int alertImgNum = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.fabu_tradein;
    }
    @Override
    protected void init(){
        tvTitle.setText("发布商品");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new FabuGridAdapter(this);
        gridlist.setAdapter(adapter);
        adapter.setHandler(new FabuGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FabuGridBean bean, int positon) {
                // Only a tap on the last tile while the list holds fewer than nine entries opens
                // the picker; any other tap deletes the tapped entry. Example: with [A, B, add], a
                // tap at position 2 picks, and a tap at position 0 leaves [B, add].
                if (positon == mList3.size() - 1 && mList3.size() < 9) {
                    onChoosImg = 1;
                    alertImgNum = positon;
                    mImageUtil = ImageUtil.getInstance(TradeInActivity.this);
                    ImageUtil.maxSelectNum = 1;
                    mImageUtil.albumCamera();
                } else {
                    //删除图片
                    mList3.remove(positon);
                    // The rebuild closes the gap and restores a trailing add tile before the
                    // adapter gets the list.
                    resetImgView();
                    adapter.setGrideData(mList3);
                }
            }
        });

        // The grid starts with only the add tile; num 0 is the count of pictures before it.
        FabuGridBean mFabuBean = new FabuGridBean();
        mFabuBean.setNum(0);
        mFabuBean.setInitPath(R.drawable.icon_fb_sctp);
        mFabuBean.setShowCount(true);
        mList3.add(mFabuBean);
        adapter.setGrideData(mList3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a grant given in the permission dialog takes effect the next
        // time the activity starts.
        requirePermission();
    }

    /**
     * 检测权限
     */
    private void requirePermission() {
        // Both arrays list the same five permissions, so the API-level branches below check and
        // request the same set.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] permissionsAndroidQ = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean aps = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? EasyPermissions.hasPermissions(this, permissionsAndroidQ) : EasyPermissions.hasPermissions(this, permissions);
        if (aps) {
            // The listener is registered inside initMapView and once more here with the same
            // request.
            initMapView();
            mLocationManager.requestLocationUpdates(locationRequest, this);
        } else {
            // Request code 1; the answer is forwarded to EasyPermissions in
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "需要权限", 1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? permissionsAndroidQ : permissions);
        }
    }

    private TencentLocationRequest locationRequest;
    private TencentLocationManager mLocationManager;

    //初始化地图定位控件
    private void initMapView() {
        // The manager and request are created only here, so they stay null until permissions are
        // granted; onDestroy relies on that null check.
        mLocationManager = TencentLocationManager.getInstance(mContext);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setAllowGPS(true);
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowDirection(true);
        // The registration return code is only logged; a nonzero value does not stop the flow.
        int error = mLocationManager.requestLocationUpdates(locationRequest, this);
        LogUtil.e("注册本地定位请求返回码：" + error + "-------------------------");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int i, String s) {
        // A successful fix stores the coordinates for submitData; any error code leads to the GPS
        // check instead.
        if (i == TencentLocation.ERROR_OK) {
            LatLng mLocation = new LatLng(location.getLatitude(), location.getLongitude());
            String lat = mLocation.getLatitude() + "";
            String lng = mLocation.getLongitude() + "";
            // A new DWLatLng is built for each fix, while submitData reads the coordinates through
            // DWLatLng's static getters.
            dwlatLng = new DWLatLng();
            dwlatLng.setLat(lat);
            dwlatLng.setLng(lng);
            if (lat.equals("") || lat.equals("null") || lng.equals("") || lng.equals("null")) {
                //坐标无效时检查GPS是否开启
                checkGPSOpen();
            }
            LogUtil.e("定位信息" + JSON.toJSONString(String.valueOf(location)));
        } else {
            checkGPSOpen();
            Log.e("location", "location failed:" + s);
        }

    }

    private void checkGPSOpen(){
        // Either branch hands a context to checkeGPSSate; inside an activity this instance is
        // passed.
        if (!(this instanceof Activity)) {
            checkeGPSSate(mContext);
        } else {
            checkeGPSSate(this);
        }
    }

    private void checkeGPSSate(Context context) {
        // When GPS is off, the user is prompted to turn it on; when it is on, only a log line
        // follows.
        if (!GpsUtil.isOPen(context)) {
            LogUtil.e("未开启GPS位置信息功能");
            openGPS();
        } else {
            LogUtil.e("已开启GPS位置信息功能");
        }
    }

    /**
     * 提示开启GPS，确认后跳转至设置界面
     */
    private void openGPS() {
        // The dialog cannot be dismissed with back or an outside tap. Cancel just closes it, and
        // confirm opens the system location settings with request 887, so onActivityResult can
        // check again.
        new AlertDialog.Builder(TradeInActivity.this).setIcon(android.R.drawable.ic_dialog_info).setTitle("开启GPS位置信息").setMessage("为获取更好的附近服务，请开启GPS定位").setNegativeButton("取消", null).setCancelable(false).setPositiveButton("开启", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887); //设置完成后返回到原来的界面
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick({R.id.setting_opinion_item_img, R.id.img_back, R.id.fabu_demand_fabu, R.id.fabu_tradein_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.setting_opinion_item_img:
            case R.id.fabu_tradein_choose:
                // Marks the next upload for the main picture; both the preview image and the
                // choose button open the picker.
                onChoosImg = 0;
                mImageUtil = ImageUtil.getInstance(TradeInActivity.this);
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();
                break;
            case R.id.fabu_demand_fabu:
                submitData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from location settings: prompt again while GPS is still off, otherwise rerun the
        // permission check, which starts location updates when granted. The return keeps this
        // request code out of the branches below.
        if (requestCode == 887) {
            if (!GpsUtil.isOPen(TradeInActivity.this)) {
                LogUtil.e("未开启GPS位置信息功能");
                openGPS();
            } else {
                requirePermission();
                LogUtil.e("已开启GPS位置信息功能");
            }
            return;
        }
        // Result code 0 is RESULT_CANCELED. When the dialog started for a 510 reply comes back
        // with it and the extra "messge" equals "510", the verification screen opens.
        if (resultCode == 0) {
            if (requestCode == 888 && data != null) {
                String msg = data.getStringExtra("messge");
                if ("510".equals(msg)) {
                    //无认证，产生跳转定向意图
                    startActivity(new Intent(TradeInActivity.this, ShiMingRenZhengActivity.class));
                }
            }
        }
        // Each returned picture is uploaded separately, and each success calls setImgPath with
        // whatever onChoosImg and alertImgNum hold at that moment.
        if (requestCode == CHOOSE_REQUEST) {
            // 图片选择结果回调
            mList2 = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList2.size() > 0) {
                for (LocalMedia media: mList2) {
                    if (isAndroidQ) {
                        uploadAvatar(media.getAndroidQToPath());
                    } else {
                        uploadAvatar(media.getPath());
                    }
                }
            }
        }
    }
    public void setImgPath(String getPic_path) {
        if (onChoosImg == 1) {
            this.getPic_path = getPic_path;
            FabuGridBean ll = new FabuGridBean();
            // The last entry is a picture only when the grid holds nine pictures; the tapped
            // picture is then replaced in place.
            if (isLastSelectView()) {
                //最后一项不是添加图标时，替换点击位置的图片
                mList3.remove(alertImgNum);
                ll.setPath(this.getPic_path);
                ll.setShowCount(false);
                mList3.add(alertImgNum, ll);
            } else {
                //若不是
                //且点击的不是最后一个
                //则移除该点击对象图片
                //再添加该图片显示数据
                if (alertImgNum != mList3.size() - 1) {
                    mList3.remove(alertImgNum);
                    ll.setPath(this.getPic_path);
                    ll.setShowCount(false);
                    mList3.add(alertImgNum, ll);
                } else {
                    ll.setPath(this.getPic_path);
                    ll.setShowCount(false);
                    mList3.add(ll);
                }
            }
            // Brings the list back to pictures followed by one add tile before it is handed to the
            // adapter.
            resetImgView();

            adapter.setGrideData(mList3);
        }else if(onChoosImg ==0){
            this.getMainPic_path = getPic_path;
            // Shows the main picture preview and hides the choose button, so later changes go
            // through the preview tap.
            setting_opinion_item_img.setVisibility(View.VISIBLE);
            fabu_tradein_choose.setVisibility(View.GONE);
            Glide.with(mContext).load(getMainPic_path)
                    .transform(new GlideRoundTransform(mContext, 0))
                    .into(setting_opinion_item_img);
        }
    }
    //处理重置容器中Item数据
    private void resetImgView() {
        //遍历list容器，将展示添加显示Item取消
        List<FabuGridBean> tmpmList = new ArrayList<>();
        // Keeps only picture entries, dropping any add tile wherever it sits.
        for (FabuGridBean b : mList3) {
            if (!b.getShowCount()) {
                tmpmList.add(b);
            }
        }
        //不足9张时在末尾添加加号
        if (tmpmList.size() < 9) {
            FabuGridBean mFabuBean = new FabuGridBean();
            mFabuBean.setNum(tmpmList.size());
            mFabuBean.setInitPath(R.drawable.icon_fb_sctp);
            mFabuBean.setShowCount(true);
            tmpmList.add(mFabuBean);
        }
        mList3.clear();
        mList3.addAll(tmpmList);
    }
    private boolean isLastSelectView() {
        // The list is never empty after resetImgView, because with fewer than nine pictures it
        // appends the add tile, so get(size - 1) has an entry to read.
        return !mList3.get(mList3.size() - 1).getShowCount();
    }
    //上传图片
    public void uploadAvatar(String path) {
        File file = new File(path);
        // The file goes as the form field named file; the request is tagged with this activity.
        OkGo.<String>post(HttpNet.host + "/upload/image")//
                .tag(this)//
                .params("file", file)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean bean = JSON.parseObject(response.body(), UploadImgBean.class);
                        // Only code 200 reaches setImgPath, with the data field as the stored
                        // path; other codes are only logged and leave the grid and main picture
                        // unchanged.
                        if (bean.getCode() == 200) {
                            setImgPath(bean.getData());
                            Log.d(TAG, "onSuccess: "+getPic_path);
                        } else {
                            Log.d(TAG, "detail: "+getPic_path);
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
     * Last location fix, written in onLocationChanged.
     */
    DWLatLng dwlatLng;
    private void submitData() {
        // Ignores taps while a publish request is pending.
        if (isDoubleHit) {
            return;
        }
        String name = et_fabu_tradein_name_txt.getText().toString().trim();
        String content = et_fabu_tradein_content_txt.getText().toString().trim();
        String price = et_fabu_tradeid_dou.getText().toString().trim();

        // Checks run in screen order and stop at the first failure, each with its own toast.
        if (!isSubmitFlag(name, "商品名称不能为空")) return;
        if (getMainPic_path == null ||getMainPic_path.equals("")) {
            ToastUtils.s(this,"请进行商品图片上传后重试");
            return ;
        };
        if (!isSubmitFlag(content, "商品介绍不能为空")) return;
        // More than one entry means there is at least one detail picture besides the add tile.
        if (mList3 == null || mList3.size()<=1) {
            ToastUtils.s(this,"请进行商品详情图片上传后重试");
            return ;
        };
        if (!isSubmitFlag(price, "生活豆不能为空")) return;
        // Both coordinates, read through DWLatLng's static getters, must be non-empty and not the
        // text "null".
        if (DWLatLng.getLat().equals("") || DWLatLng.getLat().equals("null") || DWLatLng.getLng().equals("") || DWLatLng.getLng().equals("null")) {
            ToastUtils.s(this,"为获取更好的附近服务，请开启定位功能后重试");
            return ;
        }
        // Set only after every check passes, so a failed check leaves the button usable.
        isDoubleHit = true;
        goAddDemand(name,content,price);
    }

    private boolean isSubmitFlag(String text, String msg) {
        // Inputs arrive trimmed, so whitespace-only text also fails here.
        if (text == null || text.equals("")) {
            ToastUtils.s(TradeInActivity.this, msg);
            return false;
        }
        return true;
    }

    private void goAddDemand(String name,String content ,String price) {
        String details_img = "";
        //遍历集合
        for (int i = 0; i < mList3.size(); i++) {
            FabuGridBean b = mList3.get(i);
            if (!b.getShowCount()) {
                if (i + 1 == mList3.size()) {
                    details_img += b.getPath();
                } else {
                    details_img += (b.getPath() + ",");
                }
            }
        }
        Log.d(TAG, "goAddDemand: "+details_img);
        Log.e(TAG, "goAddDemand: "+details_img+
                "   lat"+DWLatLng.getLat()+"   lng"+DWLatLng.getLng());
        // Sends the login token as a header, the latitude as ext2 and the longitude as ext1.
        OkGo.<String>post(HttpNet.host + "/SysBarter/add")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)//
                .params("content", content)
                .params("details_img", details_img)
                .params("img", getMainPic_path)
                .params("name", name)
                .params("price", price)
                .params("ext2", DWLatLng.getLat()+"")
                .params("ext1", DWLatLng.getLng()+"")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        // Cleared before parsing, so a reply that cannot be parsed still allows
                        // another publish.
                        isDoubleHit= false;
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // The code is compared as text; org.json's getString also returns a
                            // numeric code as its string form.
                            if (code.equals("200")) {
                                Log.d(TAG, "save_success");
                                ToastUtils.s(TradeInActivity.this, "发布成功");
                                finish();
                            } else if (code.equals("510")){
                                Intent i=new Intent(mContext, ShowMsgDialog.class);
                                i.putExtra("title","提示");
                                i.putExtra("content","发布以物换物需要实名认证");
                                i.putExtra("txtCancle","取消");
                                i.putExtra("txtConfirm","实名认证");
                                i.putExtra("msg",code);
                                startActivityForResult(i,888);
                            } else {
                                Log.d(TAG, "detail: "+msg);
                                ToastUtils.s(TradeInActivity.this, "发布失败"+msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.s(TradeInActivity.this, "发布失败");
                        isDoubleHit=false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The manager exists only if permissions were granted at some start, hence the null check.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager.stopIndoorLocation();
        }
        super.onDestroy();
    }
    /**
     * Location status changes are ignored; the method exists to satisfy TencentLocationListener.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
