/*
 * Shows the logged-in user's system messages in a vertical list. init sets the title and attaches
 * an empty MessageSystemAdapter. It then posts to /SysMessage/findUserInform with the login token
 * header and, on success, appends the parsed GsonSystem data to the adapter. The back image
 * finishes the activity.
 */
package com.obtarel.doorservice.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.MessageSystemAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonSystem;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 系统消息: my system messages, newest first; the server marks them read once listed.
 */
public class SystemActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MessageSystemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void init() {
        tvTitle.setText("系统消息");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on an empty list and is stored in a field so that the asynchronous
        // callback can append rows to it later.
        recycler.setAdapter(adapter = new MessageSystemAdapter(new ArrayList<>(), this));
        // The request is tagged with the activity so OkGo can find it by that tag. Rows are added
        // only in onSuccess, and no error handler is overridden here.
        OkGo.<String>post(HttpNet.host + "/SysMessage/findUserInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonSystem gson = JSON.parseObject(body, GsonSystem.class);
                        // A null data field is skipped, so a reply without it leaves the list as
                        // it was.
                        if (gson.getData() != null) {
                            adapter.addData(gson.getData());
                        }
                    }
                });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
