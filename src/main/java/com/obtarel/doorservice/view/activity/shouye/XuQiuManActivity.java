/*
 * Shows one demand and its publisher, filled from a single POST sent when the screen opens, and
 * handles the follow, chat and take-order taps. init copies lat, lng and the two ids from the
 * launching Intent into fields, and the three request methods read those fields. getXuQiu's reply
 * also sets titleName, which the chat tap later passes on. All three requests send the login token
 * header and are tagged with this activity. Follow and take-order each send their own request and
 * report the server message as a toast, except for the 510 code on take-order.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonDingDanInform;
import com.obtarel.doorservice.bean.GsonFollow;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.GlideImageLoader;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.youth.banner.Banner;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

/**
 * A published demand ("fuwu") and its publisher ("fuwuman"): follow, chat and take the order.
 */
public class XuQiuManActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shbi)
    TextView shbi;
    @BindView(R.id.shdou)
    TextView shdou;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.skill)
    TextView skill;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.shouye_bottom_title_follow)
    CheckBox shouyeBottomTitleFollow;

    /**
     * Request parameters read from the Intent in init. The "" defaults are overwritten there, with
     * null for any missing extra, since getStringExtra returns null.
     */
    String lat = "";
    String lng = "";
    String id = "";
    String manid = "";
    /**
     * Publisher user name from the detail reply, used for the name view and as the chat title. It
     * stays null until getXuQiu succeeds.
     */
    private String titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_man;
    }

    @Override
    protected void init() {
        tvTitle.setText("需求详情");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        manid = getIntent().getStringExtra("fuwuman");
        id = getIntent().getStringExtra("fuwu");
        // Runs last because it reads the id, lat and lng that the lines above have just set.
        getXuQiu();
    }

    @OnClick({R.id.img_back, R.id.shouye_bottom_title_follow, R.id.shouye_bottom_title_talk, R.id.shouye_bottom_title_sqjd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A CheckBox toggles its own checked state before its click listener runs, so
            // getFollow reads the state the user just asked for.
            case R.id.shouye_bottom_title_follow:
                getFollow();
                break;
            case R.id.shouye_bottom_title_talk:
                // Opens a chat with the publisher (manid) as the logged-in user. If the detail
                // reply has not arrived yet, titleName is still null here.
                SendChartUtils.sendChart(mContext, manid, titleName, 1, "" + GsonLogin.DataBean.getUserID());
                break;
            case R.id.shouye_bottom_title_sqjd:
                goJieDan();
                break;
        }
    }

    /**
     * Posts id, lat and lng, then fills every view from the reply. A code other than 200 only
     * toasts the server message and leaves the views as the layout set them.
     */
    private void getXuQiu() {
        OkGo.<String>post(HttpNet.host + "/SerDemand/findDemandInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonDingDanInform gson = JSON.parseObject(body, GsonDingDanInform.class);
                        if (gson.getCode() != 200) {
                            ToastUtils.s(XuQiuManActivity.this, gson.getMsg());
                            return;
                        }
                        GsonDingDanInform.DataBean d = gson.getData();
                        // Img_list arrives as one comma-separated string, so "a.jpg,b.jpg" becomes
                        // two banner pages. The banner and the click lambda share this same list,
                        // so a page's position indexes straight into it.
                        List<String> list = Arrays.asList(d.getImg_list().split(","));
                        // The loader, the images and the listener are all set before start(),
                        // which builds the pages from them.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(list);
                        banner.setOnBannerListener(position -> ImageShowActivity.froward(mContext, list.get(position)));
                        banner.start();
                        title.setText(d.getTitle());
                        shbi.setText(d.getLife_bi() + "");
                        shdou.setText(d.getLife_dou() + "");
                        leixing.setText(d.getSer_occupation_name());
                        skill.setText(d.getSkill_list());
                        beizhu.setText(d.getRemark());
                        // The four parts are joined with no separator, so province, city, area and
                        // street run together as a single string.
                        address.setText(d.getProvince() + d.getCity() + d.getArea() + d.getAddress());
                        titleName = d.getSys_user_username();
                        Glide.with(XuQiuManActivity.this).load(d.getAvatar()).transform(new GlideCircleTransform(XuQiuManActivity.this)).into(head);
                        // The lambda captures d, so a tap on the avatar opens the same URL that
                        // Glide loaded.
                        head.setOnClickListener(v -> ImageShowActivity.froward(mContext, d.getAvatar()));
                        name.setText(titleName);
                        // Only the exact string "1" counts as VIP; every other value shows the
                        // second label.
                        vip.setText(d.getIfVIP().equals("1") ? "VIP" : "非VIP");
                        // Only sex 1 gets the first label; any other value, 0 included, gets the
                        // second.
                        sex.setText(d.getSex() == 1 ? "性别：男" : "性别：女");
                        age.setText("年龄：" + d.getAge());
                        shengao.setText("身高：" + d.getHeight());
                        // Index 0 is an empty placeholder, so education codes 1 to 5 index the
                        // array directly; code 3, for example, picks the fourth entry. Codes
                        // outside 1..5 leave xueli as laid out.
                        String[] educations = {"", "高中", "大专", "本科", "研究生", "博士"};
                        if (d.getEducation() >= 1 && d.getEducation() <= 5) {
                            xueli.setText("学历：" + educations[d.getEducation()]);
                        }
                    }
                });
    }

    // the follow box is clicked to the state wanted: checked -> follow (2), unchecked -> unfollow (1)
    private void getFollow() {
        OkGo.<String>post(HttpNet.host + "/SysUserFollow/userFollowUniversal")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("to_id", manid)
                .params("type", shouyeBottomTitleFollow.isChecked() ? 2 : 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFollow gsonFollow = JSON.parseObject(body, GsonFollow.class);
                        if (gsonFollow.getCode() != 200) {
                            // On any non-200 reply the box is flipped back to its state before the
                            // tap. setChecked does not fire the click listener, so this sends no
                            // second request. The message is toasted in every case.
                            shouyeBottomTitleFollow.setChecked(!shouyeBottomTitleFollow.isChecked());
                        }
                        ToastUtils.s(XuQiuManActivity.this, gsonFollow.getMsg());
                    }
                });
    }

    /**
     * Asks to take demand id. Code 510 opens ShiMingRenZhengActivity with no toast and keeps this
     * screen open. Code 200 toasts and closes the screen, and any other code toasts and stays.
     */
    private void goJieDan() {
        OkGo.<String>post(HttpNet.host + "/SerDemand/receivingDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonData1 gson = JSON.parseObject(body, GsonData1.class);
                        if (gson.getCode() == 510) {
                            startActivity(new Intent(XuQiuManActivity.this, ShiMingRenZhengActivity.class));
                            return;
                        }
                        ToastUtils.s(XuQiuManActivity.this, gson.getMsg());
                        if (gson.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
