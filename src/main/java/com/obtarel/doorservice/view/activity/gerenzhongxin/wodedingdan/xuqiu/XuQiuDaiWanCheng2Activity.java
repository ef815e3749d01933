/*
 * Turns the finished-demand page into one where the publisher confirms completion. init runs the
 * parent's setup, then relabels the inherited confirm button. A click on that button posts the
 * inherited id to the confirm-accomplish endpoint, and every other click goes to the parent's
 * handler. When the reply's code is 200 the page closes, and the server's message is toasted
 * either way.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * My demand awaiting completion ("list_id"): the finished-demand page, whose button confirms the completion.
 */
public class XuQiuDaiWanCheng2Activity extends XuQiuYiWanChengActivity {

    @Override
    protected void init() {
        // The parent's setup runs first, so the label set next replaces any text the parent gave
        // the button.
        super.init();
        btnQuerenwancheng.setText("确认完成");
    }

    @Override
    public void onViewClicked(View view) {
        // Only the confirm button is taken over here; passing every other id to the parent keeps
        // the parent's click handling intact.
        if (view.getId() == R.id.btn_querenwancheng) {
            goQueRen();
        } else {
            super.onViewClicked(view);
        }
    }

    private void goQueRen() {
        // The login token goes in a header whose name and value come from the stored token; the
        // only parameter is the inherited id.
        OkGo.<String>post(HttpNet.host + "/SerDemand/demandConfirmAccomplish")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonData1 gsonData1 = JSON.parseObject(body, GsonData1.class);
                        // Only code 200 closes the page; the toast below runs whatever the code,
                        // so a failure message still reaches the user.
                        if (gsonData1.getCode() == 200) {
                            finish();
                        }
                        ToastUtils.s(XuQiuDaiWanCheng2Activity.this, gsonData1.getMsg());
                    }
                });
    }
}
