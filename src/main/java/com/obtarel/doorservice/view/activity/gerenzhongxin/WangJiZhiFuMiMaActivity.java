/*
 * Resets a payment password by phone verification code. init sets the title and creates, without
 * starting, a 60-second countdown that shows the remaining seconds on the code label. Tapping the
 * label starts the countdown and POSTs the typed phone number to the code-sending endpoint.
 * Confirm compares the two new-password fields and, only if they match, POSTs the code, the new
 * password and the phone with the token header. Success closes the screen, and the server message
 * is shown either way. onDestroy cancels the countdown.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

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
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhuce;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WangJiZhiFuMiMaActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_shoujihao)
    EditText edShoujihao;
    @BindView(R.id.ed_shuru_yanzhengma)
    EditText edShuruYanzhengma;
    @BindView(R.id.tv_huoqu_yanzhengma)
    TextView tvHuoquYanzhengma;
    @BindView(R.id.ed_xinzhifumima)
    EditText edXinzhifumima;
    @BindView(R.id.ed_queren_xinzhifumima)
    EditText edQuerenXinzhifumima;
    @BindView(R.id.btn_queding)
    Button btnQueding;
    /**
     * Created once in init through DaoJiShi and reused by each code request; it stays null until
     * init runs.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_ji_zhi_fu_mi_ma;
    }

    @Override
    protected void init() {
        tvTitle.setText("忘记支付密码");
        //实例化计时器
        DaoJiShi();
    }

    @OnClick({R.id.img_back, R.id.tv_huoqu_yanzhengma,R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_huoqu_yanzhengma:
                // The countdown starts before the request is sent, so the label counts down even
                // if the send later fails.
                countDownTimer.start();
                // The phone is sent exactly as typed; no format or empty check happens here.
                String shoujihao = edShoujihao.getText().toString();
                getYzm(shoujihao);
                break;
            case R.id.btn_queding://确定
                goZhiFu();
                break;
            default:
                break;
        }
    }

    /**
     * Exact string comparison: "123456" against "123465" shows the mismatch toast and returns
     * before any request, while two empty fields count as equal and go through.
     */
    private void goZhiFu() {
        if (!edXinzhifumima.getText().toString().equals(edQuerenXinzhifumima.getText().toString())) {
            ToastUtils.s(this, "两次支付密码不一致");
            return;
        }
        // The phone, code and new password come straight from the fields, and the same phone field
        // used for the code request is sent again here.
        OkGo.<String>post(HttpNet.host + "/SysUser/userForgetPaymentCode")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())//
                .tag(this)//
                .params("code", edShuruYanzhengma.getText().toString())
                .params("paymentCode", edXinzhifumima.getText().toString())
                .params("phone", edShoujihao.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        // Only code 200 closes the screen; both branches show the server's message
                        // so the user sees the reason on failure.
                        if(gsonZhuce.getCode() == 200){
                            finish();
                            ToastUtils.s(WangJiZhiFuMiMaActivity.this,gsonZhuce.getMsg());
                        }else {
                            ToastUtils.s(WangJiZhiFuMiMaActivity.this,gsonZhuce.getMsg());
                        }
                    }
                });
    }

    /**
     * POSTs only the phone to "/SysUser/sendUpdatePaymentCode", with no token header, unlike
     * goZhiFu. Only a non-200 code shows the server message; success stays silent because the
     * running countdown already shows progress.
     */
    private void getYzm(String shoujihao) {
        OkGo.<String>post(HttpNet.host + "/SysUser/sendUpdatePaymentCode")//
                .tag(this)//
                .params("phone", shoujihao)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        if(gsonZhuce.getCode()!=200){
                            ToastUtils.s(WangJiZhiFuMiMaActivity.this,gsonZhuce.getMsg());
                        }
                    }
                });
    }

    //实例化60秒计时器
    private void DaoJiShi(){
        // 60000 ms total, ticking every 1000 ms. Integer division makes the label whole seconds:
        // 59500 ms remaining becomes 59500 / 1000 = 59, shown as "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvHuoquYanzhengma.setText(millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                // On finish the label goes back to the string resource so it reads as a button
                // again.
                tvHuoquYanzhengma.setText(getResources().getString(R.string.huoqu_yanzhengma));
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to the label after the activity is gone; the
        // null check covers destroy before init ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
