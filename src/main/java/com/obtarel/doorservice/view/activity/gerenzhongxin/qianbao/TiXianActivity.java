/*
 * Withdraws an amount to a chosen bank card. init shows the service charge and requests the user's
 * card list; the reply fills the cards field and the spinner in the same order. The withdraw
 * button checks that there is a card, an amount and a password, then posts the card id, the amount
 * and the password with the login token. The spinner position doubles as an index into cards, so
 * the two must stay in step. A reply code of 200 closes the page.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBankCard;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhuce;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现: withdraws 生活币 to one of my bank cards, with the payment password.
 */
public class TiXianActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spinner_yinhangka)
    Spinner spinnerYinhangka;
    @BindView(R.id.ed_jine)
    EditText edJine;
    @BindView(R.id.ed_mima)
    EditText edMima;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.btn_tixian)
    Button btnTixian;
    /**
     * Starts empty, so the withdraw check reports that no card exists until the list arrives; a
     * successful reply replaces it and does not append to it.
     */
    private List<GsonBankCard.DataBean> cards = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void init() {
        tvTitle.setText("提现");
        // filled by the wallet's config request
        tvShouxufei.setText("提现手续费：" + GsonDuiGong.DataBean.getWithdraw_deposit_service_charge());
        // The request is asynchronous, so the spinner stays empty until the reply comes in.
        getYinHangKa();
    }

    @OnClick({R.id.img_back, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_tixian:
                // The list stays empty until the card request succeeds with at least one card, so
                // a tap before then only asks the user to add one.
                if (cards.isEmpty()) {
                    ToastUtils.s(this, "请先添加银行卡");
                    return;
                }
                if (edJine.getText().toString().trim().equals("")) {
                    ToastUtils.s(this, "请输入提现金额");
                    return;
                }
                // Unlike the amount, the password is not trimmed, so spaces count as part of it.
                if (edMima.getText().toString().equals("")) {
                    ToastUtils.s(this, "请输入支付密码");
                    return;
                }
                goTiXian();
                break;
        }
    }

    private void getYinHangKa() {
        OkGo.<String>post(HttpNet.host + "/SysBankCard/getMyBankCardList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // Logs the HTTP status message, not the response body.
                        LogUtil.d(response.message());
                        GsonBankCard allResult = JSON.parseObject(json, GsonBankCard.class);
                        if (allResult.getCode() == 200) {
                            // The list is replaced, and the names below are built in the same
                            // order, so spinner position n always means cards.get(n).
                            cards = allResult.getData();
                            List<String> names = new ArrayList<>();
                            for (GsonBankCard.DataBean card : cards) {
                                String number = card.getCard_number();
                                // Bank name plus at most the last four digits; Math.max keeps a
                                // shorter number whole, for example "6222021234" gives "尾号1234"
                                // and "12" gives "尾号12".
                                names.add(card.getBank_of_deposit() + " 尾号" + number.substring(Math.max(0, number.length() - 4)));
                            }
                            // A fresh adapter is set on each successful reply; when it has cards,
                            // the spinner selects the first one.
                            spinnerYinhangka.setAdapter(new ArrayAdapter<>(TiXianActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                        }
                    }
                });
    }

    private void goTiXian() {
        // The selected spinner position indexes into cards; the amount is sent as trimmed text,
        // and the password goes in the "code" parameter.
        OkGo.<String>post(HttpNet.host + "/SysUser/withdrawLifeBi")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", cards.get(spinnerYinhangka.getSelectedItemPosition()).getId())
                .params("money", edJine.getText().toString().trim())
                .params("code", edMima.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.d(json);
                        GsonZhuce gsonZhuce = JSON.parseObject(json, GsonZhuce.class);
                        // Only code 200 closes the page; the server's message is shown in every
                        // case.
                        if (gsonZhuce.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.s(TiXianActivity.this, gsonZhuce.getMsg());
                    }
                });
    }
}
