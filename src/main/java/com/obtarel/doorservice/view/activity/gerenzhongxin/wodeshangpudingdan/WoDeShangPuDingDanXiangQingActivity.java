/*
 * Shows one shop order from the launching intent's extras and, while the order is still to be
 * used, lets the user verify it. init reads the extras and always calls show with status 1. show
 * fills every view, keeps the order number as the id for the request, and picks the title, state
 * text and button visibility from status. ShangPuFuWuYiWanChengActivity overrides show to pass 2,
 * which gives the finished texts and hides the verify button. Verifying posts the id to the
 * store-serve accomplish endpoint and closes the page on code 200.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangPu;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.image.ImgLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A shop order waiting to be used, from the list's extras (icon, name, content, money, time, and the order id
 * as "bianhao"), with 核销 (verify: the order is used).
 */
public class WoDeShangPuDingDanXiangQingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xiadan_num)
    TextView tvXiadanNum;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_xiangmu_name)
    TextView tvXiangmuName;
    @BindView(R.id.tv_xiangmu_content)
    TextView tvXiangmuContent;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_xiangmu_money)
    TextView tvXiangmuMoney;
    @BindView(R.id.linear_click)
    LinearLayout linearClick;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;
    @BindView(R.id.tv_dingdan_state)
    TextView tvDingdanState;
    @BindView(R.id.btn_hexiaodingdan)
    Button btnHexiaodingdan;
    /**
     * Set only in show, from bianhao; goHeXiao posts it, and show has always run from init before
     * the button can be tapped.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_shang_pu_ding_dan_xiang_qing;
    }

    @Override
    protected void init() {
        Intent i = getIntent();
        // quantity is passed as null, so the count view is left empty on this path.
        show(i.getStringExtra("icon"), i.getStringExtra("name"), i.getStringExtra("content"), i.getStringExtra("money"),
                i.getStringExtra("bianhao"), i.getStringExtra("time"), null, 1);
    }

    // status 1 = 待使用 (can be verified), else 已完成
    protected void show(String icon, String name, String content, String money, String bianhao, String time, String quantity, int status) {
        // The order number doubles as the request id; nothing else in this class sets it.
        id = bianhao;
        tvTitle.setText(status == 1 ? "待使用订单" : "已完成订单");
        ImgLoader.display(icon, imgIcon);
        tvXiangmuName.setText(name);
        tvXiangmuContent.setText(content);
        // For example, money "25" shows as "￥25".
        tvXiangmuMoney.setText("￥" + money);
        tvXiadanNum.setText(quantity);
        tvTime.setText(time);
        tvDingdanbianhao.setText(bianhao);
        // The same time string fills both the header time and the order-time row.
        tvDingdanTime.setText(time);
        tvDingdanState.setText(status == 1 ? "待使用" : "已完成");
        // Any status other than 1 hides the button. For example, 2 from the finished-order
        // subclass gives 已完成订单, 已完成 and no button.
        btnHexiaodingdan.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_back, R.id.btn_hexiaodingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_hexiaodingdan:
                goHeXiao();
                break;
        }
    }

    private void goHeXiao() {
        // Sends the token header and the order id; the reply is parsed as GsonShangPu for its code
        // and message.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/StoreServeAccomplish")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonShangPu gsonShangPu = JSON.parseObject(body, GsonShangPu.class);
                        // Only code 200 closes the page; the server's message is toasted in every
                        // case.
                        if (gsonShangPu.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.s(WoDeShangPuDingDanXiangQingActivity.this, gsonShangPu.getMsg());
                    }
                });
    }
}
