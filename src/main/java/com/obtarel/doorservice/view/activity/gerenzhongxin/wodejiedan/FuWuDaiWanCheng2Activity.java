/*
 * Shows one service order, picked from the current user's order list, and lets the user confirm it
 * as done. init reads list_id and type from the launching Intent, and getFuWu sends type as the
 * status filter to findServeMyOrderList. Its callback looks through the returned list for the
 * entry whose id equals list_id, fills the views from it, and keeps that entry in shown and its
 * completion text and images in content and imglist. onViewClicked handles every click: it opens
 * the completion-note screen or the person detail screen, or posts list_id to
 * serveConfirmAccomplish and closes this screen on success. Both requests carry the login token
 * header and are tagged with this activity.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonFuWuDai;
import com.obtarel.doorservice.bean.GsonFuWuDetail;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class FuWuDaiWanCheng2Activity extends BaseActivity {

    private static final String TAG = "FuWuDaiWanCheng2Activit";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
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
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_jiedanren_name)
    TextView tvJiedanrenName;
    @BindView(R.id.tv_jiedanren_sex)
    TextView tvJiedanrenSex;
    @BindView(R.id.tv_jiedanren_shengao)
    TextView tvJiedanrenShengao;
    @BindView(R.id.tv_fuwurenyuan_address)
    TextView tvFuwurenyuanAddress;
    @BindView(R.id.tv_lianxi_dianhua)
    TextView tvLianxiDianhua;
    @BindView(R.id.relative_dingdanwangchengshuoming)
    RelativeLayout relativeDingdanwangchengshuoming;
    @BindView(R.id.btn_querenwancheng)
    Button btnQuerenwancheng;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.fuwuren_xinxi)
    TextView fuwurenXinxi;
    /**
     * Order id from the Intent, as a decimal string; it is converted with Integer.parseInt both
     * when matching list entries and when confirming.
     */
    String list_id = "";
    String fuwuleixing = "";
    /**
     * Status value from the Intent, sent as the "status" parameter of the list request.
     */
    String type = "";
    /**
     * Last parsed list response; it stays null until the first list response arrives.
     */
    GsonFuWuDai allResult;
    /**
     * Set only when a list entry matches list_id, so it stays null before loading or when no entry
     * matches.
     */
    GsonFuWuDai.DataBean shown;//页面显示的订单
    /**
     * Completion text and image list of the matched order; they start as "" so the note screen
     * gets empty strings if it is opened before loading.
     */
    String content = "";
    String imglist = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fuwu_daiwancheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this layout, which onViewClicked and
        // the response callbacks depend on.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        tvTitle.setText("服务订单");
        // Of the three extras, only list_id and type are read again later in this class.
        list_id = getIntent().getStringExtra("list_id");
        fuwuleixing = getIntent().getStringExtra("fuwuleixing");
        type = getIntent().getStringExtra("type");
        getFuWu(type);
        fuwurenXinxi.setText("服务人信息：");
    }

    /**
     * One handler serves all four clickable views and chooses the action from the view id.
     */
    @OnClick({R.id.img_back, R.id.relative_dingdanwangchengshuoming, R.id.btn_querenwancheng,R.id.img_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.relative_dingdanwangchengshuoming:
                // Passes the values the list callback stored, or the initial "" values if the list
                // has not loaded yet.
                Intent intent = new Intent(FuWuDaiWanCheng2Activity.this, WanChengShuoMing4Activity.class);
                intent.putExtra("id", list_id);
                intent.putExtra("complete_content", content);
                intent.putExtra("complete_img_list", imglist);
                startActivity(intent);
                break;
            case R.id.btn_querenwancheng:
                // Uses list_id from the Intent directly, so confirming does not wait for the list
                // to load.
                goFuWu(list_id);
                break;
            case R.id.img_icon:
                // the order list may not have loaded yet
                if (shown != null) {
                    // Passes the matched order's creator and receiver user ids as strings, with 0
                    // as the second argument.
                    ManDetailActivity.froward(mContext, 0, String.valueOf(shown.getCreate_userid()), String.valueOf(shown.getReceiving_userid()));
                }
                break;
        }
    }


    /**
     * Posts status and, on a response, fills the screen from the entry matching list_id; it has no
     * handler for network errors.
     */
    private void getFuWu(String status) {
        LogUtil.d("status = " + status);
        OkGo.<String>post(HttpNet.host + "/SerServe/findServeMyOrderList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        allResult = JSON.parseObject(s, GsonFuWuDai.class);
                        // Only code 200 counts as success; any other code is logged and its msg is
                        // shown as a toast, and the views keep their layout defaults.
                        if (allResult.getCode() == 200) {
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                // Compares numbers, not strings, so "42" matches an entry whose id
                                // is 42. The loop does not stop at a match, so if several entries
                                // match, the last one fills the views.
                                if (allResult.getData().get(i).getId() == Integer.parseInt(list_id)) {
                                    shown = allResult.getData().get(i);
                                    content = allResult.getData().get(i).getComplete_content();
                                    imglist = allResult.getData().get(i).getImg_list();
                                    tvXuqiuName.setText(allResult.getData().get(i).getTitle());
                                    tvXuqiuLeixing.setText(allResult.getData().get(i).getSer_occupation_name());
                                    tvXuqiuJineng.setText(allResult.getData().get(i).getSkill_list());
                                    tvBeizhu.setText(allResult.getData().get(i).getRemark());
                                    // Both amounts are shown as "￥" followed by the raw value
                                    // through string concatenation.
                                    tvJiageShenghuodou.setText("￥" + allResult.getData().get(i).getLife_dou());
                                    tvJiageShenghuobi.setText("￥" + allResult.getData().get(i).getLife_bi());
                                    tvDingdanbianhao.setText(allResult.getData().get(i).getId() + "");
                                    tvDingdanTime.setText(allResult.getData().get(i).getCreate_time());
                                    // Appending "" turns the avatar value into a String for Glide,
                                    // and GlideCircleTransform crops the image to a circle.
                                    Glide.with(FuWuDaiWanCheng2Activity.this).load(allResult.getData().get(i).getAvatar() + "").transform(new GlideCircleTransform(FuWuDaiWanCheng2Activity.this)).into(imgIcon);
                                    tvJiedanrenName.setText(allResult.getData().get(i).getUsername());
                                    // Only the exact string "1" shows VIP; any other value takes
                                    // the else branch.
                                    if (allResult.getData().get(i).getIfVIP().equals("1")) {
                                        vip.setText("VIP");
                                    } else {
                                        vip.setText("非VIP");
                                    }
                                    // Only sex == 1 gives the first label; any other value, 0
                                    // included, gives the second.
                                    if (allResult.getData().get(i).getSex() == 1) {
                                        tvJiedanrenSex.setText("男");
                                    } else {
                                        tvJiedanrenSex.setText("女");
                                    }
                                    age.setText(allResult.getData().get(i).getAge() + "");
                                    tvJiedanrenShengao.setText(allResult.getData().get(i).getHeight() + "cm");
                                    // Codes 1 to 5 each set one label; any other code leaves xueli
                                    // with its layout text.
                                    if (allResult.getData().get(i).getEducation() == 1) {
                                        xueli.setText("高中");
                                    } else if (allResult.getData().get(i).getEducation() == 2) {
                                        xueli.setText("大专");
                                    } else if (allResult.getData().get(i).getEducation() == 3) {
                                        xueli.setText("本科");

                                    } else if (allResult.getData().get(i).getEducation() == 4) {
                                        xueli.setText("研究生");
                                    } else if (allResult.getData().get(i).getEducation() == 5) {
                                        xueli.setText("博士");
                                    }
                                    // Province, city, area and street address are joined with no
                                    // separator between them.
                                    tvFuwurenyuanAddress.setText(allResult.getData().get(i).getProvince()
                                            + "" + allResult.getData().get(i).getCity()
                                            + "" + allResult.getData().get(i).getArea()
                                            + "" + allResult.getData().get(i).getUserAddress());
                                    tvLianxiDianhua.setText(allResult.getData().get(i).getPhone());
                                }
                            }
                            Log.d(TAG, "get_success");
                        } else {
                            Log.d(TAG, "detail: " + allResult.getMsg());
                            ToastUtils.s(FuWuDaiWanCheng2Activity.this, allResult.getMsg());
                        }
                    }
                });
    }

    /**
     * The parameter hides the field of the same name; callers pass the field. It must be a decimal
     * integer string because it is parsed before sending.
     */
    private void goFuWu(String list_id) {
        OkGo.<String>post(HttpNet.host + "/SerServe/serveConfirmAccomplish")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", Integer.parseInt(list_id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonFuWuDetail gsonFuWu = JSON.parseObject(s, GsonFuWuDetail.class);
                        // On code 200 it shows a confirmation toast and finishes the activity;
                        // otherwise the screen stays open and shows the server's msg.
                        if (gsonFuWu.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            ToastUtils.s(FuWuDaiWanCheng2Activity.this, "确认完成");
                            finish();
                        } else {
                            Log.d(TAG, "detail: " + gsonFuWu.getMsg());
                            ToastUtils.s(FuWuDaiWanCheng2Activity.this, gsonFuWu.getMsg());
                        }
                    }
                });
    }


}
