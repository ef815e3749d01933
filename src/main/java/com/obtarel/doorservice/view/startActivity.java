/*
 * Splash screen that waits two seconds, then chooses the next screen from the saved login data.
 * With no saved token or id it opens LoginActivity. Otherwise goPerson posts the id to the user
 * lookup endpoint. It opens MainActivity on code 200, and LoginActivity on a failed request, a
 * reply without data or any other code. Each path finishes this activity, so the splash is not
 * left on the back stack.
 */
package com.obtarel.doorservice.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */
public class startActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_start);
        open();
    }

    /**
     * 获取个人信息
     *
     * @param userId
     */
    private void goPerson(String userId, String token,String tokenName) {
        // The request is tagged with this activity, which lets OkGo cancel it by tag.
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId")
                .tag(this)
                .params("id", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtil.e("goPerson-------- 成功获取用户信息" + response.message());
                        String text = response.body();
                        // The same body is parsed twice: once as GsonPerson2 for the data check
                        // and code, and once as GsonLogin to hold the id and token.
                        GsonPerson2 gsonPerson = JSON.parseObject(text, GsonPerson2.class);
                        GsonLogin gsonLogin = JSON.parseObject(text, GsonLogin.class);
                        // A reply with no data counts as not logged in, even before the code is
                        // looked at.
                        if (gsonPerson.getData() == null) {
                            startActivity(new Intent(startActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        // Copies the id and the saved token name and value into the parsed login
                        // data.
                        gsonLogin.getData().setUserID(GsonPerson2.DataBean.getId());
                        GsonLogin.DataBean.TokenBean tokenBean = new GsonLogin.DataBean.TokenBean();
                        tokenBean.setTokenValue(token);
                        tokenBean.setTokenName(tokenName);
                        gsonLogin.getData().setToken(tokenBean);

                        int code = gsonPerson.getCode();
                        // Example: code 200 opens MainActivity, while 401 or any other code sends
                        // the user back to login.
                        if (code == 200) {
                            startActivity(new Intent(startActivity.this, MainActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(startActivity.this, LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("获取用户信息失败");
                        LogUtil.e("error_goPerson-------- 获取用户信息失败" + response.message());
                        startActivity(new Intent(startActivity.this, LoginActivity.class));
                        finish();
                    }
                });
    }


    //计时打开页面
    public void open() {
        // Reads the saved token, token name and user id once, before the timer starts; the task
        // uses these copies.
        final String token = ShareUtils.getString(getBaseContext(), "token", "");
        final String tokenName = ShareUtils.getString(getBaseContext(), "tokenName", "");
        final String id = ShareUtils.getString(getBaseContext(), "id", "");
        final Timer timer = new Timer();
        // The task runs once, 2000 ms after scheduling, on the Timer's own thread rather than the
        // main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.d("时间到了");
                // 有登录信息则获取用户信息，否则跳转登录页面
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(id)) {
                    startActivity(new Intent(startActivity.this, LoginActivity.class));
                    finish();
                } else {
                    goPerson(id,token,tokenName);
                }
                // Cancelling the timer ends its background thread once the one-time task has run.
                timer.cancel();
                cancel();
            }
        }, 2000);

    }
}
