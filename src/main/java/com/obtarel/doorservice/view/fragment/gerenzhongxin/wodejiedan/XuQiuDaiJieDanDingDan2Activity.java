/*
 * Shows the details of one demand order, identified by the "list_id" intent extra, and lets the
 * user cancel it. init reads the id, asks for location, phone and storage permissions on Android M
 * and above, and requests a single location fix. It then posts a detail query at once with the
 * default "0.0" coordinates. When the fix arrives, InnerLocationListener writes the shared
 * latitude and longitude fields and repeats the query. The detail and cancel requests both go
 * through OkGo with the login token header, then fill the bound views or show the server's
 * message.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan;

import android.Manifest;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDingDanInform;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class XuQiuDaiJieDanDingDan2Activity extends BaseActivity {

    private static final String TAG = "XuQiuDaiJieDanDingDan2A";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xuqiu_name)
    TextView tvXuqiuName;
    @BindView(R.id.tv_xuqiu_leixing)
    TextView tvXuqiuLeixing;
    @BindView(R.id.tv_xuqiu_jineng)
    TextView tvXuqiuJineng;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_jiage_shenghuobi)
    TextView tvJiageShenghuobi;
    @BindView(R.id.tv_jiage_shenghuodou)
    TextView tvJiageShenghuodou;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;
    @BindView(R.id.btn_quxiaodingdan)
    Button btnQuxiaodingdan;
    /**
     * Order id from the launching intent. It is sent as the integer "id" parameter, so it must
     * hold a decimal integer string, or Integer.parseInt throws NumberFormatException before any
     * request is sent.
     */
    String list_id = "";
    TencentLocationManager mLocationManager;
    TencentLocationListener mLocationListener;
    /**
     * Coordinates kept as strings. They stay "0.0" until the location listener overwrites them,
     * and getXuQiu sends whatever values they hold at the moment it is called.
     */
    String latitude = "0.0";
    String longitude = "0.0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_dai_jie_dan_ding_dan;
    }

    @Override
    protected void init() {
        list_id = this.getIntent().getStringExtra("list_id");
        tvTitle.setText("待接单订单");

        mLocationManager = TencentLocationManager.getInstance(this);
        // The listener reaches the activity only through a WeakReference and ignores fixes once
        // that reference has been cleared.
        mLocationListener = new InnerLocationListener(new WeakReference<XuQiuDaiJieDanDingDan2Activity>(this));
        // Runtime permissions exist only from Android M (API 23); below that, manifest permissions
        // are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requirePermission();
        }
        this.judgeLocationServerState();
        // The single fix is delivered on the main looper, so onLocationChanged can write the
        // fields and start a request without switching threads.
        mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
        // This runs before the fix arrives, so the first query carries the default coordinates;
        // the listener triggers a second query with real ones.
        getXuQiu(list_id);
    }

    /**
     * With request code 1, EasyPermissions calls this method again once every permission in the
     * request has been granted. That depends on onRequestPermissionsResult forwarding the result.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String[] perms_Q = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // ACCESS_BACKGROUND_LOCATION exists from Android Q (API 29), so the longer array is used
        // only there. If every permission in the chosen array is already held, no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!EasyPermissions.hasPermissions(this, perms_Q)) {
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms_Q);
            }
        } else {
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms);
            }
        }
    }

    /**
     * Returns true when the system LOCATION_MODE is above 1, meaning battery-saving (2) or
     * high-accuracy (3). Off (0), sensors-only (1) or a missing setting, where the exception is
     * caught, all give false. For example, mode 3 gives true and mode 1 gives false.
     */
    private boolean judgeLocationServerState() {
        boolean result = false;
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (locationMode > 1) {
                result = true;
            } else {
                result = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can invoke the @AfterPermissionGranted method
        // for code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.img_back, R.id.btn_quxiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_quxiaodingdan:
                // The cancel request is asynchronous, and finish() runs right after it is sent,
                // without waiting for the response.
                getQuXiao(list_id);
                finish();
                break;
        }
    }

    /**
     * Posts a cancel for this order id with the login token header. On code 200 it only logs; on
     * any other code it logs the server's message and shows it as a toast.
     */
    private void getQuXiao(String list_id) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/cancelDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(list_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonDingDanInform gsonDingDanInform = JSON.parseObject(str, GsonDingDanInform.class);
                        if (gsonDingDanInform.getCode() == 200) {
                            Log.d(TAG, "get_success");

                        } else {
                            Log.d(TAG, "detail: " + gsonDingDanInform.getMsg());
                            ToastUtils.s(XuQiuDaiJieDanDingDan2Activity.this, gsonDingDanInform.getMsg());
                        }
                    }
                });
    }

    /**
     * Queries the order detail with the current coordinates. On code 200 it copies the remark,
     * occupation name, skill list, address, both prices, id and creation time into the eight text
     * views; otherwise it logs and toasts the message.
     */
    private void getXuQiu(String list_id) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/findDemandInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(list_id))
                .params("lat", latitude)
                .params("lng", longitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonDingDanInform gsonDingDanInform = JSON.parseObject(str, GsonDingDanInform.class);
                        if (gsonDingDanInform.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            tvXuqiuName.setText(gsonDingDanInform.getData().getRemark());
                            tvXuqiuLeixing.setText(gsonDingDanInform.getData().getSer_occupation_name());
                            tvXuqiuJineng.setText(gsonDingDanInform.getData().getSkill_list());
                            tvBeizhu.setText(gsonDingDanInform.getData().getAddress() + "");
                            // Both price views get a yuan-sign prefix, so a life_bi of 15 shows as
                            // "￥15".
                            tvJiageShenghuobi.setText("￥" + gsonDingDanInform.getData().getLife_bi());
                            tvJiageShenghuodou.setText("￥" + gsonDingDanInform.getData().getLife_dou());
                            // Concatenating with "" turns non-String values, such as the numeric
                            // id, into text for setText.
                            tvDingdanbianhao.setText(gsonDingDanInform.getData().getId() + "");
                            tvDingdanTime.setText(gsonDingDanInform.getData().getCreate_time() + "");
                        } else {
                            Log.d(TAG, "detail: " + gsonDingDanInform.getMsg());
                            ToastUtils.s(XuQiuDaiJieDanDingDan2Activity.this, gsonDingDanInform.getMsg());
                        }
                    }
                });
    }

    /**
     * Receives location fixes on the main looper, stores them in the outer fields and re-runs the
     * detail query.
     */
    private class InnerLocationListener implements TencentLocationListener {
        private WeakReference<XuQiuDaiJieDanDingDan2Activity> mMainActivityWRF;

        public InnerLocationListener(WeakReference<XuQiuDaiJieDanDingDan2Activity> mainActivityWRF) {
            this.mMainActivityWRF = mainActivityWRF;
        }

        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (mMainActivityWRF == null || mMainActivityWRF.get() == null) {
                return;
            }
            // Coordinates are taken from the text of location.toString(). The text is split on
            // commas, fields 4 and 5 (zero-based) are each split on "=", and the piece after the
            // first "=" is kept. For example, a field "key=31.2" yields "31.2". Fewer than six
            // fields, or a field with no "=", throws ArrayIndexOutOfBoundsException.
            String[] split = location.toString().split(",");
            String[] temp_lat = split[4].split("=");
            String[] temp_lng = split[5].split("=");
            latitude = temp_lat[1];
            longitude = temp_lng[1];
            // This second request sends the coordinates just stored.
            getXuQiu(list_id);//带上定位重新请求
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Provider status changes are only logged and do not affect the request flow.
            Log.i(TAG, "name: " + name + "status: " + status + "desc: " + desc);
        }

    }
}
