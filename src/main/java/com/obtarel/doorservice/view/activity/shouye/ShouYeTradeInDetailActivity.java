/*
 * Shows one trade-in listing and lets the user chat with its poster or buy it. init sets the
 * title, takes "id" from the intent, and calls getTradeIn. getTradeIn fills the views, stores the
 * poster's userId and name for the chat button, loads extra images into the grid, and shows the
 * purchase form only when status is 1. goBuy posts the same id together with the form fields and
 * the paypw text. On code 510 it opens ShiMingRenZhengActivity; otherwise it shows the server
 * message and closes on 200.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.TradeInDetailsImgGridAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.obtarel.doorservice.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;

/**
 * A listed trade-in item ("id"): images, price in 生活豆, seller, chat, and buying it with shipping details.
 */
public class ShouYeTradeInDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_tradein)
    ImageView imgTradein;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fabuzhe)
    TextView tvFabuzhe;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridlist)
    MyGridView gridlist;
    @BindView(R.id.linear_buy)
    LinearLayout linearBuy;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_contact_way)
    EditText etContactWay;
    @BindView(R.id.et_receiving_area)
    EditText etReceivingArea;
    @BindView(R.id.et_shipping_address)
    EditText etShippingAddress;
    @BindView(R.id.paypw)
    EditText paypw;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Set once in init from the intent and sent unchanged by both getTradeIn and goBuy.
     */
    private String id;
    /**
     * Stay empty until getTradeIn succeeds, so a chat tap before then passes empty strings to
     * SendChartUtils.
     */
    private String userid = "";
    private String username = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_ye_trade_in_detail;
    }

    @Override
    protected void init() {
        tvTitle.setText("商品详情");
        id = getIntent().getStringExtra("id");
        // The fetch runs right after id is read because the request body needs it.
        getTradeIn();
    }

    @OnClick({R.id.img_back, R.id.tradein_chat, R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tradein_chat:
                // Passes the poster's id and name captured by getTradeIn together with the current
                // user's id; the 1 is passed through as given.
                SendChartUtils.sendChart(mContext, userid, username, 1, "" + GsonLogin.DataBean.getUserID());
                break;
            case R.id.btn_buy:
                goBuy();
                break;
        }
    }

    private void getTradeIn() {
        OkGo.<String>post(HttpNet.host + "/SysBarter/getById")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        JSONObject json = JSON.parseObject(body);
                        // Any code except 200 shows a toast, closes the screen, and returns before
                        // any view is filled.
                        if (json.getIntValue("code") != 200) {
                            ToastUtils.s(ShouYeTradeInDetailActivity.this, "数据获取失败");
                            finish();
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        // Kept in fields because the chat branch of onClick reads them later.
                        userid = data.getString("userId");
                        username = data.getString("sysUserUsername1");
                        // Only the first entry of the comma-separated img field is shown: for
                        // "a.jpg,b.jpg" the main image is a.jpg. The click lambda captures that
                        // same URL, so a tap opens it in ImageShowActivity.
                        String img = data.getString("img").split(",")[0];
                        Glide.with(ShouYeTradeInDetailActivity.this).load(img).into(imgTradein);
                        imgTradein.setOnClickListener(v -> ImageShowActivity.froward(mContext, img));
                        tvName.setText(data.getString("name"));
                        tvPrice.setText(data.getString("price") + " 生活豆");
                        tvFabuzhe.setText("发布者：" + username);
                        tvContent.setText(data.getString("content"));
                        // The grid is filled only when detailsImg is non-null and non-empty;
                        // otherwise it gets no adapter. Each comma-separated part becomes one
                        // item, and a tap opens whatever the adapter returns for that position.
                        String details = data.getString("detailsImg");
                        if (details != null && !details.isEmpty()) {
                            TradeInDetailsImgGridAdapter adapter = new TradeInDetailsImgGridAdapter(mContext);
                            gridlist.setAdapter(adapter);
                            adapter.setTradeInDetailsImgData(Arrays.asList(details.split(",")));
                            gridlist.setOnItemClickListener((parent, v, position, itemId) ->
                                    ImageShowActivity.froward(mContext, (String) adapter.getItem(position)));
                        }
                        // The purchase form, whose fields goBuy sends, is shown only when status
                        // is 1; any other value hides it.
                        linearBuy.setVisibility(data.getIntValue("status") == 1 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * The four shipping fields are trimmed before sending, but the paypw text goes out untrimmed
     * under "code".
     */
    private void goBuy() {
        OkGo.<String>post(HttpNet.host + "/SysBarter/purchaseBarter")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("consignee", etConsignee.getText().toString().trim())
                .params("contact_way", etContactWay.getText().toString().trim())
                .params("receiving_area", etReceivingArea.getText().toString().trim())
                .params("shipping_address", etShippingAddress.getText().toString().trim())
                .params("code", paypw.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        JSONObject json = JSON.parseObject(body);
                        int code = json.getIntValue("code");
                        // 510 is checked first and returns before the toast, so in that case the
                        // user sees no message and the screen stays open.
                        if (code == 510) {
                            startActivity(new Intent(ShouYeTradeInDetailActivity.this, ShiMingRenZhengActivity.class));
                            return;
                        }
                        // The server's msg is shown for every code other than 510; only 200 also
                        // closes the screen.
                        ToastUtils.s(ShouYeTradeInDetailActivity.this, json.getString("msg"));
                        if (code == 200) {
                            finish();
                        }
                    }
                });
    }
}
