/*
 * Lets a logged-in user top up a balance: the user picks one of eight preset amount tiles or types
 * an amount, picks WeChat Pay or Alipay, and submits. onViewClicked routes the taps; a preset tile
 * runs its highlight method and copies the tile's label, minus its last character, into the amount
 * field, which is the only input Pay reads. Pay posts that amount to a server endpoint chosen by
 * the checked payment box, sending the login token as a header. On a response code of 200 it hands
 * the returned order data to PayUtil, whose callbacks report the outcome as toasts. init registers
 * the WeChat app id with PayUtil when the screen is set up.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.bean.WeChatPayBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.pay.PayResultCallBack;
import com.obtarel.doorservice.pay.PayType;
import com.obtarel.doorservice.pay.PayUtil;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Screen-level state lives entirely in the bound views: the amount field holds the chosen amount
 * and the two checkboxes hold the payment method, so there are no separate fields to keep in sync.
 */
public class ChongZhiActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The eight preset tiles; at most one of them is shown highlighted at a time, because each
     * highlight method resets the other seven.
     */
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv30)
    TextView tv30;
    @BindView(R.id.tv50)
    TextView tv50;
    @BindView(R.id.tv100)
    TextView tv100;
    @BindView(R.id.tv150)
    TextView tv150;
    @BindView(R.id.tv200)
    TextView tv200;
    @BindView(R.id.tv300)
    TextView tv300;
    @BindView(R.id.tv500)
    TextView tv500;
    /**
     * Single source of the amount sent to the server; it is filled either by a preset tile or by
     * the user typing, and Pay reads it as raw text without parsing.
     */
    @BindView(R.id.ed_chongzhi_jin_e)
    EditText edChongzhiJinE;
    @BindView(R.id.btn_chongzhi)
    Button btnChongzhi;
    /**
     * The two payment boxes act as a pair of radio buttons through onViewClicked; Pay only tests
     * the WeChat box, so the Alipay path runs whenever the WeChat box is unchecked.
     */
    @BindView(R.id.checkbox_zhifubaozhifu)
    CheckBox checkboxZhifubaozhifu;
    @BindView(R.id.checkbox_weixinzhifu)
    CheckBox checkboxWeixinzhifu;
    /**
     * App id passed to PayUtil.initWx in init; it is the only place the WeChat app id is set in
     * this screen.
     */
    private String WXAPPID = "YOUR_WX_APP_ID";
    /**
     * Runs as part of the BaseActivity setup; the WeChat id is registered here so PayUtil already
     * holds it when a WeChat payment is later started from Pay.
     */
    @Override
    protected void init() {
        PayUtil.initWx(WXAPPID);
        tvTitle.setText("充值");
    }

    /**
     * Supplies the layout BaseActivity inflates; the ids bound above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chong_zhi;
    }

    /**
     * One handler for all twelve bound ids, dispatched by view id; any id not listed in the
     * annotation never reaches this switch.
     */
    @OnClick({R.id.img_back, R.id.btn_chongzhi, R.id.checkbox_zhifubaozhifu, R.id.checkbox_weixinzhifu, R.id.tv10, R.id.tv30, R.id.tv50, R.id.tv100, R.id.tv150, R.id.tv200, R.id.tv300, R.id.tv500})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_chongzhi:
                // Only an empty field is rejected here; any non-empty text, including text that is
                // not a number, is passed to the server as is.
                if (TextUtils.isEmpty(edChongzhiJinE.getText().toString())) {
                    ToastUtils.s(this, "请选择充值金额");
                    break;
                }
                // The break after the toast above keeps Pay from running when the field is empty.
                Pay();
                break;
            // Each preset case first restyles the tiles and then writes the amount, so the
            // highlight and the field always match after a tile tap. The amount is the label with
            // its last character removed, so a label such as "10X" puts "10" into the field.
            case R.id.tv10:
                anNiuPeiZhi();
                // Calling setText replaces whatever the user had typed, so a tile tap overrides a
                // manual amount.
                edChongzhiJinE.setText(tv10.getText().toString().substring(0,tv10.getText().toString().length()-1));
                break;
            case R.id.tv30:
                anNiuPeiZhi2();
                edChongzhiJinE.setText(tv30.getText().toString().substring(0,tv30.getText().toString().length()-1));
                break;
            case R.id.tv50:
                anNiuPeiZhi3();
                edChongzhiJinE.setText(tv50.getText().toString().substring(0,tv50.getText().toString().length()-1));
                break;
            case R.id.tv100:
                anNiuPeiZhi4();
                edChongzhiJinE.setText(tv100.getText().toString().substring(0,tv100.getText().toString().length()-1));
                break;
            case R.id.tv150:
                anNiuPeiZhi5();
                edChongzhiJinE.setText(tv150.getText().toString().substring(0,tv150.getText().toString().length()-1));
                break;
            case R.id.tv200:
                anNiuPeiZhi6();
                edChongzhiJinE.setText(tv200.getText().toString().substring(0,tv200.getText().toString().length()-1));
                break;
            case R.id.tv300:
                anNiuPeiZhi7();
                edChongzhiJinE.setText(tv300.getText().toString().substring(0,tv300.getText().toString().length()-1));
                break;
            case R.id.tv500:
                anNiuPeiZhi8();
                edChongzhiJinE.setText(tv500.getText().toString().substring(0,tv500.getText().toString().length()-1));
                break;
            // Both boxes are set explicitly instead of trusting the toggle the CheckBox performs
            // itself, so after this tap the Alipay box is checked and the WeChat box is unchecked
            // even if the user tapped an already checked box.
            case R.id.checkbox_zhifubaozhifu:
                checkboxZhifubaozhifu.setChecked(true);
                checkboxWeixinzhifu.setChecked(false);
                break;
            // Mirror of the case above: forces WeChat checked and Alipay unchecked, keeping
            // exactly one method selected after either box is tapped.
            case R.id.checkbox_weixinzhifu:
                checkboxZhifubaozhifu.setChecked(false);
                checkboxWeixinzhifu.setChecked(true);
                break;
        }
    }

    /**
     * Builds one POST request for the selected method, with the token name and value from
     * GsonLogin as a header. The request is tagged with this activity so OkGo can cancel it by
     * tag. The results come back through OkGo callbacks, and a second, asynchronous callback from
     * PayUtil reports the payment itself.
     */
    private void Pay() {
        // If the WeChat box is unchecked (Alipay checked, or neither), the else branch runs and
        // the Alipay endpoint is used.
        if (checkboxWeixinzhifu.isChecked()) {
            // The WeChat endpoint takes the amount under the parameter name "money", while the
            // Alipay endpoint below uses "payables"; each name must match its own endpoint.
            OkGo.<String>post(HttpNet.host + "/PayThree/getPayInfoByWxAppPayBi")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("money", edChongzhiJinE.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            // The whole response body is mapped onto WeChatPayBean with fastjson;
                            // only the code and the data object are read afterwards.
                            WeChatPayBean weChatPayBean = JSON.parseObject(body, WeChatPayBean.class);
                            // Only a code of exactly 200 starts the payment; any other code shows
                            // the retry toast at the bottom of this branch.
                            if (weChatPayBean.getCode() == 200) {
                                WeChatPayBean.Data dataBean = weChatPayBean.getData();
                                // Each PayReq field is copied one to one from the server's data
                                // object, so the server-side signature must have been computed
                                // over these same values.
                                PayReq req = new PayReq();
                                req.appId = dataBean.getAppid();
                                req.partnerId = dataBean.getPartnerid();
                                req.prepayId = dataBean.getPrepayid();
                                // Fixed package value that WeChat app payment expects; it is not
                                // taken from the server response, unlike the other fields.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = dataBean.getNoncestr();
                                req.timeStamp = dataBean.getTimestamp();
                                req.sign = dataBean.getPaySign();
                                // Hands the signed request to PayUtil, which reports the outcome
                                // later through one of the four callbacks below rather than by a
                                // return value.
                                PayUtil.wxPay(ChongZhiActivity.this, req, new PayResultCallBack() {
                                    @Override
                                    public void onPaySuccess(PayType payType) {
                                        //支付成功
                                        ToastUtils.s(ChongZhiActivity.this, "充值成功");
                                    }

                                    // Shows the error message supplied by PayUtil directly; the
                                    // error code is ignored.
                                    @Override
                                    public void onPayError(PayType payType, String errorCode, String errorMsg) {
                                        //支付失败
                                        ToastUtils.s(ChongZhiActivity.this, errorMsg);
                                    }

                                    @Override
                                    public void onPayCancel(PayType payType) {
                                        //支付取消
                                        ToastUtils.s(ChongZhiActivity.this, "onPayCancel");
                                    }

                                    // Nothing is shown while the WeChat payment is still in
                                    // progress, unlike the Alipay branch, which toasts in this
                                    // state.
                                    @Override
                                    public void onPayDealing(PayType payType) {
                                        //支付中
                                    }
                                });
                            } else {
                                // Shown when the server answers but with a code other than 200.
                                ToastUtils.s(ChongZhiActivity.this, "获取充值信息失败,请重新提交");
                            }

                        }
                    });
        } else {
            // Alipay path: the server returns a ready order string instead of separate fields, so
            // no request object is built on the client.
            OkGo.<String>post(HttpNet.host + "/AliPayThree/getPayInfoByAliAppPayDou")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("payables", edChongzhiJinE.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            // Logs the raw server reply before it is parsed.
                            LogUtil.d(body);
                            // The reply is parsed as UploadImgBean, which is used here for its
                            // code and its data string.
                            UploadImgBean uploadImgBean = JSON.parseObject(body, UploadImgBean.class);
                            if (uploadImgBean.getCode() == 200) {
                                // The data string is passed to PayUtil with PayType.ALI as the
                                // order to pay; PayUtil then calls back as in the WeChat branch.
                                PayUtil.pay(ChongZhiActivity.this, PayType.ALI, uploadImgBean.getData(), new PayResultCallBack() {
                                    @Override
                                    public void onPaySuccess(PayType payType) {
                                        ToastUtils.s(ChongZhiActivity.this, "充值成功");
                                    }

                                    @Override
                                    public void onPayError(PayType payType, String errorCode, String errorMsg) {
                                        ToastUtils.s(ChongZhiActivity.this, errorMsg);
                                    }

                                    @Override
                                    public void onPayCancel(PayType payType) {
                                        ToastUtils.s(ChongZhiActivity.this, "onPayCancel");
                                    }

                                    @Override
                                    public void onPayDealing(PayType payType) {
                                        // The in-progress state is reported as a toast on this
                                        // path.
                                        ToastUtils.s(ChongZhiActivity.this, "onPayDealing");
                                    }
                                });
                            } else {
                                // Same retry message as the WeChat branch when the order request
                                // returns a code other than 200.
                                ToastUtils.s(ChongZhiActivity.this, "获取充值信息失败,请重新提交");
                            }
                        }
                    });
        }
    }

    /**
     * Highlights the 10 tile. Each of the eight highlight methods sets the other seven tiles to
     * the plain background (chongzhi_miaobianbuju1) with black text, then sets its own tile to the
     * selected background (chongzhi_miaobianbuju) with white text. Adding a ninth tile means
     * editing all eight methods.
     */
    private void anNiuPeiZhi() {
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        // The selected tile is styled last, after the reset of the other seven.
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv10.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 30 tile and resets the other seven, in the same pattern as anNiuPeiZhi.
     */
    private void anNiuPeiZhi2() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv30.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 50 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi3() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv50.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 100 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi4() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv100.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 150 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi5() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv150.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 200 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi6() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv200.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 300 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi7() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv500.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv300.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Highlights the 500 tile and resets the other seven to the plain style.
     */
    private void anNiuPeiZhi8() {
        tv10.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv30.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv30.setTextColor(getResources().getColor(R.color.black));
        tv50.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv50.setTextColor(getResources().getColor(R.color.black));
        tv100.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv100.setTextColor(getResources().getColor(R.color.black));
        tv150.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv150.setTextColor(getResources().getColor(R.color.black));
        tv200.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv200.setTextColor(getResources().getColor(R.color.black));
        tv300.setBackgroundResource(R.drawable.chongzhi_miaobianbuju1);
        tv300.setTextColor(getResources().getColor(R.color.black));
        // The white text pairs with the selected background, matching the other highlight methods.
        tv500.setBackgroundResource(R.drawable.chongzhi_miaobianbuju);
        tv500.setTextColor(getResources().getColor(R.color.white));
    }
}
