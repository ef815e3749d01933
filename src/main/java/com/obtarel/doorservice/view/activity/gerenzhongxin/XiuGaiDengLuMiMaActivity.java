/*
 * Lets the user change the login password. A confirm click compares the new-password and
 * confirm-password fields as strings. Only when they match does it send a POST with the user id,
 * the old password and the confirmed new password, carrying the token header from GsonLogin. A 200
 * response closes the screen and shows the server message; any other code is only logged.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.util.Log;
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
import com.obtarel.doorservice.bean.GsonMarket;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class XiuGaiDengLuMiMaActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_yuandenglumima)
    EditText edYuandenglumima;
    @BindView(R.id.ed_xindenglumima)
    EditText edXindenglumima;
    @BindView(R.id.ed_queren_xinmima)
    EditText edQuerenXinmima;

    @BindView(R.id.btn_queding)
    Button btnQueding;

    private static final String TAG = "XiuGaiDengLuMiMaActivit";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiu_gai_deng_lu_mi_ma;
    }

    @Override
    protected void init() {

        tvTitle.setText("修改登录密码");
    }

    /**
     * One handler serves both bound ids and picks the branch by the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_queding:
                // The comparison is exact string equality, so two empty fields count as matching
                // and the request is still sent, while "abc" against "abc " does not match.
                if (edXindenglumima.getText().toString().equals(edQuerenXinmima.getText().toString())){
                    //一致修改
                    goMatket();
                }else {
                    ToastUtils.s(this,"两次新密码不一致");
                }

                break;
        }
    }
    private void goMatket(){
        // The user id is read from a static getter on GsonLogin at send time.
        int id=GsonLogin.DataBean.getUserID( );
        OkGo.<String>post(HttpNet.host+"/SysUser/updateUserLoginPassword")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this).params("id",id)
                .params("password1",edYuandenglumima.getText().toString())
                .params("password2",edQuerenXinmima.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.d(result);
                        GsonMarket gsonMarket= JSON.parseObject(result, GsonMarket.class);
                        if (gsonMarket.getCode()==200){
                            // finish() is called before the toast, but the toast still uses this
                            // activity as its context.
                            finish();
                            ToastUtils.s(XiuGaiDengLuMiMaActivity.this,gsonMarket.getMsg());
                            Log.d(TAG, gsonMarket.getMsg());
                        }else {
                            Log.d(TAG, gsonMarket.getMsg());
                        }
                    }
                });
    }

}
