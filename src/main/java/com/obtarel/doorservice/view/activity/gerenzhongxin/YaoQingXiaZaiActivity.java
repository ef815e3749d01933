/*
 * Builds an invite screen: init encodes a share URL carrying the logged-in user's ID into a 200 by
 * 200 QR bitmap with the appicon drawable as its logo, shows it, and then starts a config request
 * whose reply fills in the reward text. The bitmap field is what both share buttons send to
 * WeChat, so sharing depends on init having run first. onViewClicked maps the two share views to
 * scenes 0 and 1 and the back image to finish.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.WxShareUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 邀请下载: my invite link as a QR code, shared to WeChat.
 */
public class YaoQingXiaZaiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    /**
     * The QR image is built once in init and is reused as the payload of every share; it stays
     * null until init runs.
     */
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing_xia_zai;
    }

    @Override
    protected void init() {
        tvTitle.setText("邀请下载");
        // the same share link as the shop promotion (ShouYeDetailActivity)
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
        // The content is shareHost plus the query type=1 and userId; for example, a user ID of 42
        // gives shareHost?type=1&userId=42, drawn at 200 by 200 pixels.
        bitmap = CodeUtils.createImage(HttpNet.shareHost + "?type=" + 1 + "&userId=" + GsonLogin.DataBean.getUserID(), 200, 200, logo);
        imgErweima.setImageBitmap(bitmap);
        // The reward text is requested after the QR is shown, so the screen is usable before the
        // network reply arrives.
        getConfig();
    }

    @OnClick({R.id.img_back, R.id.tv_weixin, R.id.tv_pengyouquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_weixin:
                share(0);
                break;
            case R.id.tv_pengyouquan:
                share(1);
                break;
        }
    }

    /**
     * scene is passed through unchanged: 0 from tvWeixin and 1 from tvPengyouquan. The
     * installation check shows a toast and returns early, so no share call is made without the
     * WeChat client.
     */
    private void share(int scene) {
        if (!WxShareUtils.isWeixinAvilible(this)) {
            ToastUtils.s(this, "请先下载安装微信客户端");
            return;
        }
        WxShareUtils.shareToWXImage(this, scene, bitmap);
    }

    private void getConfig() {
        // The login token goes in a header named by TokenBean, and the tag files the request under
        // this activity for OkGo's tag-based cancellation.
        OkGo.<String>post(HttpNet.host + "/SfCfg/APPCfg")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.d(json);
                        GsonDuiGong config = JSON.parseObject(json, GsonDuiGong.class);
                        // Only code 200 updates tvJiangli; with any other code the layout's own
                        // text stays in place.
                        if (config.getCode() == 200) {
                            tvJiangli.setText("每邀请一位好友注册，奖励" + config.getData().getShare_live_dou_award() + "生活豆");
                        }
                    }
                });
    }
}
