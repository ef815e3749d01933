/*
 * Shows the signed-in user's profile page. On each start it sends two token-authenticated POSTs,
 * one for the user's profile and one for their merchant-application record. Once the profile reply
 * arrives, it sends a third for a red-dot flag. The profile reply fills the avatar, name, phone,
 * level bar, membership end date and star label, and pushes the same data into the
 * customer-service chat helper and the RongIM user cache. Two fields carry reply data to the click
 * handler: status goes to the merchant onboarding screen, and isRedPoint picks the tab the
 * trade-in screen opens on. A reply code of HttpNet.LOGIN_OUT_TIME clears the stored session and
 * opens the login screen after a short delay.
 */
package com.obtarel.doorservice.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonMarket;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.MQIMUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.GeRenXinXiActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.SheZhiActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.WoDeHuiYuanActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.WoDeXiaJiActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.YaoQingXiaZaiActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao.WoDeQianBaoActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.quyudaili.QuYuDaiLiShenQingActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu.ShangJiaRuZhuActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.WoDeJieDanActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan.WoDeShangPuDingDanActivity;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.obtarel.doorservice.view.activity.mypush.MuPushActivty;
import com.obtarel.doorservice.view.activity.mypush.MyTradeInActivty;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GeRenZhongXinFragment extends BaseFragment {

    private static final String TAG = "GeRenZhongXinFragment";

    @BindView(R.id.img_huangguan)
    ImageView imgHuangguan;

    @BindView(R.id.circle_view)
    ImageView circleView;
    @BindView(R.id.img_kefu)
    ImageView imgKefu;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    /**
     * Filled in goPerson with douSuperior as progress and douSubordinate as max.
     */
    @BindView(R.id.progress_dengji_jindu)
    ProgressBar progressDengjiJindu;
    @BindView(R.id.tv_huiyuan_youxiaoqi)
    TextView tvHuiyuanYouxiaoqi;

    @BindView(R.id.relative_shezhi)
    RelativeLayout relativeShezhi;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.tv_huiyuan_chakanxiangqing)
    TextView tvHuiyuanChakanxiangqing;
    @BindView(R.id.tv_my_xuqiudingdan)
    TextView tvMyXuqiudingdan;
    @BindView(R.id.tv_my_fuwudingdan)
    TextView tvMyFuwudingdan;
    @BindView(R.id.tv_my_shangpufuwudingdan)
    TextView tvMyShangpufuwudingdan;
    @BindView(R.id.relative_gudong)
    RelativeLayout relativeGudong;
    @BindView(R.id.relative_wodeqianbao)
    RelativeLayout relativeWodeqianbao;
    @BindView(R.id.relative_yaoqingxiazai)
    RelativeLayout relativeYaoqingxiazai;
    @BindView(R.id.relative_wodejiedan)
    RelativeLayout relativeWodejiedan;
    @BindView(R.id.relative_wodeshangpudingdan)
    RelativeLayout relativeWodeshangpudingdan;
    @BindView(R.id.relative_shangjiaruzhu)
    RelativeLayout relativeShangjiaruzhu;
    @BindView(R.id.relative_wodexiaji)
    RelativeLayout relativeWodexiaji;
    @BindView(R.id.relative1)
    LinearLayout relative1;
    /**
     * Star label driven by ext4 in goPerson: values 1 to 4 set its text, 0 and 5 hide it, and any
     * other value leaves it as laid out.
     */
    @BindView(R.id.huiyuanxingji)
    TextView huiyuanxingji;
    @BindView(R.id.relative_gerenxinxi)
    LinearLayout relativeGerenxinxi;
    /**
     * Red dot beside the trade-in entry; only goRedTradeinData shows or hides it.
     */
    @BindView(R.id.iv_red_state)
    ImageView iv_red_state;

    /**
     * Merchant application status as a string, copied from the goMatket reply and passed to
     * ShangJiaRuZhuActivity as the "status" extra. It stays "0" until a 200 reply with non-null
     * data arrives, and keeps its last value when later data is null.
     */
    String status = "0";

    /**
     * Request code for the storage permission asked before opening customer-service chat;
     * ActivityCompat delivers the result to mActivity, not to this fragment.
     */
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1; //存储状态

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gerenzhongxin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Runs every time the fragment starts, including on return from any screen it opens, so the
     * profile and merchant status are fetched again each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The stored user id, or "" if none is saved. goPerson does not send it in the request; it
        // only logs it and uses it as the RongIM user id.
        goPerson(ShareUtils.getString(getContext(), "id", ""));
        // Sent right after goPerson's request without waiting, so the two replies can arrive in
        // either order.
        goMatket();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler for every clickable entry. Each case opens one screen, most with a plain Intent,
     * and the order lists go through MuPushActivty.forward with a tab index.
     */
    @OnClick({R.id.img_kefu, R.id.relative_gerenxinxi, R.id.tv_huiyuan_chakanxiangqing, R.id.tv_my_xuqiudingdan, R.id.tv_my_fuwudingdan, R.id.tv_my_shangpufuwudingdan, R.id.relative_gudong, R.id.relative_wodeqianbao, R.id.relative_yaoqingxiazai, R.id.relative_wodejiedan, R.id.relative_wodeshangpudingdan, R.id.relative_shangjiaruzhu, R.id.relative_wodexiaji, R.id.relative_shezhi, R.id.relative_wodehuanwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_kefu:         // 我的客服
                // Chat opens only when storage permission is already granted. Otherwise this tap
                // only asks for it, and the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {// 权限还没有授予，申请权限
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else { //已经有相关权限
                    MQIMUtil.getInstance().startChat(mActivity);
                }
                break;
            case R.id.tv_huiyuan_chakanxiangqing:// 会员信息
                startActivity(new Intent(mActivity, WoDeHuiYuanActivity.class));
                break;
            case R.id.tv_my_xuqiudingdan:// 我的服务订单
                // The index passed, not the order of the cases, picks the tab: 0 here, 2 and 1 in
                // the next two cases.
                MuPushActivty.forward(mContext, 0);
                break;
            case R.id.tv_my_shangpufuwudingdan:// 商铺服务订单
                MuPushActivty.forward(mContext, 2);
                break;
            case R.id.tv_my_fuwudingdan:// 我的抢单
                MuPushActivty.forward(mContext, 1);
                break;
            case R.id.relative_gudong:// 区域代理
                startActivity(new Intent(mActivity, QuYuDaiLiShenQingActivity.class));
                break;
            case R.id.relative_wodeqianbao:// 我的钱包
                startActivity(new Intent(mActivity, WoDeQianBaoActivity.class));
                break;
            case R.id.relative_yaoqingxiazai:// 邀请下载
                startActivity(new Intent(mActivity, YaoQingXiaZaiActivity.class));
                break;
            case R.id.relative_wodejiedan:// 我的接单
                startActivity(new Intent(mActivity, WoDeJieDanActivity.class));
                break;
            case R.id.relative_wodeshangpudingdan:// 商铺订单
                startActivity(new Intent(mActivity, WoDeShangPuDingDanActivity.class));
                break;
            case R.id.relative_shangjiaruzhu:// 商家入驻
                // Carries whatever status holds at tap time, which depends on whether goMatket has
                // already returned.
                Intent intent = new Intent(mActivity, ShangJiaRuZhuActivity.class);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.relative_wodexiaji:// 我的下级
                startActivity(new Intent(mActivity, WoDeXiaJiActivity.class));
                break;
            case R.id.relative_shezhi:// 设置

                // onActivityResult below only forwards to super, so the result of this settings
                // screen triggers nothing in this fragment.
                startActivityForResult(new Intent(mActivity, SheZhiActivity.class), 5656);

                break;
            case R.id.relative_gerenxinxi:
                startActivity(new Intent(mActivity, GeRenXinXiActivity.class));
                break;
            case R.id.relative_wodehuanwu:
                // isRedPoint is false until goRedTradeinData sees data 1, so a tap before that
                // reply opens tab 0, and data 1 makes later taps open tab 2.
                if (isRedPoint) {
                    // 我的换物需求（红点）
                    MyTradeInActivty.forward(mContext, 2);
                } else {
                    MyTradeInActivty.forward(mContext, 0);
                }
                break;
        }
    }
    /**
     * Set only by goRedTradeinData and read only by the trade-in click case; it starts false.
     */
    public boolean isRedPoint;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the profile for the current token and fills the header views, then always chains
     * goRedTradeinData. The id parameter never goes into the request.
     */
    private void goPerson(final String id) {
        Log.d(TAG, "goPerson: " + id);

        // The session token is sent as a header whose name and value come from
        // GsonLogin.DataBean.TokenBean. tag(this) files the request under this fragment for OkGo's
        // cancel-by-tag.
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserMessage")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        LogUtil.d(string);
                        // fastjson maps the whole body onto GsonPerson2; the code and data checks
                        // below read from this object.
                        final GsonPerson2 person = JSON.parseObject(string, GsonPerson2.class);


                        if (person.getCode() == HttpNet.LOGIN_OUT_TIME) {
                            ToastUtils.show("请重新登录");
                            // new Handler() binds to the thread running this callback, which OkGo
                            // calls on the main thread, so the lambda runs there 1500 ms later
                            // while the toast is shown. It blanks the three stored keys, closes
                            // both chat sessions, removes all tracked activities, and starts login
                            // only if the fragment is still attached, since startActivity needs a
                            // host.
                            new Handler().postDelayed(() -> {
                                ShareUtils.saveString(mActivity, "token", "");
                                ShareUtils.saveString(mActivity, "tokenName", "");
                                ShareUtils.saveString(mActivity, "id", "");
                                IMUtils.loginOut();
                                MQIMUtil.getInstance().closeMeiqiaService();
                                ActivityUtil.getInstance().removeAllActivity();
                                if (isAdded()) {
                                    startActivity(new Intent(mActivity, LoginActivity.class));
                                }
                            }, 1500);
                        }

                        // A separate if, not else-if: a timeout code also fails this check, so
                        // both outcomes fall through to goRedTradeinData.
                        if (person.getCode() == 200) {
                            // Avatar and username come from static getters on
                            // GsonPerson2.DataBean, while phone, level and dates come from
                            // person.getData(). CircleCrop clips the loaded image to a circle.
                            Glide.with(mContext)
                                    .load(String.valueOf(GsonPerson2.DataBean.getAvatar()))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(circleView);
                            // Tapping the avatar opens the full image from the same URL.
                            circleView.setOnClickListener(v -> ImageShowActivity.froward(mActivity, GsonPerson2.DataBean.getAvatar()));
                            tvName.setText(GsonPerson2.DataBean.getUsername() + "");
                            tvShoujihao.setText(person.getData().getPhone() + "");
                            // Example: douSuperior 3 and douSubordinate 10 give the text "3级" and
                            // a bar reading 3 of 10.
                            tvDengji.setText(person.getData().getDouSuperior() + "级");
                            progressDengjiJindu.setProgress(person.getData().getDouSuperior());
                            progressDengjiJindu.setMax(person.getData().getDouSubordinate());
                            // The end time is parsed as yyyy-MM-dd HH:mm:ss and reprinted as
                            // yyyy-MM-dd, dropping the time. If parsing fails, date stays null and
                            // the label is set to an empty string.
                            Date date = null;
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                date = format1.parse(person.getData().getVip_end_time());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                            String yyMMdd = date == null ? "" : format2.format(date);
                            // 设置meiqia 信息
                            MQIMUtil.getInstance().setUserInfo(person.getData().getReal_name(), GsonPerson2.DataBean.getAvatar(), person.getData().getPhone());
                            // 设置融云用户信息 并刷新缓存（如果有个人信息修改之前需调用该方法来刷新本地缓存）
                            UserInfo info = new UserInfo(String.valueOf(id),
                                    GsonPerson2.DataBean.getUsername(), Uri.parse(GsonPerson2.DataBean.getAvatar()));
                            RongIM.getInstance().refreshUserInfoCache(info);
                            tvHuiyuanYouxiaoqi.setText(yyMMdd);

                            // Each ext4 value is compared as a string: "1" to "4" give one- to
                            // four-star text, and "0" and "5" hide the label.
                            if (person.getData().getExt4().equals("0")) {
                                huiyuanxingji.setVisibility(View.GONE);
                            } else if (person.getData().getExt4().equals("1")) {
                                huiyuanxingji.setText("一星会员");
                            } else if (person.getData().getExt4().equals("2")) {
                                huiyuanxingji.setText("二星会员");
                            } else if (person.getData().getExt4().equals("3")) {
                                huiyuanxingji.setText("三星会员");
                            } else if (person.getData().getExt4().equals("4")) {
                                huiyuanxingji.setText("四星会员");
                            } else if (person.getData().getExt4().equals("5")) {
                                huiyuanxingji.setVisibility(View.GONE);
                            }

                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                        // 查询是否有小红点
                        goRedTradeinData();
                    }
                });
    }


    /**
     * 查询是否有小红点
     */
    private void goRedTradeinData(){
        // Uses the same token header and fragment tag as goPerson, and is sent only from
        // goPerson's callback.
        OkGo.<String>post(HttpNet.host + "/SysBarter/barterRedDotSign")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        // Parsed with org.json. getInt throws JSONException when code or data is
                        // missing or not a number; that is caught and printed, leaving the dot and
                        // isRedPoint unchanged.
                        try {
                            JSONObject object = new JSONObject(body);
                            int code = object.getInt("code");
                            int data = object.getInt("data");
                            if (code == 200) {
                                // data 1 shows the dot and 2 hides it. Any other value, even with
                                // code 200, leaves both the dot and isRedPoint as they were.
                                if (data == 1) {
                                    isRedPoint = true;
                                    iv_red_state.setVisibility(View.VISIBLE);
                                } else if (data == 2) {
                                    isRedPoint = false;
                                    iv_red_state.setVisibility(View.INVISIBLE);
                                }
                                Log.d(TAG, "查询小红点成功" + data);
                            } else {
                                Log.d(TAG, "查询小红点失败" + code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Fetches the user's merchant-application record and keeps only its status. A login timeout
     * code is handled with the same logout sequence as goPerson.
     */
    private void goMatket() {
        OkGo.<String>post(HttpNet.host + "/SysStoreAuditMessage/findUserSysStoreAuditMessage")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        LogUtil.d(string);
                        final GsonMarket market = JSON.parseObject(string, GsonMarket.class);


                        // Same logout steps as in goPerson, with one difference: removeAllActivity
                        // runs only while the fragment is attached, and only after the login
                        // screen has been started.
                        if (market.getCode() == HttpNet.LOGIN_OUT_TIME) {
                            ToastUtils.show("请重新登录");
                            new Handler().postDelayed(() -> {
                                ShareUtils.saveString(mActivity, "token", "");
                                ShareUtils.saveString(mActivity, "tokenName", "");
                                ShareUtils.saveString(mActivity, "id", "");
                                IMUtils.loginOut();
                                MQIMUtil.getInstance().closeMeiqiaService();
                                if (isAdded()) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    ActivityUtil.getInstance().removeAllActivity();
                                }
                            }, 1500);
                        }

                        if (market.getCode() == 200) {
                            if (market.getData() != null) {
                                // Appending "" turns whatever getStatus returns into a string for
                                // the Intent extra; a status of 1 becomes "1". A non-200 reply
                                // leaves status untouched.
                                status = market.getData().getStatus() + "";
                            }

                            Log.d(TAG, "market");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }

}
