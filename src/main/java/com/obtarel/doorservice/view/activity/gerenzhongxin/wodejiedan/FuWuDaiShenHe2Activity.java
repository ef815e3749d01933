/*
 * Shows the details of one service order and lets the user open a chat with the person who created
 * it. init reads the order id, a service type and a status code from the launching Intent, hides
 * both action buttons, and passes the status code to getFuWu. getFuWu posts that status to the
 * order-list endpoint with the login token header and parses the reply with fastjson. It then
 * scans the returned list for the entry whose id equals list_id, fills every detail view from that
 * entry, and keeps it in shown. Clicking the avatar reads shown, so it does nothing until a
 * matching entry has arrived.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonFuWuDetail;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class FuWuDaiShenHe2Activity extends BaseActivity {
    private static final String TAG = "FuWuDaiShenHe2Activity";
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.xueli)
    TextView xueli;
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
    @BindView(R.id.btn_jujue)
    Button btnJujue;
    @BindView(R.id.btn_tongyi)
    Button btnTongyi;
    /**
     * Overwritten in init by getStringExtra, which yields null when the extra is absent; list_id
     * and type are later parsed as integers.
     */
    String list_id = "";
    String fuwuleixing = "";
    String type = "";
    String id;
    /**
     * Latest parsed response, replaced each time a reply arrives.
     */
    GsonFuWuDetail allResult;
    /**
     * Stays null until a list entry with id equal to list_id is found; the avatar click checks for
     * this.
     */
    GsonFuWuDetail.DataBean shown;//页面显示的订单

    @Override
    protected void init() {
        tvTitle.setText("服务订单");
        list_id = getIntent().getStringExtra("list_id");
        fuwuleixing = getIntent().getStringExtra("fuwuleixing");
        type = getIntent().getStringExtra("type");
        // Both buttons are hidden before any data is requested.
        btnJujue.setVisibility(View.GONE);
        btnTongyi.setVisibility(View.GONE);
        Log.d(TAG, "服务订单id  "+list_id+"服务类型"+fuwuleixing+"type"+type);
        // The type extra becomes the request's status parameter, so it must be a decimal integer
        // string such as "2" for Integer.parseInt to accept it.
        getFuWu(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fuwu_daishenhe;
    }

    @OnClick({R.id.img_back, R.id.img_icon,R.id.btn_jujue, R.id.btn_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_icon:
                if (shown != null) {
                    // Opens a chat addressed to the order creator's user id and username, passing
                    // the logged-in user's id read from the static GsonLogin data.
                    SendChartUtils.sendChart(mContext, String.valueOf(shown.getCreate_userid()), shown.getSys_user_username(),0,""+ GsonLogin.DataBean.getUserID());
                }
                break;
            case R.id.btn_jujue:
                break;
            case R.id.btn_tongyi:
                break;
        }
    }

    /**
     * Fetches the current user's order list filtered by status, then picks out the single order
     * named by list_id.
     */
    private void getFuWu(String status) {
        // The token header name and value come from the static login data; tag(this) lets requests
        // from this activity be cancelled by tag through OkGo.
        OkGo.<String>post(HttpNet.host + "/SerServe/findServeMyOrderList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", Integer.parseInt(status))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        // The whole body is mapped onto GsonFuWuDetail; only code 200 is treated
                        // as success.
                        allResult = JSON.parseObject(s, GsonFuWuDetail.class);
                        if (allResult.getCode() == 200) {
                            Log.d(TAG, "onSuccess: " + allResult.getData());
                            // A linear scan over every entry: if several share the id, the last
                            // one's values stay on screen; if none match, the views keep their
                            // layout text and shown stays null.
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                //界面显示
                                if (allResult.getData().get(i).getId()==Integer.parseInt(list_id)) {
                                    shown = allResult.getData().get(i);
                                    tvXuqiuName.setText(allResult.getData().get(i).getTitle());
                                    tvXuqiuLeixing.setText(allResult.getData().get(i).getSer_occupation_name());
                                    tvXuqiuJineng.setText(allResult.getData().get(i).getSkill_list());
                                    tvBeizhu.setText(allResult.getData().get(i).getRemark());
                                    // Both prices get the same "￥" prefix in front of the raw
                                    // value.
                                    tvJiageShenghuodou.setText("￥" + allResult.getData().get(i).getLife_dou());
                                    tvJiageShenghuobi.setText("￥" + allResult.getData().get(i).getLife_bi());
                                    // Concatenating with "" turns the numeric id into text, so
                                    // TextView does not treat it as a string resource id.
                                    tvDingdanbianhao.setText(""+allResult.getData().get(i).getId());
                                    tvDingdanTime.setText(allResult.getData().get(i).getCreate_time());
                                    // String.valueOf turns a null avatar into the text "null"
                                    // before Glide loads it; the result is cropped into a circle.
                                    Glide.with(FuWuDaiShenHe2Activity.this).load(String.valueOf(allResult.getData().get(i).getAvatar())).transform(new GlideCircleTransform(FuWuDaiShenHe2Activity.this)).into(imgIcon);
                                    Log.d(TAG, "onSuccess: " + allResult.getData().get(i).getAvatar());

                                    tvJiedanrenName.setText(allResult.getData().get(i).getSys_user_username());
                                    // Only the exact string "1" shows VIP; any other value shows
                                    // 非VIP.
                                    if (allResult.getData().get(i).getIfVIP().equals("1")) {
                                        vip.setText("VIP");
                                    } else {
                                        vip.setText("非VIP");
                                    }
                                    // A sex of 1 shows 男; every other value, including 0, shows 女.
                                    if (allResult.getData().get(i).getSex()==1){
                                        tvJiedanrenSex.setText("男");
                                    }else {
                                        tvJiedanrenSex.setText("女");
                                    }
                                    age.setText(allResult.getData().get(i).getAge() + "");
                                    tvJiedanrenShengao.setText(allResult.getData().get(i).getHeight() + "cm");
                                    // Education codes 1 to 5 map to 高中 through 博士; any other code
                                    // leaves the layout's text unchanged.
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
                                    // The four address parts are joined with no separator, e.g. a
                                    // province, a city, a district and a street address run
                                    // together as one string.
                                    tvFuwurenyuanAddress.setText(allResult.getData().get(i).getProvince() + allResult.getData().get(i).getCity() + allResult.getData().get(i).getArea() + allResult.getData().get(i).getUserAddress());
                                    tvLianxiDianhua.setText(allResult.getData().get(i).getPhone());
                                }
                            }
                            Log.d(TAG, "get_success");
                        } else {

                            // On a non-200 code the server's msg is both logged and shown as a
                            // toast, and no views are filled.
                            Log.d(TAG, "detail: " + allResult.getMsg());

                            ToastUtils.s(FuWuDaiShenHe2Activity.this, allResult.getMsg());
                        }
                    }
                });
    }


}
