/*
 * Drives a sign-up screen where the user enters a phone number, requests a code, types a password
 * twice and accepts the terms before the form is posted to the server. init asks for location
 * permissions, prepares a Tencent location manager and builds the countdown handler. Tapping the
 * code link asks for one location fix, then beforeSendTzm starts a 60-second countdown on the main
 * thread and posts the phone number to the code endpoint. InnerLocationListener writes latitude
 * and longitude, which goZhuce later sends with the code, phone and password; on a response code
 * of 200 the screen opens ShiMingRenZhengActivity and finishes.
 */
package com.obtarel.doorservice.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonZhuce;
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

/**
 * 注册
 */
public class ZhuCeActivity extends BaseActivity {
    private static final String TAG = "ZhuCeActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_shuru_shoujihao)
    EditText edShuruShoujihao;
    @BindView(R.id.ed_shuru_yanzhengma)
    EditText edShuruYanzhengma;
    @BindView(R.id.tv_hq_yanzhengma)
    TextView tvHuoquYanzhengma;
    @BindView(R.id.ed_shuru_mima)
    EditText edShuruMima;
    @BindView(R.id.img_xian_yin)
    ImageView imgXianYin;
    @BindView(R.id.ed_queren_mima)
    EditText edQuerenMima;
    @BindView(R.id.img_xian_yin2)
    ImageView imgXianYin2;
    @BindView(R.id.checkbox_tongyi)
    CheckBox checkboxTongyi;
    @BindView(R.id.btn_zhuce)
    Button btnZhuce;
    @BindView(R.id.tv_tongyi)
    TextView tvTongyi;

    // 60S
    private static final int TOTAL = 60;
    /**
     * Seconds left in the resend countdown; each handler tick decrements it, and it is reset to
     * TOTAL when it reaches zero, so the next request starts again from 60.
     */
    private int mCount = TOTAL;
    /**
     * Assigned in init and then replaced by countDown's handler; beforeSendTzm and each tick post
     * message 0 to it, with a null check before every post.
     */
    private  Handler mHandler;
    TencentLocationManager mLocationManager;
    TencentLocationListener mLocationListener;
    /**
     * Written by InnerLocationListener after a successful fix and sent by goZhuce; they keep "0.0"
     * if the form is submitted before any fix has arrived.
     */
    String latitude = "0.0";
    String longitude = "0.0";

