/*
 * Hosts a RongIM chat screen with one target user, reached through an intent whose extras carry
 * title, targetId, from and main. onCreate sets the layout, wires the membership prompt and back
 * button, then reads the extras to set the title. It also decides whether to query the server for
 * the current user's VIP status, mounts the conversation fragment through IMUtils, and registers
 * RongIM click and user-info callbacks. Leaving by the header back image or the system back key
 * reopens MainActivity when main is "1", then finishes.
 */
package com.obtarel.doorservice.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.MainActivity;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.IsVipBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.dialog.NoVipHintDialog;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * desc    : IM - 聊天窗口
 */
public class ConversationActivity extends FragmentActivity {

    private ImageView imgBack;
    TextView text, tvTitle;
    private String title, targetId, showMain;
    private NoVipHintDialog vipHintDialog;
    /**
     * Created and shown only by getUserInfoIsVip when the server reports the queried id is not
     * VIP.
     */
    private NoFriendHintDialog hintDialog;
    /**
     * Overwritten in initRongIM by getInt("from"), which yields 0 when the extra is absent, so
     * that case skips the VIP check.
     */
    private int from = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_conversation);

        //开通会员
        text = findViewById(R.id.text);
        // Each tap builds a fresh NoVipHintDialog, replacing the previous reference.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipHintDialog = new NoVipHintDialog();
                vipHintDialog.show(getSupportFragmentManager());
            }
        });
        // Must run before initRongIM, which writes to tvTitle; reversing the order would hit a
        // null tvTitle.
        initViews();
        initRongIM();
    }

    /**
     * Asks the server for the logged-in user's profile using the saved token header; only a code
     * of 200 with ifVIP "1" hides the prompt, so any other reply leaves it visible.
     */
    private void checkVip() {
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/SysUser/findUserMessage")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                LogUtil.d(json);

                GsonPerson2 gsonPerson = JSON.parseObject(json, GsonPerson2.class);

                if (gsonPerson.getCode() == 200) {
                    if (gsonPerson.getData().getIfVIP().equals("1")) {
                        text.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    private void initRongIM() {
        // Callers must start this activity with extras; each of these reads goes through
        // getExtras().
        title = getIntent().getExtras().getString("title");
        targetId = getIntent().getExtras().getString("targetId");
        from = getIntent().getExtras().getInt("from");
        //main 为 1代表跳转进入app首页
        showMain = getIntent().getExtras().getString("main");

        // Appending "" turns a missing title into the visible text "null".
        tvTitle.setText(title + "");
        //需要检查是否会员
        if (from == 1) {

            LogUtil.d("需要检查是否会员");
            checkVip();

        } else {
            LogUtil.d("不需要检查是否会员");
            text.setVisibility(View.GONE);
        }

        // Hands the whole extras bundle to IMUtils so the fragment placed in container_talk gets
        // the same conversation parameters.
        IMUtils.initConversation(R.id.container_talk, getSupportFragmentManager(), getIntent().getExtras());
        // The setter is static on RongIM, so this listener replaces any earlier one for every
        // conversation screen until set again.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // The clicked user's id is passed in both id positions, together with the screen's
                // from value.
                ManDetailActivity.froward(context, from, userInfo.getUserId(), userInfo.getUserId());
                // Returning false reports the click as not consumed after opening the detail
                // screen.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });

        // Builds names only for two ids: the chat target gets the intent title with no portrait,
        // and the logged-in user gets the stored username and avatar. The result is pushed with
        // refreshUserInfoCache while null is returned, and the true flag asks RongIM to cache
        // supplied info.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                UserInfo userInfo;
                if (userId.equals(targetId)) {
                    userInfo = new UserInfo(userId, title, null);
                } else if (userId.equals(String.valueOf(GsonLogin.DataBean.getUserID()))) {
                    userInfo = new UserInfo(userId, GsonPerson2.DataBean.getUsername(), Uri.parse(GsonPerson2.DataBean.getAvatar()));
                } else {
                    // Any other id gets no info and no cache update.
                    return null;
                }
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                return null;
            }
        }, true);
    }

    /**
     * Binds the header views; the back image repeats the onBackPressed logic.
     */
    private void initViews() {
        tvTitle=findViewById(R.id.tv_title);
        imgBack=findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("showMain------" + showMain);
                if (showMain != null) {
                    // Reduces to showMain equals "1": "1" opens MainActivity before finishing,
                    // while "0" or null only finishes.
                    if (!showMain.equals("") && showMain.equals("1")) {
                        startActivity(new Intent(ConversationActivity.this, MainActivity.class));
                    }
                }
                finish();
            }
        });
    }

    /**
     * super is not called; finish() alone closes the screen after the optional MainActivity
     * launch.
     */
    @Override
    public void onBackPressed() {
        LogUtil.e("showMain------" + showMain);
        if (showMain != null) {
            if (!showMain.equals("") && showMain.equals("1")) {
                startActivity(new Intent(ConversationActivity.this, MainActivity.class));
            }
        }
        finish();
    }

    /**
     * 根据id获取用户是否开通VIP
     */
    public void getUserInfoIsVip(String id) {
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/SysUser/ifVIP")
                .params("id", id)
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                LogUtil.d(json);

                IsVipBean gsonPerson = JSON.parseObject(json, IsVipBean.class);

                if (gsonPerson.getCode() == 200) {
                    if (gsonPerson.getData() != 1) {
                        hintDialog = new NoFriendHintDialog();
                        hintDialog.show(getSupportFragmentManager());
                    }

                } else {
                    Log.d("ERROR", "detail: " + gsonPerson.getMsg());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vipHintDialog != null) {
            vipHintDialog = null;
        }

        if (hintDialog != null) {
            hintDialog = null;
        }
    }
}
