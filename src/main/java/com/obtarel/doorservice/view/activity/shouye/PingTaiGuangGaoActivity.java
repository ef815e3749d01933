/*
 * Shows a home banner's content. init sets the title, then posts the "bannerid" intent extra as id
 * to /SysSlideshow/getById with the login token header. On a 200 reply it renders the returned
 * HTML content in tvContent. The back image finishes the activity.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonXieYi;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 平台广告: the rich-text page of a home banner ("bannerid").
 */
public class PingTaiGuangGaoActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping_tai_guang_gao;
    }

    @Override
    protected void init() {
        tvTitle.setText("平台广告");
        // The id is read straight from the intent, so the caller must put a "bannerid" string
        // extra.
        OkGo.<String>post(HttpNet.host + "/SysSlideshow/getById")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", getIntent().getStringExtra("bannerid"))
                .execute(new StringCallback() {
                    // The reply is parsed with GsonXieYi, and only getData().getContent() is used
                    // from it.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonXieYi object = JSON.parseObject(s, GsonXieYi.class);
                        // Any code other than 200 leaves tvContent as the layout defines it.
                        if (object.getCode() == 200) {
                            // Html.fromHtml turns the markup into styled text, so tags show as
                            // formatting rather than as raw text.
                            tvContent.setText(Html.fromHtml(object.getData().getContent()));
                        }
                    }
                });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