    @Override
    protected void init() {
        tvTitle.setText(R.string.zhucezhanghao);

        mLocationManager = TencentLocationManager.getInstance(this);
        // The listener checks a weak reference to this activity before it writes coordinates.
        mLocationListener = new InnerLocationListener(new WeakReference<>(this));
        // Runtime permission requests exist only from API 23 (M); below that, permissions are
        // granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            requirePermission();
        }
        judgeLocationServerState();
        // countDown, called next, replaces this handler with the one that runs the countdown
        // ticks.
        mHandler = new Handler(Looper.getMainLooper());
        countDown();

    }
    /**
     * EasyPermissions calls this method again for request code 1 once every requested permission
     * is granted; if the whole set is already held, no request is shown.
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        String[] perms = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String[] permsBack = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // On API 29 (Q) and above, background location is part of the required set, so an API 30
        // device that holds fine and coarse location but not background location still gets the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                !EasyPermissions.hasPermissions(this, permsBack) :
                !EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要权限",
                    1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? permsBack : perms);
        }
    }
    /**
     * 判断 Location 服务是否开启
     */
    private boolean judgeLocationServerState() {
        boolean gps = false;

        try {
            // LOCATION_MODE goes from OFF (0) through SENSORS_ONLY (1) to BATTERY_SAVING (2) and
            // HIGH_ACCURACY (3), so the comparison is true only for the last two.
            int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            //当位置服务模式大于1时，则表明已打开GPS定位
            gps = locationMode > Settings.Secure.LOCATION_MODE_SENSORS_ONLY;
        } catch (Settings.SettingNotFoundException e) {
            // If the setting is missing, gps stays false.
            e.printStackTrace();
        }

        return gps;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions so it can call the @AfterPermissionGranted method
        // for request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * One handler serves six views; ZhuCeActivity_ViewBinding sends each view's click here, and
     * the switch picks the branch by view id.
     */
    @OnClick({R.id.img_back, R.id.tv_hq_yanzhengma, R.id.img_xian_yin, R.id.img_xian_yin2, R.id.tv_tongyi, R.id.btn_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_hq_yanzhengma:
                if (mLocationManager!=null){
                    // Asks for one fresh fix delivered on the main looper; the fix arrives later
                    // through InnerLocationListener, so the code request below does not wait for
                    // it, and re is only logged.
                    int re = mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
                    Log.i(TAG, "re: " +re);
                }
                beforeSendTzm();
                break;
            case R.id.img_xian_yin:
                // The input type holds the visibility state: an exact match on text plus password
                // means hidden, so a tap shows plain text with the open-eye icon, and any other
                // type switches back to hidden.
                if (edShuruMima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgXianYin.setImageResource(R.drawable.icon_zc_zhyan);
                    edShuruMima.setInputType(InputType.TYPE_CLASS_TEXT);

                } else {
                    imgXianYin.setImageResource(R.drawable.icon_zc_biyan);
                    edShuruMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.img_xian_yin2:
                // Same toggle for the confirmation field, with its own icon.
                if (edQuerenMima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgXianYin2.setImageResource(R.drawable.icon_zc_zhyan);
                    edQuerenMima.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    imgXianYin2.setImageResource(R.drawable.icon_zc_biyan);
                    edQuerenMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_tongyi:
                startActivity(PingTaiXieYiActivity.class);
                break;
            case R.id.btn_zhuce:
                ZhuCe();
                break;
        }
    }
    /**
     * 注册
     */
    private void goZhuce() {
        // Sends the code, coordinates, phone and password as form params, with the request tagged
        // by this activity.
        Log.d(TAG, "ZhuCe: "+ latitude +"        " + longitude);

        OkGo.<String>post(HttpNet.host + "/SysUser/addUser")
                .tag(this)
                .params("code", edShuruYanzhengma.getText().toString())
                .params("lat", latitude)
                .params("lng", longitude)
                .params("phone", edShuruShoujihao.getText().toString())
                .params("pw", edShuruMima.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        // Expects the body to be a JSON object that holds both code and msg.
                        JSONObject   jsonObject = JSON.parseObject(body);
                        String code = jsonObject.get("code").toString();
                        String msg = jsonObject.get("msg").toString();
                        // code is compared as text, so a numeric 200 and the string "200" both
                        // match after toString().
                        if (code.equals("200")){
                            startActivity(new Intent(ZhuCeActivity.this,ShiMingRenZhengActivity.class));
                            finish();
                            ToastUtils.s(ZhuCeActivity.this,msg);
                        }else {
                            ToastUtils.s(ZhuCeActivity.this,msg);
                        }
                    }
                });
    }

    /**
     * Accepts only a phone entry of exactly 11 characters, with no trimming and no digit check; a
     * 10-character entry shows a toast and sends nothing, while a valid one disables the link,
     * starts the countdown and requests the code.
     */
    public void beforeSendTzm() {
        if (edShuruShoujihao.getText().toString().length() == 11) {
            tvHuoquYanzhengma.setEnabled(false);
            if (mHandler != null) {
                // Message 0 runs the first tick at once, so the label shows 59s straight away.
                mHandler.sendEmptyMessage(0);
            }
            getYzm(edShuruShoujihao.getText().toString());
        } else {
            Toast.makeText(this, "请检查输入的手机号", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Expects the body to map onto GsonZhuce; the server's msg is shown as a toast whatever the
     * code is.
     */
    private void getYzm(String phone) {
        OkGo.<String>post(HttpNet.host + "/SysUser/sendRegisterCode")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce data = JSON.parseObject(response.body(), GsonZhuce.class);
                        if (data.getCode() == 200) {
                            ToastUtils.s(ZhuCeActivity.this, data.getMsg());
                        } else {
                            ToastUtils.s(ZhuCeActivity.this, data.getMsg());
                        }
                    }
                });

    }

    /**
     * Handler() binds to the looper of the calling thread, which is the main thread when init
     * calls this. Each message decrements mCount, shows the seconds left and posts the next
     * message after 1000 ms; with TOTAL at 60, the first tick shows 59s and the 60th tick, 59
     * seconds later, enables the link again and resets mCount.
     */
    public void countDown() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ZhuCeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        --mCount;
                        // Once the binding has cleared the view, no text is set and no further
                        // message is posted, so the chain of ticks stops.
                        if (tvHuoquYanzhengma != null) {
                            if (mCount > 0) {
                                tvHuoquYanzhengma.setEnabled(false);
                                tvHuoquYanzhengma.setText("重新获取(" + mCount + "s)");
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessageDelayed(0, 1000);
                                }
                            } else {
                                tvHuoquYanzhengma.setEnabled(true);
                                tvHuoquYanzhengma.setText("获取验证码");
                                mCount = TOTAL;
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Phone, code and password must be non-blank after trimming, the trimmed confirmation must
     * equal the trimmed password, and the agreement box must be checked; any failure shows the
     * same toast. "abc " and "abc" count as equal, but goZhuce sends the untrimmed password.
     */
    private void ZhuCe() {
        if (edShuruShoujihao.getText().toString().trim().equals("")) {
            ToastUtils.s(ZhuCeActivity.this, "请重新检查信息");
        } else if (edShuruYanzhengma.getText().toString().trim().equals("")) {
            ToastUtils.s(ZhuCeActivity.this, "请重新检查信息");
        } else if (edShuruMima.getText().toString().trim().equals("")) {
            ToastUtils.s(ZhuCeActivity.this, "请重新检查信息");
        } else if (edQuerenMima.getText().toString().trim().equals(edShuruMima.getText().toString().trim())&&checkboxTongyi.isChecked()){
            goZhuce();
        }else {
            ToastUtils.s(ZhuCeActivity.this, "请重新检查信息");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhu_ce;
    }
    /**
     * 地图定位回调
     */
    private class InnerLocationListener implements TencentLocationListener {

        /**
         * The callback returns early if this reference is cleared or the error is not ERROR_OK,
         * which leaves the previous coordinates in place.
         */
        private WeakReference<ZhuCeActivity> mMainActivityWRF;

        public InnerLocationListener(WeakReference<ZhuCeActivity> mainActivityWeakReference) {
            mMainActivityWRF = mainActivityWeakReference;
        }

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            if (mMainActivityWRF == null || mMainActivityWRF.get() == null || error != TencentLocation.ERROR_OK) {
                return;
            }
            // Stored as decimal strings, so 39.9 becomes "39.9", ready to use as a form param.
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
            // Provider status changes are only logged.
            Log.i(TAG, "name: " + s + "status: " + i + "desc: " + s1);
        }
    }
}
