/*
 * Shows the details of one store service, fetched by the id passed in the starting intent, and
 * lets the user like it, call or chat with the merchant, get walking directions, share a promotion
 * QR code, and place an order paid with a payment password. init starts goMarket, whose callback
 * fills the views and caches the values that the click handlers read later: like status, store id,
 * prices, purchase limit, coordinates and merchant id. Every network call is an OkGo POST that
 * carries the login token header and is handled in its success callback; after a successful like
 * toggle, godz refreshes only the like count through goMarket2. Popups dim the window with
 * backgroundAlpha and restore it when dismissed. An order rejected for lacking a payment password
 * opens PayPWDialog, and its result brings up the set-password popup handled in onActivityResult.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangDetail;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.GlideImageLoader;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.WalkingRouteActivity;
import com.obtarel.doorservice.util.WxShareUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.dialog.NoMoney2Dialog;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

/**
 * 首页详情
 */
public class ShouYeDetailActivity extends BaseActivity {
    private static final String TAG = "ShouYeDetailActivity";
    /**
     * Filled in goMarket with the comma-separated service images. Its width also sets the width of
     * every bottom popup, and it is the anchor they are shown at.
     */
    @BindView(R.id.door_img)
    Banner doorImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.money)
    TextView money;
    /**
     * Reflects the like status from the details response; tapping it, or ll_view_dz, sends godz.
     */
    @BindView(R.id.dz)
    CheckBox dz;
    /**
     * Like count, set by goMarket and refreshed by goMarket2 after each successful like request.
     */
    @BindView(R.id.dz_num)
    TextView dzNum;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.district)
    TextView district;
    /**
     * Taken from the "shangid" intent extra; sent as the id for the detail fetch, the like-count
     * refresh and the order.
     */
    String storeid;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.tuiguang)
    TextView tuiguang;
    @BindView(R.id.qianggou)
    TextView qianggou;
    /**
     * Like status parsed from getLikeStatus; 0 until the details arrive. godz sends it as
     * "status", and each successful like request switches it between 1 and 2.
     */
    int dztype = 0;
    /**
     * store_id from the details response, sent as the id to the like endpoint; 0 until goMarket
     * succeeds.
     */
    int dpid = 0;
    /**
     * Texts for the promotion and purchase popups, all empty until goMarket succeeds: tgmoney is
     * the service price with a ￥ prefix, tgcontent is the store brief, tgxg is the purchase limit
     * kept as text and parsed by the plus buttons, and tgjl is the generalize fee with a ￥ prefix.
     */
    String tgmoney = "", tgcontent = "", tgxg = "", tgjl = "";
    /**
     * Set to the raw serve-image string from the details and loaded by Glide as the popup icon.
     */
    String storeicon = "";
    /**
     * Quantity shared by the steppers of both popups and sent as placeOrderQuantity. Only stepper
     * taps change it, so an order placed without tapping sends its previous value, which is 1 at
     * start.
     */
    int tgnum = 1;
    @BindView(R.id.gohere)
    TextView gohere;
    /**
     * Call popup; initPopupWindow builds a new one on every tap of the phone text.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Merchant user id and store name for chat, copied from the details response. userid stays
     * null until then, which the chat handler checks.
     */
    private String userid;
    private String username;
    /**
     * Promotion or purchase popup currently shown. It is a field so that the close, share and buy
     * handlers dismiss whichever of the two was shown last.
     */
    PopupWindow pw;
    /**
     * Store coordinates from the details, passed to WalkingRouteActivity as the "lat" and "lng"
     * extras; both are empty strings until goMarket succeeds.
     */
    String dplat = "", dplng = "";
    @BindView(R.id.ll_view_dz)
    LinearLayout ll_view_dz;
    /**
     * Index into the split image list, used when the banner view itself is clicked rather than a
     * slide.
     */
    private int selectItem = 0;

    /**
     * Reads the store id and the optional distance extra. goMarket checks the distance for null,
     * empty or the text "null" before using it.
     */
    @Override
    protected void init() {
        storeid = getIntent().getStringExtra("shangid");
        String str = getIntent().getStringExtra("distance");
        LogUtil.d("init:          "+storeid);
        LogUtil.d("init:          "+str);
        goMarket(storeid,str);

    }

    /**
     * Builds a full-screen call popup. Its call button dials the number currently shown in the
     * phone view through callPhone, and both buttons dismiss the popup.
     */
    private void initPopupWindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.call_phone, null, false);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that touches outside the popup can dismiss it along with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        contentView.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(phone.getText().toString());
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A freshly inflated layout is used only as the anchor argument for showing the popup at
        // the bottom.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }


    /**
     * One handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_black, R.id.ll_chat, R.id.phone, R.id.dz, R.id.tuiguang, R.id.qianggou, R.id.gohere, R.id.ll_view_dz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                finish();
                break;
            case R.id.ll_chat:
                // Chat needs the merchant id from the details response; until then a toast asks
                // the user to retry. The last argument is the logged-in user's id as text.
                if (userid!=null && !userid.equals("")){
                    SendChartUtils.sendChart(mContext, userid, username, 1, "" + GsonLogin.DataBean.getUserID());
                }else {
                    ToastUtils.s(mContext,"暂未获取到商户信息，请稍后重试");
                }
                break;
            case R.id.phone:
                // The call popup opens only once a contact number has been shown.
                if (!phone.getText().toString().isEmpty()) {
                    initPopupWindow();
                }
                break;
            case R.id.dz:
            case R.id.ll_view_dz:
                // The like checkbox and its surrounding layout do the same thing: they send the
                // current dztype as the status for the store id dpid.
                godz(dpid + "", dztype + "",storeid);
                break;
            case R.id.gohere:
                // Walking route to the store, using the coordinates cached by goMarket.
                Intent intent = new Intent(this, WalkingRouteActivity.class);
                intent.putExtra("lat", dplat);
                intent.putExtra("lng", dplng);
                startActivity(intent);
                break;
            case R.id.tuiguang:
                // Promotion popup: price, brief, limit, a quantity stepper, the reward fee, and a
                // button that leads to the share popup.
                View inflate2 = getLayoutInflater().inflate(R.layout.shouyedetail_tuiguang_pop, null);
                // The final true makes the popup focusable, so it takes key and touch input while
                // it is shown.
                pw = new PopupWindow(inflate2, doorImg.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAtLocation(doorImg, Gravity.BOTTOM, 0, 0);

                ImageView guanbi = inflate2.findViewById(R.id.guanbi);
                guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pw.dismiss();
                    }
                });

                TextView money = inflate2.findViewById(R.id.money);
                money.setText(tgmoney);

                TextView content = inflate2.findViewById(R.id.content);
                content.setText(tgcontent);

                TextView xiangou_num = inflate2.findViewById(R.id.xiangou_num);
                xiangou_num.setText("限购" + tgxg + "件");

                TextView jian = inflate2.findViewById(R.id.jian);
                TextView jia = inflate2.findViewById(R.id.jia);
                TextView num = inflate2.findViewById(R.id.num);

                ImageView icon = inflate2.findViewById(R.id.icon);
                Glide.with(this).load(storeicon).transform(new GlideRoundTransform(this)).into(icon);

                // Minus rereads the shown count, so tgnum always follows the display, and it never
                // goes below 0: "1" becomes 0, and "0" stays 0.
                jian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tgnum = Integer.parseInt(num.getText().toString());
                        if ((tgnum - 1) >= 0) {
                            tgnum -= 1;
                        }
                        num.setText("" + tgnum);
                    }
                });
                // Plus stops at the limit in tgxg. For example, with tgxg "3" and the display at
                // "3", 3+1=4 exceeds 3, so the display stays 3.
                jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tgnum = Integer.parseInt(num.getText().toString());
                        if ((tgnum + 1) <=  Integer.parseInt(tgxg)) {
                            tgnum += 1;
                        }
                        num.setText("" + tgnum);
                    }
                });

                TextView jiangli = inflate2.findViewById(R.id.jiangli);
                jiangli.setText(tgjl);

                // Dims the activity behind the popup; the dismiss listener below restores full
                // opacity.
                backgroundAlpha(0.5f);
                pw.setOnDismissListener(() -> backgroundAlpha(1f));
                // Share button. Dismissing pw first runs its listener, which restores opacity, so
                // the window is dimmed again after the share popup is shown.
                Button tggo = inflate2.findViewById(R.id.tggo);
                tggo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pw.dismiss();
                        View inflate = getLayoutInflater().inflate(R.layout.pop_tuiguang, null);
                        PopupWindow popupWindow = new PopupWindow(inflate, doorImg.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                        popupWindow.setFocusable(true);
                        popupWindow.showAtLocation(doorImg, Gravity.BOTTOM, 0, 0);
                        backgroundAlpha(0.5f);
                        ImageView guanbi = inflate.findViewById(R.id.guanbi);
                        guanbi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

                        // WeChat share: builds a 200×200 QR code of the share link, with type 1
                        // and the logged-in user's id, and the app icon as its logo image, then
                        // passes it to shareToWXImage with scene argument 0.
                        ImageView wx = inflate.findViewById(R.id.wx);
                        wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //生成二维码
                                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
                                Bitmap bitmap = CodeUtils.createImage(HttpNet.shareHost + "?type=" + 1 + "&userId=" + GsonLogin.DataBean.getUserID(), 200, 200, mBitmap);
                                if (!WxShareUtils.isWeixinAvilible(ShouYeDetailActivity.this)) {
                                    ToastUtils.s(ShouYeDetailActivity.this, "请先下载安装微信客户端");
                                }
                                WxShareUtils.shareToWXImage(ShouYeDetailActivity.this, 0, bitmap);
                            }
                        });

                        ImageView pyq = inflate.findViewById(R.id.pyq);
                        // Same QR code as the wx button, but shareToWXImage gets scene argument 1.
                        pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //生成二维码
                                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
                                Bitmap bitmap = CodeUtils.createImage(HttpNet.shareHost + "?type=" + 1 + "&userId=" + GsonLogin.DataBean.getUserID(), 200, 200, mBitmap);
                                if (!WxShareUtils.isWeixinAvilible(ShouYeDetailActivity.this)) {
                                    ToastUtils.s(ShouYeDetailActivity.this, "请先下载安装微信客户端");
                                }
                                WxShareUtils.shareToWXImage(ShouYeDetailActivity.this, 1, bitmap);
                            }
                        });
                    }
                });

                break;
            case R.id.qianggou:
                // Purchase popup with the same price, brief, limit and stepper rules as the
                // promotion popup; its buy button opens the payment popup.
                View inflate3 = getLayoutInflater().inflate(R.layout.shouyedetail_tuiguang2_pop, null);
                pw = new PopupWindow(inflate3, doorImg.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAtLocation(doorImg, Gravity.BOTTOM, 0, 0);
                // Restores opacity whenever this popup closes, whether from the close button, an
                // outside touch or the buy button.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                ImageView guanbi2 = inflate3.findViewById(R.id.guanbi);
                guanbi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pw.dismiss();
                    }
                });

                TextView money2 = inflate3.findViewById(R.id.money);
                money2.setText(tgmoney);

                TextView content2 = inflate3.findViewById(R.id.content);
                content2.setText(tgcontent);
                TextView xiangou_num2 = inflate3.findViewById(R.id.xiangou_num);
                xiangou_num2.setText("限购" + tgxg + "件");

                TextView jian2 = inflate3.findViewById(R.id.jian);
                TextView jia2 = inflate3.findViewById(R.id.jia);
                TextView num2 = inflate3.findViewById(R.id.num);

                ImageView icon2 = inflate3.findViewById(R.id.icon);
                Glide.with(this).load(storeicon).transform(new GlideRoundTransform(this)).into(icon2);
                backgroundAlpha(0.5f);
                jian2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tgnum = Integer.parseInt(num2.getText().toString());
                        if ((tgnum - 1) >= 0) {
                            tgnum -= 1;
                        }
                        num2.setText("" + tgnum);
                    }
                });
                jia2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tgnum = Integer.parseInt(num2.getText().toString());
                        if ((tgnum + 1) <=  Integer.parseInt(tgxg)) {
                            tgnum += 1;
                        }
                        num2.setText("" + tgnum);
                    }
                });
                Button buy = inflate3.findViewById(R.id.buy);
                // Buy: dismissing pw restores opacity through its listener, so the dim is
                // reapplied before the payment popup is shown.
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pw.dismiss();
                        backgroundAlpha(0.5f);
                        View inflate4 = getLayoutInflater().inflate(R.layout.shouyedetail_pay_pop, null);
                        PopupWindow pw2 = new PopupWindow(inflate4, doorImg.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
                        pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                        pw2.setFocusable(true);
                        pw2.showAtLocation(doorImg, Gravity.BOTTOM, 0, 0);
                        pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });

                        ImageView guanbi = inflate4.findViewById(R.id.guanbi);
                        guanbi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pw2.dismiss();
                            }
                        });

                        TextView money = inflate4.findViewById(R.id.money);
                        money.setText(tgmoney);

                        EditText pass = inflate4.findViewById(R.id.paypw);
                        Button yes = inflate4.findViewById(R.id.yes);
                        // Sends the typed password with the store id and the current tgnum. It
                        // then closes the payment popup and restores opacity; the dismiss listener
                        // also sets opacity to 1.
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gopay(pass.getText().toString(), storeid, tgnum + "");
                                pw2.dismiss();
                                backgroundAlpha(1f);
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for result code 9999 on request 789, which is the code gopay uses to start
        // PayPWDialog. It then shows a popup for entering a new payment password twice.
        if (resultCode == 9999) {
            if (requestCode == 789) {
                View inflate4 = getLayoutInflater().inflate(R.layout.shouyedetail_pay2_pop, null);
                PopupWindow pw = new PopupWindow(inflate4, doorImg.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAtLocation(doorImg, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                EditText newpass = inflate4.findViewById(R.id.newpass);
                EditText newpass2 = inflate4.findViewById(R.id.newpass2);
                Button yes = inflate4.findViewById(R.id.yes);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both entries must match before gopay2 runs, and the popup stays open on
                        // a mismatch. If both are empty they still match, and gopay2 then rejects
                        // the empty value.
                        if (newpass.getText().toString().equals(newpass2.getText().toString())) {
                            gopay2(newpass.getText().toString());
                            pw.dismiss();
                        } else {
                            ToastUtils.s(ShouYeDetailActivity.this, "两次密码不一致");

                        }
                    }
                });
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the opacity of the whole activity window: 0.5 while a popup is shown, 1 to
        // restore. The changed attributes take effect only after they are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 购买
     *
     * @param code     支付密码
     * @param id       商品ID
     * @param quantity 购买数量
     */
    private void gopay(String code, String id, String quantity) {
        // Places the order. The server message is always shown as a toast. Code 200 finishes the
        // activity, and 510 opens ShiMingRenZhengActivity. Any other code compares the message
        // text to choose a follow-up: the no-payment-password message opens PayPWDialog for result
        // with request 789, and the insufficient-balance message opens NoMoney2Dialog.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/storeServePlaceOrder")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("code", code)
                .params("id", id)
                .params("placeOrderQuantity", quantity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(result, GsonShangDetail.class);
                        ToastUtils.s(ShouYeDetailActivity.this, gsonShangDetail.getMsg());
                        if (gsonShangDetail.getCode() == 200) {
                            Log.d(TAG, gsonShangDetail.getMsg());
                            finish();
                        } else if (gsonShangDetail.getCode() == 510) {
                            startActivity(new Intent(ShouYeDetailActivity.this, ShiMingRenZhengActivity.class));
                        } else {
                            // Matched as exact text, so any other wording from the server leads to
                            // no follow-up screen.
                            if (gsonShangDetail.getMsg().equals("您尚未设置支付密码")) {
                                Intent intent = new Intent(ShouYeDetailActivity.this, PayPWDialog.class);
                                startActivityForResult(intent, 789);
                            }
                            if (gsonShangDetail.getMsg().equals("生活币余额不足")) {
                                startActivity(new Intent(ShouYeDetailActivity.this, NoMoney2Dialog.class));
                            }
                            Log.d(TAG, gsonShangDetail.getMsg());
                        }
                    }
                });
    }

    //    设置支付密码
    private void gopay2(String paymentCode) {
        // An empty or null password is refused locally with a toast, and no request is sent.
        if (paymentCode == null || paymentCode.equals("")) {
            ToastUtils.s(this, "密码不能为空");
        } else {

            OkGo.<String>post(HttpNet.host + "/SysUser/userPaymentCode")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("paymentCode", paymentCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            LogUtil.d(result);
                            GsonShangDetail gsonShangDetail = JSON.parseObject(result, GsonShangDetail.class);
                            // Both branches show the server message, so the user sees it whether
                            // or not the password was set.
                            if (gsonShangDetail.getCode() == 200) {
                                ToastUtils.s(ShouYeDetailActivity.this, gsonShangDetail.getMsg());
                                Log.d(TAG, gsonShangDetail.getMsg());
                            } else {
                                ToastUtils.s(ShouYeDetailActivity.this, gsonShangDetail.getMsg());
                                Log.d(TAG, gsonShangDetail.getMsg());
                            }
                        }
                    });
        }
    }


    //点赞
    private void godz(String dianpuid, String type, String shopid) {
        LogUtil.d("店铺id=" + dianpuid);
        // Sends the like toggle for the store id with the current status; the shopid argument is
        // not sent.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/updateStoreLike")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", dianpuid)
                .params("status", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        JSONObject jsonObject = JSON.parseObject(result);
                        // The code is compared as text. For example, with dztype 1 the request
                        // sends status "1", and on success dztype becomes 2 and the box is
                        // unchecked; the next tap sends "2", and dztype becomes 1 and the box is
                        // checked.
                        if (jsonObject.get("code").toString().equals("200")) {
                            if (dztype == 1) {
                                dztype = 2;
                                dz.setChecked(false);
                            } else {
                                dztype = 1;
                                dz.setChecked(true);
                            }
                            // Refetches the details only to update the like count; other views
                            // keep their values.
                            goMarket2(storeid);
                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }


    private void goMarket2(String dpid) {
        // Calls the same details endpoint as goMarket but reads only the like count. The parameter
        // shadows the field dpid, and the caller passes storeid.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/storeServeDetails")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", dpid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(result, GsonShangDetail.class);
                        // The null check on data keeps a success code with an empty body from
                        // touching the views.
                        if (gsonShangDetail.getCode() == 200 && gsonShangDetail.getData() != null) {
                            dzNum.setText(gsonShangDetail.getData().getLike_count() + "");
                            Log.d(TAG, gsonShangDetail.getData().getLike_count() + "");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }


    private void goMarket(String shangId, String str) {
        // Fetches the store service details and, on code 200, fills every view and caches the
        // values the popups and handlers use. Any other code shows a toast and closes the
        // activity.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/storeServeDetails")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", shangId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(result, GsonShangDetail.class);
                        if (gsonShangDetail.getCode() == 200) {
                            // The banner is set up only when the image string is non-empty. It is
                            // split on commas, so "a.jpg,b.jpg" gives two slides.
                            if (gsonShangDetail.getData().getServe_img() != null && gsonShangDetail.getData().getServe_img().length() > 0) {
                                String[] split = gsonShangDetail.getData().getServe_img().split(",");
                                doorImg.setImageLoader(new GlideImageLoader());
                                List<String> lists = Arrays.asList(split);
                                doorImg.setImages(lists);
                                // Each slide is shown for 1500 ms before the banner moves on.
                                doorImg.setDelayTime(1500);
                                doorImg.setBannerAnimation(Transformer.Default);
                                doorImg.setIndicatorGravity(BannerConfig.CENTER).start();
                                doorImg.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        LogUtil.e("点击了2-----" + position);
                                        // The slide position indexes into split, so the tapped
                                        // image opens full screen.
                                        ImageShowActivity.froward(mContext, split[position]);
                                    }
                                });
                                doorImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtil.e("点击了-----" + selectItem);
                                        // A click on the banner view itself opens the image at
                                        // selectItem.
                                        ImageShowActivity.froward(mContext, split[selectItem]);
                                    }
                                });
                            }
                            name.setText(gsonShangDetail.getData().getName());
                            // Cleanup before display: trim, remove every "<br>", then replace each
                            // whitespace-only line and its line break with three spaces. For
                            // example, "a\n\nb" becomes "a\n   b".
                            String s = gsonShangDetail.getData().getServe_particulars().trim();
                            s = s.replaceAll("<br>", "");
                            String j = s.replaceAll("(?m)^\\s*$(\\n|\\r\\n)", "   ");
                            content.setText(j);
                            money.setText("￥" + gsonShangDetail.getData().getServe_money());
                            dzNum.setText(gsonShangDetail.getData().getLike_count() + "");
                            // A like status of "1" checks the box, and any other value unchecks
                            // it. The same text is parsed into dztype below.
                            if (gsonShangDetail.getData().getLikeStatus().equals("1")) {
                                dz.setChecked(true);
                            } else {
                                dz.setChecked(false);
                            }
                            userid = gsonShangDetail.getData().getUserId() + "";
                            username = gsonShangDetail.getData().getStoreName() + "";
                            dztype = Integer.parseInt(gsonShangDetail.getData().getLikeStatus());
                            dpid = gsonShangDetail.getData().getStore_id();
                            Glide.with(ShouYeDetailActivity.this).load(gsonShangDetail.getData().getDoorhead_img()).transform(new GlideRoundTransform(ShouYeDetailActivity.this)).into(icon);
                            // Tapping the store head image opens it full screen.
                            icon.setOnClickListener(view -> ImageShowActivity.froward(mContext, gsonShangDetail.getData().getDoorhead_img()));
                            storeicon = gsonShangDetail.getData().getServe_img();
                            name2.setText(gsonShangDetail.getData().getStoreName());
                            phone.setText(gsonShangDetail.getData().getContact_number());
                            address.setText(gsonShangDetail.getData().getAddress());
                            dplat = gsonShangDetail.getData().getLat();
                            dplng = gsonShangDetail.getData().getLng();
                            // The distance is shown only when the extra is present and not the
                            // text "null". It is parsed as an integer and formatted by
                            // CommonUtils.mToKm.
                            if (str != null && !str.equals("") && !str.equals("null")) {
                                district.setText(CommonUtils.mToKm(Integer.parseInt(str)));
                            }
                            String s1 = gsonShangDetail.getData().getStore_brief().trim();
                            s1 = s1.replaceAll("<br>", "");
                            String j1 = s1.replaceAll("(?m)^\\s*$(\\n|\\r\\n)", "   ");
                            detail.setText(j1);
                            // Button labels show the generalize fee and the service price with a ￥
                            // prefix.
                            tuiguang.setText("推广 ￥" + gsonShangDetail.getData().getGeneralizeFee());
                            qianggou.setText("抢购 ￥" + gsonShangDetail.getData().getServe_money());
                            // Cached for the popups, which read these fields when they open rather
                            // than the response.
                            tgmoney = "￥" + gsonShangDetail.getData().getServe_money();
                            tgcontent = gsonShangDetail.getData().getStore_brief() + "";
                            tgjl = "￥" + gsonShangDetail.getData().getGeneralizeFee();
                            tgxg = gsonShangDetail.getData().getAstrict_quantity() + "";

                        } else {
                            ToastUtils.show("数据获取失败");
                            // After the failure toast, the activity closes 1500 ms later through a
                            // Handler on the current thread.
                            new Handler().postDelayed(() -> finish(), 1500);
                        }

                    }
                });

    }

    //进入拨打电话界面
    private void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and @OnClick handlers to this activity's views; the fields
        // are null before this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_ye_detail;
    }
}
