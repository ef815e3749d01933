/*
 * Lets a user bind a bank card by sending a cardholder name, opening bank, card number, reserved
 * phone and SMS code to the server. init sets the title and builds one 60-second countdown timer.
 * Tapping the get-code text starts that timer and asks the server to text a code to the phone
 * number entered. The submit button posts all five fields. Both requests carry the login token
 * header and are tagged with the activity. A reply code of 200 counts as success; any other code
 * shows the server's message in a toast.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TianJiaYinHangKaActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_kaihuhang)
    EditText edKaihuhang;
    @BindView(R.id.ed_bank_kahao)
    EditText edBankKahao;
    @BindView(R.id.ed_shoujihao)
    EditText edShoujihao;
    @BindView(R.id.ed_shuru_yanzhengma)
    EditText edShuruYanzhengma;
    @BindView(R.id.tv_huoqu_yanzhengma)
    TextView tvHuoquYanzhengma;
    @BindView(R.id.btn_tijiaoxinxi)
    Button btnTijiaoxinxi;

    /**
     * Created once in init by DaoJiShi, started on each get-code tap and cancelled in onDestroy;
     * it is null only before init runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tian_jia_yin_hang_ka;
    }

    @Override
    protected void init() {
        tvTitle.setText("绑定银行卡");
        // The timer has to exist before the get-code click handler calls countDownTimer.start(),
        // so it is built here and not on the first tap.
        DaoJiShi();
    }

    @OnClick({R.id.btn_tijiaoxinxi, R.id.img_back, R.id.tv_huoqu_yanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            提交信息
            case R.id.btn_tijiaoxinxi:
                addYinHang();
                break;
            case R.id.img_back:
                finish();
                break;
//            获取验证码
            case R.id.tv_huoqu_yanzhengma:
                // The countdown starts as soon as the request goes out, whatever the server later
                // answers.
                countDownTimer.start();
                goyanzhengma();
                break;
        }
    }

    private void DaoJiShi() {
        // Runs 60000 ms in total with a tick every 1000 ms. onTick gets the remaining
        // milliseconds, so 42500 shows as "42s" by integer division. onFinish puts the original
        // get-code text back from resources.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvHuoquYanzhengma.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvHuoquYanzhengma.setText(getResources().getString(R.string.huoqu_yanzhengma));
            }
        };
    }

    //    注销倒计时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the pending ticks, which would otherwise keep writing to the label
        // after the activity is gone. The null check covers a destroy that happens before init
        // built the timer.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    //    验证码
    private void goyanzhengma() {
        // Sends the phone field exactly as typed. The reply is parsed as GsonLogin only to read
        // its code and msg.
        OkGo.<String>post(HttpNet.host + "/SysBankCard/sendUpdatePasswordCode")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("phone", edShoujihao.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonLogin object = JSON.parseObject(s, GsonLogin.class);
                        if (object.getCode() == 200) {
                            ToastUtils.s(TianJiaYinHangKaActivity.this, "短信已发送");
                        } else {
                            ToastUtils.s(TianJiaYinHangKaActivity.this, object.getMsg());
                        }
                    }
                });
    }

    //    添加
    private void addYinHang() {
        // Posts the five form fields under the server's names: the SMS code as authCode, then the
        // opening bank, card number, cardholder and reserved phone. The raw EditText text is sent,
        // so an empty field goes as an empty string.
        OkGo.<String>post(HttpNet.host + "/SysBankCard/addBankCard")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("authCode", edShuruYanzhengma.getText().toString())
                .params("bank_of_deposit", edKaihuhang.getText().toString())
                .params("card_number", edBankKahao.getText().toString())
                .params("cardholder", edName.getText().toString())
                .params("reserved_phone",edShoujihao.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonData1 object = JSON.parseObject(s, GsonData1.class);
                        if (object.getCode() == 200) {
                            // finish only schedules destruction, so the toast that follows still
                            // runs with this activity as its context.
                            finish();
                            ToastUtils.s(TianJiaYinHangKaActivity.this, object.getMsg());
                        } else {
                            ToastUtils.s(TianJiaYinHangKaActivity.this, object.getMsg());
                        }
                    }
                });
    }

}
