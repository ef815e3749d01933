/*
 * Loads an agreement text from the server and shows it as styled HTML. init sets the title from
 * title(), then posts typeId() to the find-agreement endpoint. On code 200 it renders the data's
 * content through Html.fromHtml. Here the two hooks return 平台协议 and 1; overriding them changes
 * both the title and which agreement is fetched. The back arrow finishes the page.
 */
package com.obtarel.doorservice.view.activity.login;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonXieYi;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The platform user agreement (agreement type 1).
 */
public class PingTaiXieYiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ping_tai_xie_yi;
    }

    @Override
    protected void init() {
        tvTitle.setText(title());
        // Sent without the token header, unlike the order requests; the only parameter is the
        // agreement type.
        OkGo.<String>post(HttpNet.host + "/SysAgreement/findAgreement")
                .tag(this)
                .params("typeId", typeId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonXieYi object = JSON.parseObject(s, GsonXieYi.class);
                        // A non-200 reply leaves the text view unchanged, with no message to the
                        // user.
                        if (object.getCode() == 200) {
                            // Html.fromHtml turns the HTML tags in the content into styled text
                            // for the TextView.
                            tvXieyi.setText(Html.fromHtml(object.getData().getContent()));
                        }
                    }
                });
    }

    protected String title() {
        return "平台协议";
    }

    /**
     * The value posted as typeId; 1 selects the platform agreement here.
     */
    protected int typeId() {
        return 1;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
