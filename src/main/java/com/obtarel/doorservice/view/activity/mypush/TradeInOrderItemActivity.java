/*
 * Shows one trade-in order's details, fetched by id from /SysBarter/getById, with layout and
 * counterpart chosen by the "state" extra. init first adjusts visibility and labels for the state,
 * then starts the request. The callback stores the result in data and fills the views from it.
 * States 2 and 3 show the seller as counterpart and states 4 and 5 the buyer, and only state 2
 * shows the confirm-receipt button. Every exit sets result code 0 with a "messge" extra, where
 * "-1" is the value for leaving without confirming.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonTradeInDetail;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.dialog.ShowMsgDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TradeInOrderItemActivity extends BaseActivity {
    private static final String TAG = TradeInOrderItemActivity.class.getSimpleName();
    @BindView(R.id.rl_title_view)
    RelativeLayout rl_title_view;
    @BindView(R.id.rl_view2)
    RelativeLayout rl_view2;
    @BindView(R.id.rl_view3)
    RelativeLayout rl_view3;
    @BindView(R.id.riv_user_log)
    ImageView riv_user_log;
    @BindView(R.id.tv_fabuzhe_txt)
    TextView tv_fabuzhe_txt;
    @BindView(R.id.tv_nicheng_txt)
    TextView tv_nicheng_txt;
    @BindView(R.id.tv_nicheng_value)
    TextView tv_nicheng_value;

    @BindView(R.id.search_item_iv)
    ImageView search_item_iv;
    @BindView(R.id.search_item_s1)
    TextView search_item_s1;
    @BindView(R.id.search_item_s2)
    TextView search_item_s2;
    @BindView(R.id.tv_tradein_price_value)
    TextView tv_tradein_price_value;

    @BindView(R.id.tv_shouhuo_order_time_txt)
    TextView tv_shouhuo_order_time_txt;
    @BindView(R.id.et_shouhuoren_value)
    TextView et_shouhuoren_value;
    @BindView(R.id.et_lianxifangshi_value)
    TextView et_lianxifangshi_value;
    @BindView(R.id.et_address_region_value)
    TextView et_address_region_value;
    @BindView(R.id.et_address_value)
    TextView et_address_value;
    @BindView(R.id.tv_order_number_value)
    TextView tv_order_number_value;
    @BindView(R.id.tv_order_time_value)
    TextView tv_order_time_value;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_shouhuo_order_time_value)
    TextView tv_shouhuo_order_time_value;

    @BindView(R.id.commit)
    TextView commit;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Order id from the "id" extra, 0 if absent. Inside onClick it is hidden by a local of the
     * same name.
     */
    private int id;// 用于请求详情的订单id
    /**
     * From the "state" extra, default 0. Only values 2–5 change the layout and pick a chat
     * counterpart.
     */
    private int state;// 决定页面显示方式
    /**
     * userid and username hold the chat counterpart, set in setShowDataView. They stay null until
     * the detail arrives, or always when state is outside 2–5.
     */
    private String userid;
    private String username;
    /**
     * Null until the request succeeds. The confirm button's listener is attached only after this
     * is set.
     */
    private GsonTradeInDetail.DataDTO data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradein_order_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        tv_title.setText("详情");
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        state = intent.getIntExtra("state", 0);
        // The layout is set before the request, so the screen has its final shape while the data
        // loads.
        initShowView();
        goTradeInData("" + id);
    }

    private void initShowView() {
        // Resets to the default first, with the title row shown and the confirm button hidden.
        // States other than 2–5 keep this default.
        rl_title_view.setVisibility(View.VISIBLE);
        commit.setVisibility(View.GONE);
        // State 2 is the only one that shows the confirm button, and it hides the title row and
        // receipt time. State 3 shows the receipt time instead.
        if (state == 2) {
            rl_title_view.setVisibility(View.GONE);
            commit.setVisibility(View.VISIBLE);
            tv_shouhuo_order_time_txt.setVisibility(View.GONE);
            tv_shouhuo_order_time_value.setVisibility(View.GONE);
            tv_nicheng_txt.setText("卖家昵称");
            // Placeholder nickname, which showOrderTypeView overwrites with the real name once
            // data loads.
            tv_nicheng_value.setText("发布者昵称");
        } else if (state == 3) {
            tv_nicheng_txt.setText("卖家昵称");
            tv_nicheng_value.setText("发布者昵称");
            tv_shouhuo_order_time_txt.setVisibility(View.VISIBLE);
            tv_shouhuo_order_time_value.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            tv_shouhuo_order_time_txt.setVisibility(View.GONE);
            tv_shouhuo_order_time_value.setVisibility(View.GONE);
            tv_nicheng_txt.setText("买家昵称");
            tv_nicheng_value.setText("买方昵称");
        } else if (state == 5) {
            tv_shouhuo_order_time_txt.setVisibility(View.VISIBLE);
            tv_shouhuo_order_time_value.setVisibility(View.VISIBLE);
            tv_nicheng_txt.setText("买家昵称");
            tv_nicheng_value.setText("买方昵称");
        }
    }

    //显示详情数据
    private void setShowDataView() {
        //聊天人id与用户名
        if (state == 2 || state == 3) {
            // For states 2 and 3 the counterpart is the seller, taken from userId. States 4 and 5
            // use purchaseUserId and the second user fields.
            userid = "" + data.getUserId();
            username = data.getSysUserUsername1();
            showOrderTypeView(data.getSysUserImg1(), data.getSysUserUsername1());
        } else if (state == 4 || state == 5) {
            userid = "" + data.getPurchaseUserId();
            username = data.getSysUserUsername2();
            showOrderTypeView(data.getSysUserImg2(), data.getSysUserUsername2());
        }
        //商品
        Glide.with(this).load(data.getImg()).transform(new GlideRoundTransform(this)).into(search_item_iv);
        search_item_iv.setOnClickListener(v -> ImageShowActivity.froward(mContext, data.getImg()));
        search_item_s1.setText(data.getName() + "");
        // The same price fills both the item line and the price row, the latter with a unit
        // suffix.
        search_item_s2.setText(data.getPrice() + "");
        tv_tradein_price_value.setText(data.getPrice() + " 生活豆");
        //收货人信息
        et_shouhuoren_value.setText(data.getConsignee() + "");
        et_lianxifangshi_value.setText(data.getContactWay() + "");
        et_address_region_value.setText(data.getReceivingArea() + "");
        et_address_value.setText(data.getShippingAddress() + "");
        //订单信息值
        tv_order_number_value.setText(data.getOrderNumber() + "");
        tv_order_time_value.setText(data.getPayTime() + "");
        // getState turns the numeric status into a label, and unknown codes give empty text.
        tv_order_state.setText(getState(data.getStatus()));
        tv_shouhuo_order_time_value.setText(data.getReceivingTime() + "");
        // The listener is attached in every state, but the button is visible only in state 2. The
        // dialog receives the order id as "msg" and reports back under request code 888.
        commit.setOnClickListener(v -> {//确认收货
            Intent intent = new Intent(mContext, ShowMsgDialog.class);
            intent.putExtra("title", "提示");
            intent.putExtra("content", "是否要确认收货吗？");
            intent.putExtra("txtCancle", "取消");
            intent.putExtra("txtConfirm", "确认");
            intent.putExtra("msg", "" + data.getId());
            startActivityForResult(intent, 888);
        });
    }

    //显示对方头像与昵称
    private void showOrderTypeView(String image, String name) {
        // String.valueOf turns a null image into the text "null" rather than passing null to
        // Glide. CircleCrop makes the avatar round.
        Glide.with(mContext).load(String.valueOf(image)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(riv_user_log);
        riv_user_log.setOnClickListener(v -> ImageShowActivity.froward(mContext, image));
        // The name goes to both the header and the nickname row, replacing the placeholder from
        // initShowView.
        tv_fabuzhe_txt.setText(name + "");
        tv_nicheng_value.setText(name + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 888 with result 0 is handled. A "-1" message keeps this screen open,
        // and any other value is forwarded to the caller before the screen closes.
        if (resultCode == 0 && requestCode == 888) {
            if (data != null) {
                String result = data.getStringExtra("messge");
                if (!result.equals("-1")) {
                    Intent intent = new Intent();
                    intent.putExtra("messge", result);
                    setResult(0, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press reports "-1", the same value the back button in onClick sends.
        Intent intent = new Intent();
        intent.putExtra("messge", "-1");
        setResult(0, intent);
        finish();
    }

    @OnClick({R.id.img_back, R.id.tradein_chat})
    public void onClick(View view) {
        // Here id is the clicked view's id, not the order id field.
        int id = view.getId();
        switch (id) {
            case R.id.img_back:
                //返回
                Intent intent = new Intent();
                intent.putExtra("messge", "-1");
                setResult(0, intent);
                finish();
                break;
            case R.id.tradein_chat:
                //去联系用户
                SendChartUtils.sendChart(mContext, userid, username, 0, "" + GsonLogin.DataBean.getUserID());
                break;
        }
    }

    /**
     * 拿服务器数据
     */
    private void goTradeInData(String id) {
        // Sends the token header from the stored login, and the order id as a string parameter.
        OkGo.<String>post(HttpNet.host + "/SysBarter/getById")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonTradeInDetail gson = JSON.parseObject(body, GsonTradeInDetail.class);
                        if (gson.getCode() == 200) {
                            data = gson.getData();
                            setShowDataView();
                        } else {
                            // On a non-200 code the screen shows a toast and closes itself 1.5
                            // seconds later, leaving data null.
                            ToastUtils.show("数据获取失败");
                            new Handler().postDelayed(() -> finish(), 1500);
                        }
                    }
                });
    }

    /**
     * Maps order status 1–6 to labels for the order-state row. Any other value gives an empty
     * string.
     */
    private String getState(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "代下单";
                break;
            case 2:
                str = "已付款";
                break;
            case 3:
                str = "已完成";
                break;
            case 4:
                str = "买家已取消";
                break;
            case 5:
                str = "卖家已取消";
                break;
            case 6:
                str = "卖家已删除";
                break;
        }
        return str;
    }
}
