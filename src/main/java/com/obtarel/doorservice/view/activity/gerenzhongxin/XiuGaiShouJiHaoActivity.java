/*
 * Changes the user's phone number through two server calls: a code request for the typed number,
 * then an update that carries the number and the code under the login token. The code button is
 * disabled and counts down for 60 seconds. The timer is created once in init, re-enables the
 * button when it finishes, and is cancelled when the activity is destroyed.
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

/**
 * Changes the bound phone number: a new number, not yet registered, confirmed with an SMS code.
 */
public class XiuGaiShouJiHaoActivity extends BaseActivity {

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
    @BindView(R.id.btn_queding)
    Button btnQueding;
    /**
     * Created once in init and reused, so each start restarts the same 60-second countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiu_gai_shou_ji_hao;
    }

    @Override
    protected void init() {
        tvTitle.setText("修改手机号");
        // 60000 ms in total, with a tick every 1000 ms; integer division shows whole seconds, for
        // example 42500 ms left shows "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvHuoquYanzhengma.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Only here is the original label restored and the button enabled again, so it
                // stays disabled for the full minute.
                tvHuoquYanzhengma.setText(getResources().getString(R.string.huoqu_yanzhengma));
                tvHuoquYanzhengma.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.img_back, R.id.tv_huoqu_yanzhengma, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_huoqu_yanzhengma:
                // Only the length is checked, and without trimming: any 11 characters pass; the
                // timer and the request start only after this check.
                if (edShoujihao.getText().toString().length() != 11) {
                    ToastUtils.s(this, "请检查输入的手机号");
                    return;
                }
                // The button is disabled before the countdown starts, so another tap cannot send a
                // second request within the minute.
                tvHuoquYanzhengma.setEnabled(false);
                countDownTimer.start();
                getYzm(edShoujihao.getText().toString());
                break;
            case R.id.btn_queding:
                // A blank code stops here with a toast; goUpdate reads both fields as they stand
                // at this moment.
                if (edShuruYanzhengma.getText().toString().trim().equals("")) {
                    ToastUtils.customShowToast(this, "请输入验证码");
                    return;
                }
                goUpdate();
                break;
        }
    }

    // the new number must be unregistered, as for a registration: the same code
    private void getYzm(String phone) {
        // The server's message is shown whether or not the request succeeded, and the countdown
        // keeps running either way.
        OkGo.<String>post(HttpNet.host + "/SysUser/sendRegisterCode")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        ToastUtils.s(XiuGaiShouJiHaoActivity.this, gsonZhuce.getMsg());
                    }
                });
    }

    private void goUpdate() {
        // The login token's name and value go in as a header; tag(this) links the request to this
        // activity.
        OkGo.<String>post(HttpNet.host + "/SysUser/updateUserPhone")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("phone", edShoujihao.getText().toString())
                .params("code", edShuruYanzhengma.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        // Only code 200 closes the page; the message is shown in every case.
                        if (gsonZhuce.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.s(XiuGaiShouJiHaoActivity.this, gsonZhuce.getMsg());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the label of a destroyed activity; the null check
        // covers the case where init never created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
