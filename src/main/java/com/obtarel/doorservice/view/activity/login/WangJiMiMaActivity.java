/*
 * Runs a password reset: the user requests a verification code for a phone number, types a new
 * password twice and submits. Taps arrive in onViewClicked, which does one of four things: it
 * closes the screen, asks the server for a code and starts a 60-second countdown on the request
 * label, flips a password field between hidden and shown, or validates and submits. Submission
 * posts code, phone and password, and the screen closes when the reply's code is 200. The
 * countdown timer is created in init and canceled in onDestroy, and it must exist before the code
 * label is tapped.
 */
package com.obtarel.doorservice.view.activity.login;

import android.os.CountDownTimer;
import android.text.InputType;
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
import com.obtarel.doorservice.bean.GsonZhuce;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WangJiMiMaActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_shuru_shoujihao)
    EditText edShuruShoujihao;
    @BindView(R.id.ed_shuru_yanzhengma)
    EditText edShuruYanzhengma;
    @BindView(R.id.tv_huoqu_yanzhengma)
    TextView tvHuoquYanzhengma;
    @BindView(R.id.ed_shuru_xinmima)
    EditText edShuruXinmima;
    @BindView(R.id.img_xian_yin)
    ImageView imgXianYin;
    @BindView(R.id.ed_queren_xinmima)
    EditText edQuerenXinmima;
    @BindView(R.id.img_xian_yin2)
    ImageView imgXianYin2;
    @BindView(R.id.btn_queding)
    Button btnQueding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wang_ji_mi_ma;
    }

    @Override
    protected void init() {
        // DaoJiShi is the only place countDownTimer is assigned, and the code-request case in
        // onViewClicked calls start on it without a null check.
        tvTitle.setText("忘记密码");
        DaoJiShi();
    }


    /**
     * One handler serves every clickable view and chooses the action by view id. These ids must
     * match the ones wired in the view binding.
     */
    @OnClick({R.id.img_back, R.id.tv_huoqu_yanzhengma,  R.id.img_xian_yin, R.id.img_xian_yin2, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_huoqu_yanzhengma:
                // The countdown starts as soon as the request is sent, whatever the server later
                // replies.
                getYzm(edShuruShoujihao.getText().toString());
                countDownTimer.start();
                break;
            case R.id.img_xian_yin:
                // Only the exact hidden-password type counts as hidden. Any other input type,
                // plain text included, is switched to the hidden type, so each tap alternates the
                // two states and swaps the icon to match.
                if (edShuruXinmima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgXianYin.setImageResource(R.drawable.icon_zc_zhyan);
                    edShuruXinmima.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    imgXianYin.setImageResource(R.drawable.icon_zc_biyan);
                    edShuruXinmima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.img_xian_yin2:
                // Same toggle for the confirmation field, independent of the first.
                if (edQuerenXinmima.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    imgXianYin2.setImageResource(R.drawable.icon_zc_zhyan);
                    edQuerenXinmima.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    imgXianYin2.setImageResource(R.drawable.icon_zc_biyan);
                    edQuerenXinmima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.btn_queding:
                XiuGaiMiMa();
                break;
        }
    }

    /**
     * Posts the phone number as typed. The request is tagged with this activity so requests can be
     * canceled by that tag. Either reply branch just shows the server's message.
     */
    private void getYzm(String s) {
        OkGo.<String>post(HttpNet.host + "/SysUser/sendUpdatePasswordCode")
                .tag(this)
                .params("phone", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        if (gsonZhuce.getCode() == 200) {
                            ToastUtils.s(WangJiMiMaActivity.this, gsonZhuce.getMsg());
                        } else {
                            ToastUtils.s(WangJiMiMaActivity.this, gsonZhuce.getMsg());
                        }
                    }
                });

    }

    private void goUpdate() {
        // Sends the raw text of each field. The trimming in XiuGaiMiMa is only for checking, so
        // leading or trailing spaces in the password are sent.
        OkGo.<String>post(HttpNet.host + "/SysUser/updateUserPassword")
                .tag(this)
                .params("code", edShuruYanzhengma.getText().toString())
                .params("phone", edShuruShoujihao.getText().toString())
                .params("pw", edShuruXinmima.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonZhuce gsonZhuce = JSON.parseObject(response.body(), GsonZhuce.class);
                        if (gsonZhuce.getCode() == 200) {
                            // finish only schedules the close, so the activity is still a usable
                            // context for the toast that follows.
                            finish();
                            ToastUtils.s(WangJiMiMaActivity.this, gsonZhuce.getMsg());
                        } else {
                            ToastUtils.s(WangJiMiMaActivity.this, gsonZhuce.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast. The update is
     * sent only when all of them pass.
     */
    private void XiuGaiMiMa() {
        if (edShuruShoujihao.getText().toString().trim().equals("")) {
            ToastUtils.customShowToast(this,"请输入手机号");
            return;
        }
        if (edShuruYanzhengma.getText().toString().trim().equals("")) {
            ToastUtils.customShowToast(this,"请输入验证码");
            return;
        }
        if (edShuruXinmima.getText().toString().trim().equals("")) {
            ToastUtils.customShowToast(this,"请输入新密码");
            return;
        }
        // Both sides are trimmed, so "abc " and "abc" count as equal. An empty confirmation fails
        // here because the new password was already checked to be non-empty.
        if (!edQuerenXinmima.getText().toString().trim().equals(edShuruXinmima.getText().toString().trim())) {
            ToastUtils.customShowToast(this,"两次密码输入不一致");
            return;
        }
        goUpdate();
    }

    private CountDownTimer countDownTimer;

    private void DaoJiShi() {
        // 60000 ms total with a tick every 1000 ms. Integer division shows whole seconds left, so
        // a tick at 59400 ms shows 59s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时60秒
                tvHuoquYanzhengma.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label's text from resources once the countdown ends.
                tvHuoquYanzhengma.setText(getResources().getString(R.string.huoqu_yanzhengma));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps later ticks from writing to the label of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
