/*
 * Shows the details of one order handed in through Intent extras, and lets the user send that
 * order's id to the server's StoreServeAccomplish endpoint. init copies the extras into the bound
 * views and keeps the id in a field. A tap on the yes button passes that id to getFuWu, which
 * posts it with the login token header. On a reply whose code is 200 the screen closes and shows
 * the server message; on any other code it logs and shows the message and stays open.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangPu;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 描述 待使用页面
 *
 */
public class ShangPuFuWuDaiShiYong2Activity extends BaseActivity {

    /**
     * Log tag cut to 23 characters, the longest tag Log.isLoggable accepted on older Android
     * versions.
     */
    private static final String TAG = "ShangPuFuWuDaiShiYong2A";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_xiangmu_name)
    TextView tvXiangmuName;
    @BindView(R.id.tv_xiangmu_content)
    TextView tvXiangmuContent;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv_xiangmu_money)
    TextView tvXiangmuMoney;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_dingdan_time)
    TextView tvDingdanTime;
    @BindView(R.id.tv_dingdan_state)
    TextView tvDingdanState;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Order id from the "id" extra, kept from init until the yes click so getFuWu can send it;
     * null if the caller left the extra out.
     */
    String id;


    @Override
    protected int getLayoutId() {
        return R.layout.wodeshangpu2;
    }

    @Override
    protected void init() {
        tvTitle.setText("待使用订单");

        // Every extra is read as a String; WoDeShangPuDingDanActivity turns its numeric fields
        // into strings with +"" so these reads find them.
        String icon = getIntent().getStringExtra("icon");
        String name = getIntent().getStringExtra("name");
        String content = getIntent().getStringExtra("content");
        String money = getIntent().getStringExtra("money");
        String bianhao = getIntent().getStringExtra("bianhao");
        String time = getIntent().getStringExtra("time");
        id = getIntent().getStringExtra("id");
        String order = getIntent().getStringExtra("order");

        // The icon extra may hold several comma-separated URLs and only the first is loaded, for
        // example "a.jpg,b.jpg" loads a.jpg with rounded corners; when the extra is null the image
        // view keeps its layout content.
        if (icon != null){
            String[] split = icon.split(",");
            Glide.with(this).load(split[0]).transform(new GlideRoundTransform(this)).into(imgIcon);
        }
        tvXiangmuName.setText(name);
        tvXiangmuContent.setText(content);
        // String concatenation turns a missing money extra into the text "￥null".
        tvXiangmuMoney.setText("￥"+money);
        tvDingdanbianhao.setText(bianhao);
        tvDingdanTime.setText(time);

    }

    @OnClick({R.id.img_back, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.yes:
                // Uses the id saved in init rather than reading the Intent again.
                getFuWu(id);
                break;
        }
    }

    private void getFuWu(String id) {
        // The header name and value come from the static token holder filled at login, and
        // tag(this) marks the request with this activity so OkGo can cancel it by tag.
        PostRequest<String> post = OkGo.<String>post(HttpNet.host + "/SysStoreServe/StoreServeAccomplish")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        post.params("id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // onSuccess runs for a successful HTTP response; the business result is the code
                // field inside the JSON body, parsed with fastjson.
                String body = response.body();
                LogUtil.d(body);
                GsonShangPu gsonShangPu = JSON.parseObject(body, GsonShangPu.class);
                if (gsonShangPu.getCode() == 200) {
                    // The toast uses the activity as its context, so it still shows while the
                    // screen is closing.
                    finish();
                    ToastUtils.s(ShangPuFuWuDaiShiYong2Activity.this, gsonShangPu.getMsg());
                } else {
                    Log.d(TAG, "detail: " + gsonShangPu.getMsg());
                    ToastUtils.s(ShangPuFuWuDaiShiYong2Activity.this, gsonShangPu.getMsg());
                }
            }
        });
    }

}
