/*
 * Runs a login screen with two modes, password login and SMS-code login, switched by two tab
 * labels that set the `type` field read by the login button. `init()` builds the Tencent location
 * manager and the code-button countdown, and each `onResume()` asks for one fresh location fix,
 * going through EasyPermissions on API 23+. `InnerLocationListener` writes that fix into the
 * `latitude`/`longitude` strings. Both login paths refuse to post until those strings differ from
 * "0.0", opening the location settings dialog when GPS is off. On a server code of 200 they store
 * the token fields and user id through ShareUtils, start MainActivity and finish.
 */
package com.obtarel.doorservice.view.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.GsonZhuce;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GpsUtil;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Created in init() and used by onResume() and requirePermission(); it must exist before
     * either requests a fix.
     */
    TencentLocationManager mLocationManager;
    /**
     * A new listener is built for every fix request, so each resume replaces the previous one.
     */
    TencentLocationListener mLocationListener;
    @BindView(R.id.tv_mima_denglu)
    TextView tvMimaDenglu;
    @BindView(R.id.tv_duanxin_denglu)
    TextView tvDuanxinDenglu;
    @BindView(R.id.view_mima_denglu)
    View viewMimaDenglu;
    @BindView(R.id.view_duanxin_denglu)
    View viewDuanxinDenglu;
    @BindView(R.id.ed_shuru_shoujihao)
    EditText edShuruShoujihao;
    @BindView(R.id.ed_shuru_mima)
    EditText edShuruMima;
    @BindView(R.id.ed_shuru_yanzhengma)
    EditText edShuruYanzhengma;
    @BindView(R.id.btn_denglu)
    Button btnDenglu;
    @BindView(R.id.tv_wangji_mima)
    TextView tvWangjiMima;
    @BindView(R.id.tv_quzhuce)
    TextView tvQuzhuce;
    @BindView(R.id.tv_huoqu_yanzhengma)
    TextView tvHuoquYanzhengma;
    @BindView(R.id.linear_yanzhengma)
    LinearLayout linearYanzhengma;
    @BindView(R.id.img_xian_yin)
    ImageView imgXianYin;
    @BindView(R.id.linear_mima)
    LinearLayout linearMima;
    /**
     * Built once in DaoJiShi(), started by the get-code label and cancelled in onDestroy().
     */
    private CountDownTimer countDownTimer;
    /**
     * "left" selects password login and "right" selects SMS-code login; the tab clicks set it and
     * the login button reads it.
     */
    String type = "left";
    //经纬度
    String latitude = "0.0";
    String longitude = "0.0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runtime permissions apply from API 23, so this path goes through requirePermission();
        // since it runs on every resume, coming back from a dialog or settings screen retries the
        // fix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            requirePermission();
        } else {
            // Below API 23 permissions are granted at install time, so the fix is requested
            // directly.
            mLocationListener = new InnerLocationListener(new WeakReference<>(this));
            // A null request with the main looper makes the callback, and so the writes to
            // latitude/longitude, run on the UI thread.
            mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
        }
    }

    @Override
    protected void init() {
        // The timer must exist before the get-code label can be tapped, since onViewClicked calls
        // start() on it without a null check.
        DaoJiShi();
        mLocationManager = TencentLocationManager.getInstance(this);
        judgeLocationServerState();
    }

    /**
     * EasyPermissions申请所需权限
     */
    @AfterPermissionGranted(1)
    private void requirePermission() {
        //要申请的权限
        String[] perms =
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so this longer list is requested
        // only on Q and above.
        String[] perms2 =
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //判断是否已经具备权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The check uses the shorter list on every API level, so on Q+ the fix starts once
            // foreground location, phone state and storage are held, even if background location
            // was refused.
            if (EasyPermissions.hasPermissions(this, perms)) {
                //初始化定位
                mLocationListener = new InnerLocationListener(new WeakReference<>(this));
                mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
            } else {
                // Request code 1 matches @AfterPermissionGranted(1), so EasyPermissions calls this
                // method again once every permission in the request is granted.
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms2);
            }
        } else {
            if (EasyPermissions.hasPermissions(this, perms)) {
                //初始化定位
                mLocationListener = new InnerLocationListener(new WeakReference<>(this));
                mLocationManager.requestSingleFreshLocation(null, mLocationListener, Looper.getMainLooper());
            } else {
                EasyPermissions.requestPermissions(this, "需要权限", 1, perms);
            }
        }
    }

    /***
     * 判断gps是否打开
     * @return
     */
    private boolean judgeLocationServerState() {
        try {
            int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            // LOCATION_MODE is 0 off, 1 sensors only, 2 battery saving, 3 high accuracy, so true
            // comes back only for modes 2 and 3.
            if (locationMode > 1) {
                return true;
            } else {
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets it re-invoke the @AfterPermissionGranted
        // method; without it a grant would not start the location request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * ButterKnife routes taps on all seven listed views here; each case is matched by view id.
     */
    @OnClick({R.id.tv_mima_denglu, R.id.tv_duanxin_denglu, R.id.tv_huoqu_yanzhengma, R.id.tv_wangji_mima, R.id.tv_quzhuce, R.id.btn_denglu, R.id.img_xian_yin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Password tab: hides the code row and underline, shows the password row, and switches
            // the login button to password mode.
            case R.id.tv_mima_denglu:
                tvDuanxinDenglu.setTextColor(getResources().getColor(R.color.black));
                viewDuanxinDenglu.setVisibility(View.GONE);
                linearYanzhengma.setVisibility(View.GONE);
                tvMimaDenglu.setTextColor(getResources().getColor(R.color.green));
                viewMimaDenglu.setVisibility(View.VISIBLE);
                linearMima.setVisibility(View.VISIBLE);
                type = "left";
                break;
            // SMS tab: the mirror of the password case, setting type to "right".
            case R.id.tv_duanxin_denglu:
                tvMimaDenglu.setTextColor(getResources().getColor(R.color.black));
                viewMimaDenglu.setVisibility(View.GONE);
                linearMima.setVisibility(View.GONE);
                tvDuanxinDenglu.setTextColor(getResources().getColor(R.color.green));
                viewDuanxinDenglu.setVisibility(View.VISIBLE);
                linearYanzhengma.setVisibility(View.VISIBLE);
                type = "right";
                break;
            case R.id.tv_huoqu_yanzhengma:
                // The countdown starts before the request is sent, so it runs even when the
                // request fails or the phone field is empty.
                countDownTimer.start();
                getYzm(edShuruShoujihao.getText().toString());
                break;
            case R.id.tv_wangji_mima:
                startActivity(WangJiMiMaActivity.class);
                break;
            case R.id.tv_quzhuce:
                startActivity(ZhuCeActivity.class);
                break;
            case R.id.btn_denglu:
                // Any other value of type does nothing; only the two tab cases ever assign it.
                if (type.equals("left")) {
                    gomima();
                } else if (type.equals("right")) {
                    goyanzhengma();
                }
                Log.d(TAG, "ZhuCe: " + latitude + "        " + longitude);
                break;
            case R.id.img_xian_yin:
                // Only the exact TEXT|PASSWORD combination counts as hidden; it switches to plain
                // text, and any other type switches back to hidden.
                if (edShuruMima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgXianYin.setImageResource(R.drawable.icon_zc_zhyan);
                    edShuruMima.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    imgXianYin.setImageResource(R.drawable.icon_zc_biyan);
                    edShuruMima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    //获取验证码
    private void getYzm(String phone) {
        // Posts the raw phone field text as a form parameter, with no local format check.
        OkGo.<String>post(HttpNet.host + "/SysUser/sendLoginCode")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both branches show the server's msg, so success and refusal reach the
                        // user the same way.
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        if (gsonZhuce.getCode() == 200) {
                            ToastUtils.s(LoginActivity.this, gsonZhuce.getMsg());
                        } else {
                            ToastUtils.s(LoginActivity.this, gsonZhuce.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Reached on network or HTTP failure, where no body is parsed.
                        ToastUtils.show("获取验证码失败");
                        LogUtil.e("error 获取验证码失败" + response.message());
                    }
                });
    }

    //验证码ui操作
    private void DaoJiShi() {
        // 60000 ms total with a tick every 1000 ms; onTick gets the remaining milliseconds, so l =
        // 45300 shows "45s" through integer division.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvHuoquYanzhengma.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Puts back the original label text from resources once the minute is over.
                tvHuoquYanzhengma.setText(getResources().getString(R.string.huoqu_yanzhengma));
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 887 is the code openGPS() uses for the location settings screen; on return the
        // permission and location request runs again.
        if (requestCode == 887) { //gps自动跳转页面
            requirePermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openGPS() {
        // "Cancel" has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("开启GPS位置信息")
                .setMessage("为获取更好的服务，请开启GPS定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Result code 887 brings control back into onActivityResult, which retries
                        // the location request.
                        startActivityForResult(intent, 887);
                        dialog.dismiss();
                    }
                }).show();
    }

    //登录
    private void gomima() {
        // && binds tighter than ||, so this passes when both coordinates are set or GPS is on.
        // With GPS off and no fix it opens the settings dialog; with GPS on and no fix the inner
        // check warns and returns.
        if (!longitude.equals("0.0") && !latitude.equals("0.0") || GpsUtil.isOPen(this)) {
            if (longitude.equals("0.0") || latitude.equals("0.0")) {
                //未获取到位置
                ToastUtils.s(this, "获取位置失败,请开启位置权限,检查网络状态");
                return;
            }
            // Sends coordinates, phone and password as form parameters; lat/lng are the strings
            // the location listener stored.
            OkGo.<String>post(HttpNet.host + "/SysUser/appUserLoginPW")
                    .tag(this)
                    .params("lat", latitude)
                    .params("lng", longitude)
                    .params("phone", edShuruShoujihao.getText().toString())
                    .params("pw", edShuruMima.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            LogUtil.d(body);
                            GsonLogin login = JSON.parseObject(body, GsonLogin.class);
                            // Only code 200 counts as success; any other code just shows the
                            // server msg.
                            if (login.getCode() == 200) {
                                // The flag passed as true is RongIM's cache-user-info option.
                                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                    /**
                                     * 获取用户信息。
                                     * @param s 用户 Id。
                                     * @return 用户信息。
                                     */
                                    @Override
                                    public UserInfo getUserInfo(String s) {
                                        LogUtil.e("执行异步请求逻辑方法------------------------更新用户信息");
                                        // The name, id and avatar come from static getters on the
                                        // bean classes, not from the parsed `login` instance. The
                                        // info is pushed into RongIM's cache by
                                        // refreshUserInfoCache rather than returned.
                                        UserInfo userInfo = new UserInfo(String.valueOf(GsonLogin.DataBean.getUserID()), GsonLogin.DataBean.getUsername(), Uri.parse(GsonPerson2.DataBean.getAvatar()));
                                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                                        return null;
                                    }
                                }, true);
                                // Fires an asynchronous request that also reads the user id
                                // through the static getter; it does not block the steps below.
                                goPerson();
                                // The keys "tokenName", "token" and "id" are what these three
                                // calls write; any reader of them must use the same keys.
                                ShareUtils.saveString(getBaseContext(), "tokenName", GsonLogin.DataBean.TokenBean.getTokenName());
                                ShareUtils.saveString(getBaseContext(), "token", GsonLogin.DataBean.TokenBean.getTokenValue());
                                ShareUtils.saveString(getBaseContext(), "id", String.valueOf(GsonLogin.DataBean.getUserID()));
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Finishing removes the login screen, so Back from MainActivity
                                // does not return here.
                                finish();
                                ToastUtils.s(LoginActivity.this, login.getMsg());
                            } else {
                                ToastUtils.s(LoginActivity.this, login.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.show("登录失败服务器异常");
                            LogUtil.e("error 登录失败" + response.message());
                        }
                    });
        } else {
            openGPS();
        }
    }

    //验证码登录
    private void goyanzhengma() {
        // Same location gate as the password path: a stored fix or GPS on gets past it, and a
        // missing fix then stops at the inner check.
        if (!longitude.equals("0.0") && !latitude.equals("0.0") || GpsUtil.isOPen(this)) {
            if (longitude.equals("0.0") || latitude.equals("0.0")) {
                //未获取到位置
                ToastUtils.s(this, "获取位置失败,请开启位置权限");
                return;
            }
            // Sends the typed code with coordinates and phone. Unlike the password path, success
            // here does not register a RongIM user info provider.
            OkGo.<String>post(HttpNet.host + "/SysUser/appUserLoginCode")
                    .tag(this)
                    .params("code", edShuruYanzhengma.getText().toString())
                    .params("lat", latitude)
                    .params("lng", longitude)
                    .params("phone", edShuruShoujihao.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            LogUtil.d(body);
                            GsonLogin login = JSON.parseObject(body, GsonLogin.class);
                            // On 200 it follows the same order as the password path: profile
                            // request, store tokens and id, open MainActivity, finish.
                            if (login.getCode() == 200) {
                                goPerson();
                                ShareUtils.saveString(getBaseContext(), "tokenName", GsonLogin.DataBean.TokenBean.getTokenName());
                                ShareUtils.saveString(getBaseContext(), "token", GsonLogin.DataBean.TokenBean.getTokenValue());
                                ShareUtils.saveString(getBaseContext(), "id", String.valueOf(GsonLogin.DataBean.getUserID()));
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                                ToastUtils.s(LoginActivity.this, login.getMsg());
                            } else {
                                ToastUtils.s(LoginActivity.this, login.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.show("登录失败服务器异常");
                            LogUtil.e("error 登录失败" + response.message());
                        }
                    });
        } else {
            openGPS();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before init() built the timer; cancelling stops ticks
        // from writing to the label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 位置监听器
     */
    private class InnerLocationListener implements TencentLocationListener {
        /**
         * Checked before the fields are written, so a cleared reference makes the callback do
         * nothing.
         */
        private WeakReference<LoginActivity> mMainActivityWRF;

        public InnerLocationListener(WeakReference<LoginActivity> wr) {
            mMainActivityWRF = wr;
        }

        /**
         * 定位结果回调，定位成功时取出纬度和经度
         *
         * @param location  位置信息
         * @param error     错误码
         * @param reason    错误信息
         */
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // A failed fix leaves latitude/longitude at their previous values, "0.0" if no fix has
            // arrived yet.
            if (error != TencentLocation.ERROR_OK) {
                return;
            }
            LogUtil.e("定位信息" + JSON.toJSONString(location.toString()));
            LogUtil.d("定位数据=" + location.toString());
            // Skips the update when no activity reference is held or it has been cleared.
            if (mMainActivityWRF == null || mMainActivityWRF.get() == null) {
                return;
            }
            // Stored as text, e.g. 39.9 becomes "39.9"; the login methods send these strings
            // unchanged.
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }

        /**
         * 定位状态变化回调
         * @param name    状态来源
         * @param status  状态码
         * @param desc    状态描述
         */
        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Status changes are only logged and do not change any state.
            Log.i(TAG, "name: " + name + "status: " + status + "desc: " + desc);
        }
    }

    private void goPerson() {
        // The id comes from the static getter, so this works only after a login response has been
        // parsed; both callers run it inside the success branch.
        final String id = String.valueOf(GsonLogin.DataBean.getUserID());
        LogUtil.e("登录用户 goPerson: " + id);

        OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId")
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e("登录用户获取信息成功 goPerson: " + response.body());
                        String body = response.body();
                        LogUtil.d(body);
                        // The parsed result only chooses a log line; neither branch changes any
                        // state.
                        GsonPerson2 gsongetperson = JSON.parseObject(body, GsonPerson2.class);
                        if (gsongetperson.getCode() == 200) {
                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure is only logged; login has already gone ahead without waiting for
                        // this request.
                        super.onError(response);
                        LogUtil.e("error 登录获取用户信息失败");
                    }
                });
    }
}
