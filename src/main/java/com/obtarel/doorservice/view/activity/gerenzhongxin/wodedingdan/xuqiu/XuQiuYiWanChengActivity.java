/*
 * Shows the details of one demand order, identified by the "list_id" intent extra, and lets the
 * user delete it. init reads the id and posts it to the demand-detail endpoint. The response is
 * parsed with fastjson into allResult, which fills the views and is read again later by the avatar
 * click handler. The bottom button is relabelled as a delete action; clicking it posts the same id
 * to the delete endpoint and closes the screen when the server answers code 200. The id field is
 * shared by the detail fetch, the delete request and the launch of the explanation screen.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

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
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonDingDanInform;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class XuQiuYiWanChengActivity extends BaseActivity {

    /**
     * Used only as the tag of the debug logs written after the detail response is parsed.
     */
    private static final String TAG = "XuQiuDaiWanChengDingDan";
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

    /**
     * Order id from the intent; it is null if the extra is absent, and it is sent as the "id"
     * parameter of both requests and passed on to WanChengShuoMing2Activity.
     */
    String id;

    /**
     * Last parsed detail response; it stays null until a fetch succeeds, which is why the avatar
     * click handler checks it before use.
     */
    GsonDingDanInform allResult;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_dai_wan_cheng_ding_dan2;
    }

    @Override
    protected void init() {
        tvTitle.setText("需求订单");
        id = getIntent().getStringExtra("list_id");
        goXuQiu();
        btnQuerenwancheng.setText("删除订单");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fills the BindView fields and wires the OnClick handler to the four listed views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.img_icon, R.id.btn_querenwancheng, R.id.relative_dingdanwangchengshuoming})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the four ids named in the OnClick annotation
        // reach this method.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_icon:
                // With no parsed details there are no user ids to pass on, so the tap does
                // nothing.
                if (allResult == null || allResult.getData() == null) {
                    return;
                }
                // Passes 0 first, then the order creator's user id and the receiving user's id,
                // both converted to strings.
                ManDetailActivity.froward(mContext, 0, String.valueOf(allResult.getData().getCreate_userid()), String.valueOf(allResult.getData().getReceiving_userid()));
                break;
            case R.id.btn_querenwancheng:
                goDelete();
                break;
            case R.id.relative_dingdanwangchengshuoming:
                // Opens the explanation screen for this order, handing over the same id under the
                // key "id".
                Intent intent = new Intent(this, WanChengShuoMing2Activity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the order id with lat and lng fixed at "0" and the login token header; the request is
     * tagged with this activity so OkGo can find it by tag.
     */
    private void goXuQiu() {
        OkGo.<String>post(HttpNet.host + "/SerDemand/findMyDemandInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("lat", "0")
                .params("lng", "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        allResult = JSON.parseObject(body, GsonDingDanInform.class);
                        // Only code 200 fills the views; any other code is just logged, so the
                        // layout's default text stays on screen.
                        if (allResult.getCode() == 200) {

                            tvXuqiuName.setText(allResult.getData().getTitle());
                            tvXuqiuLeixing.setText(allResult.getData().getSer_occupation_name());
                            tvXuqiuJineng.setText(allResult.getData().getSkill_list());
                            tvBeizhu.setText(allResult.getData().getRemark());
                            // Appending "" makes the value a String, so setText shows it as text
                            // instead of reading a number as a string resource id.
                            tvJiageShenghuobi.setText(allResult.getData().getLife_bi() + "");
                            tvJiageShenghuodou.setText(allResult.getData().getLife_dou() + "");
                            tvDingdanbianhao.setText(allResult.getData().getId() + "");
                            tvDingdanTime.setText(allResult.getData().getCreate_time());
                            // The avatar is loaded with Glide and cropped to a circle by
                            // GlideCircleTransform; appending "" turns a null avatar into the text
                            // "null" before loading.
                            Glide.with(XuQiuYiWanChengActivity.this).load(allResult.getData().getAvatar() + "").transform(new GlideCircleTransform(XuQiuYiWanChengActivity.this)).into(imgIcon);
                            tvJiedanrenName.setText(allResult.getData().getSys_user_username());

                            // The VIP flag is compared as the string "1"; any other value shows
                            // the non-VIP label.
                            if (allResult.getData().getIfVIP().equals("1")) {

                                vip.setText("VIP");
                            } else {

                                vip.setText("非VIP");
                            }
                            // Sex 1 shows the male label; every other value shows the female
                            // label.
                            if (allResult.getData().getSex() == 1) {

                                tvJiedanrenSex.setText("男");
                            } else {

                                tvJiedanrenSex.setText("女");
                            }


                            age.setText(allResult.getData().getAge() + "");
                            // Height gets a "cm" suffix, so 170 is shown as "170cm".
                            tvJiedanrenShengao.setText(allResult.getData().getHeight() + "cm");

                            // Education codes 1 to 5 map to high school, junior college, bachelor,
                            // postgraduate and doctorate; any other code leaves xueli unchanged.
                            if (allResult.getData().getEducation() == 1) {

                                xueli.setText("高中");
                            } else if (allResult.getData().getEducation() == 2) {

                                xueli.setText("大专");
                            } else if (allResult.getData().getEducation() == 3) {

                                xueli.setText("本科");
                            } else if (allResult.getData().getEducation() == 4) {

                                xueli.setText("研究生");
                            } else if (allResult.getData().getEducation() == 5) {

                                xueli.setText("博士");
                            }


                            // Province, city, area and street address are joined with no separator
                            // between them.
                            tvFuwurenyuanAddress.setText(allResult.getData().getProvince() + allResult.getData().getCity() +
                                    allResult.getData().getArea() + allResult.getData().getUserAddress());
                            tvLianxiDianhua.setText(allResult.getData().getPhone());

                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }

    /**
     * Asks the server to delete this order, sending the same id and token header as the detail
     * fetch.
     */
    private void goDelete() {

        OkGo.<String>post(HttpNet.host + "/SerDemand/isDeleteDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonData1 gsonData1 = JSON.parseObject(body, GsonData1.class);
                        // On code 200 the screen closes and the server message is shown as a
                        // toast; otherwise only the toast appears and the screen stays open.
                        if (gsonData1.getCode() == 200) {

                            finish();

                            ToastUtils.s(XuQiuYiWanChengActivity.this,gsonData1.getMsg());
                        } else {

                            ToastUtils.s(XuQiuYiWanChengActivity.this,gsonData1.getMsg());
                        }
                    }
                });
    }

}
