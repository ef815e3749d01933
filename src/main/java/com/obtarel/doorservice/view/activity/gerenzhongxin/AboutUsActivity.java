/*
 * Shows the about page. init sets the title and sends one POST to the app-config endpoint. The
 * callback then fills the logo, app name, version, introduction, founding time and address from
 * the reply. Until that callback runs, those views keep their layout contents. The back image only
 * finishes the activity.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 关于我们: app and company info from the app config.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.tv_chengli_time)
    TextView tvChengliTime;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        tvTitle.setText("关于我们");
        getConfig();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void getConfig() {
        // The header name and value both come from static getters on the login token bean, so the
        // token is whatever is current when the request is built. Tagging with this activity lets
        // OkGo cancel the request by that tag.
        OkGo.<String>post(HttpNet.host + "/SfCfg/APPCfg")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.d(json);
                        // fastjson maps the reply body straight onto GsonDuiGong. The views are
                        // filled only from its data part.
                        GsonDuiGong config = JSON.parseObject(json, GsonDuiGong.class);
                        // Only code 200 updates the views. Any other code leaves them as they
                        // were, and no message is shown.
                        if (config.getCode() == 200) {
                            GsonDuiGong.DataBean data = config.getData();
                            Glide.with(AboutUsActivity.this).load(data.getLogo_url()).into(imgLogo);
                            tvAppName.setText(data.getApp_name());
                            // Labels are prefixed in code: a version value v shows as "版本号：v". The
                            // founding time and address lines get their own prefixes the same way.
                            tvVersion.setText("版本号：" + data.getApp_version_no());
                            tvJieshao.setText(data.getCompany_detailed_introduction());
                            tvChengliTime.setText("成立时间：" + data.getCompany_create_time());
                            tvDizhi.setText("公司地址：" + data.getCompany_address());
                        }
                    }
                });
    }
}
