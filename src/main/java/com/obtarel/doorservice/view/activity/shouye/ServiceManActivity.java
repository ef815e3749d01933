/*
 * Shows the detail page for one nearby service listing and lets the user like it, follow its
 * provider, send gifts, open a chat or place an order. init reads the coordinates and the two ids
 * from the Intent and starts three independent OkGo requests. The first loads the nearby-service
 * list and fills the banner and profile views from the entry whose id matches. The second loads
 * the gift catalogue into liwulist, and the third loads the user's coin and bean balances into
 * shenghuobi and shenghuodou. Click handlers build bottom PopupWindows from this shared state,
 * while dztype and followtype hold the like and follow states that each toggle request sends and
 * flips on success. A failed order can open a dialog activity, and its result reopens a popup for
 * setting a payment code or paying a deposit.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.LiWuAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonFollow;
import com.obtarel.doorservice.bean.GsonFuWuMan;
import com.obtarel.doorservice.bean.GsonLiWu;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangDetail;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.GlideImageLoader;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.dialog.NoMoneyDialog;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.dialog.SubmitSuccessDialog;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ServiceManActivity extends BaseActivity {
    private static final String TAG = "ServiceManActivity";
    /**
     * Request coordinates taken from the "lat" and "lng" extras and passed unchanged to
     * findNearbyServeUser; getStringExtra yields null when an extra is absent, so the initial
     * empty string does not survive init in that case.
     */
    String lat = "";
    String lng = "";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shbi)
    TextView shbi;
    @BindView(R.id.shdou)
    TextView shdou;
    @BindView(R.id.dz)
    CheckBox dz;
    @BindView(R.id.dz_num)
    TextView dzNum;
    @BindView(R.id.ll_view_dz)
    LinearLayout ll_view_dz;
    @BindView(R.id.skill)
    TextView skill;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shouye_bottom_title_follow)
    CheckBox shouyeBottomTitleFollow;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;

    /**
     * Listing id from the "fuwu" extra; it is compared with each returned entry through
     * Integer.parseInt, so it must be a numeric string, and it is also sent to the like and order
     * endpoints.
     */
    String id = "";
    @BindView(R.id.shouye_bottom_title_tuiguang)
    TextView shouyeBottomTitleTuiguang;
    @BindView(R.id.shouye_bottom_title_sqjd)
    TextView shouyeBottomTitleSqjd;
    @BindView(R.id.shouye_bottom_title_money)
    ImageView shouyeBottomTitleMoney;
    @BindView(R.id.shouye_bottom_title_talk)
    ImageView shouyeBottomTitleTalk;

    /**
     * Gift catalogue; it starts empty and is replaced by getLiWu's response, so a gift popup
     * opened before that response arrives shows no gifts.
     */
    List<GsonLiWu.DataBean> liwulist = new ArrayList<>();
    @BindView(R.id.vip)
    TextView vip;
    /**
     * Gift quantity for the second gift popup; it is reset to 1 whenever a gift is picked, kept in
     * step with the num view by the minus and plus handlers, and sent by goPayLiWu.
     */
    int tgnum = 1;
    /**
     * Provider user id from the "fuwuman" extra; it is used as the chat target, the follow target
     * to_id, the gift recipient acceptUserId and the order's serveUserId.
     */
    String manid = "";
    LiWuAdapter adapter;
    /**
     * Balances written by getBiDou and 0 until its first successful response; liwuid is set to the
     * id of the gift picked last.
     */
    int shenghuobi, shenghuodou, liwuid;
    /**
     * Follow state: 0 until getFuwu sets 1 for followed or 2 otherwise; getFollow sends it as
     * "type" and flips it between 1 and 2 on success.
     */
    int followtype = 0;
    /**
     * Like state parsed from the entry's likeStatus; godz sends it as "status", flips it on
     * success, and getFuwu2 then overwrites it with the server's value.
     */
    int dztype = 0;
    private String targetId;
    /**
     * Provider username from getFuwu, used as the chat title; it stays null until that response
     * has been handled.
     */
    private String titleName;
    /**
     * Index of the banner page last reported by onPageSelected, used to choose which image a
     * banner click opens; it starts at 0, the first page.
     */
    private int selectItem = 0;

    @Override
    protected void init() {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        manid = getIntent().getStringExtra("fuwuman");
        id = getIntent().getStringExtra("fuwu");
        // The tuiguang button in the bottom bar is hidden on this screen.
        shouyeBottomTitleTuiguang.setVisibility(View.GONE);

        Log.d(TAG, "init: " + lat + lng + "        " + manid);

        getFuwu();
        getLiWu();
        getBiDou();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_man;
    }

    @OnClick({R.id.shouye_bottom_title_sqjd, R.id.shouye_bottom_title_money, R.id.shouye_bottom_title_follow, R.id.shouye_bottom_title_talk, R.id.dz, R.id.ll_view_dz})
    public void onClick(View view) {
        switch (view.getId()) {
            // The like checkbox and its surrounding row send the same request with the current
            // dztype as a string; the checkbox's final checked state is set in godz's callback,
            // not here.
            case R.id.dz:
                godz(id, "" + dztype);
                break;
            case R.id.ll_view_dz:
                godz(id, "" + dztype);
                break;
            // The follow checkbox toggles itself on click, and getFollow only updates followtype
            // after the server answers.
            case R.id.shouye_bottom_title_follow:
                getFollow();
                break;
            case R.id.shouye_bottom_title_money:
                // First gift popup: a four-column grid of gifts; picking one closes it and opens a
                // second popup for choosing the quantity and confirming.
                View popView = getLayoutInflater().inflate(R.layout.pop_songliwu, null);
                PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                // Anchored at the bottom of the window through the banner view; backgroundAlpha
                // fades the activity behind it, and the dismiss listener registered below restores
                // full opacity.
                pw.showAtLocation(banner, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
                RecyclerView recyclerview = popView.findViewById(R.id.recyclerview);
                recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
                // A new LiWuAdapter is built every time the popup opens, so the adapter field
                // always refers to the grid of the most recent popup and its liwulist at that
                // moment.
                recyclerview.setAdapter(adapter = new LiWuAdapter(liwulist, this));

                adapter.setOnItemClickListener(new LiWuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Dismissing the first popup runs its dismiss listener, which sets alpha
                        // back to 1, so the window is faded again right after for the second
                        // popup.
                        pw.dismiss();
                        //设置popupwindow背景透明度
                        backgroundAlpha(0.5f);

                        // The second popup shows the picked gift's picture, its price with the
                        // coin unit and the user's current coin balance.
                        View popView = getLayoutInflater().inflate(R.layout.pop_songliwu2, null);
                        tgnum = 1;
                        // This local pw is the second popup, and the handlers below that dismiss
                        // or watch pw refer to it, not to the first popup.
                        PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                        pw.setFocusable(true);
                        pw.showAtLocation(banner, Gravity.BOTTOM, 0, 0);

                        ImageView image = popView.findViewById(R.id.image);
                        Glide.with(ServiceManActivity.this).
                                load(liwulist.get(position).getPicture()).
                                transform(new GlideRoundTransform(ServiceManActivity.this)).into(image);
                        TextView name = popView.findViewById(R.id.name);
                        name.setText(liwulist.get(position).getName());
                        // The second setText replaces the first, so this view ends up showing the
                        // price followed by the coin unit.
                        name.setText(liwulist.get(position).getPrice() + "生活币");
                        TextView shenghuobi2 = popView.findViewById(R.id.shenghuobi);
                        // Balance as of the last getBiDou response; it shows 0 if that response
                        // has not arrived yet.
                        shenghuobi2.setText(shenghuobi + "个");
                        TextView jian = popView.findViewById(R.id.jian);
                        TextView jia = popView.findViewById(R.id.jia);
                        TextView num = popView.findViewById(R.id.num);
                        jian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The count is read back from the num view, so the displayed text
                                // is the source of truth; it never goes below 1, for example "3"
                                // becomes 2 while "1" stays 1.
                                tgnum = Integer.parseInt(num.getText().toString());
                                if (tgnum > 1) {
                                    tgnum = tgnum - 1;
                                }
                                num.setText(tgnum + "");
                            }
                        });
                        jia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Increments the count with no upper bound, for example "5"
                                // becomes 6; any limit against the balance is left to the server.
                                tgnum = Integer.parseInt(num.getText().toString());
                                tgnum = tgnum + 1;
                                num.setText(tgnum + "");
                            }
                        });
                        liwuid = liwulist.get(position).getId();
                        Button yes = popView.findViewById(R.id.yes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the picked gift's id and the current tgnum, then closes
                                // the popup at once; the outcome is reported only by goPayLiWu's
                                // toast.
                                goPayLiWu(liwulist.get(position).getId()+"",String.valueOf(tgnum));
                                pw.dismiss();
                            }
                        });
                        //设置popupwindow背景透明度
                        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                });
                //设置popupwindow背景透明度
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.shouye_bottom_title_sqjd:
                // Order popup: shows the listing's coin and bean price together with the user's
                // balances, and takes a payment code to place the order.
                View popView2 = getLayoutInflater().inflate(R.layout.pop_pushmoney, null);
                PopupWindow pw2 = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                pw2.setFocusable(true);
                pw2.showAtLocation(banner, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
                pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                // The back icon only closes the popup, and closing it triggers the opacity reset
                // above.
                ImageView back = popView2.findViewById(R.id.back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw2.dismiss();
                    }
                });
                TextView textshenghuobi = popView2.findViewById(R.id.shenghuobi);
                TextView textshenghuodou = popView2.findViewById(R.id.shenghuodou);
                // Copies the price text that getFuwu wrote into shbi and shdou; before that
                // response arrives, the layout's own text is copied.
                textshenghuobi.setText(shbi.getText().toString());
                textshenghuodou.setText(shdou.getText().toString());

                EditText zhifu = popView2.findViewById(R.id.ed_zhifu);
                TextView shengyubi = popView2.findViewById(R.id.shengyubi);
                TextView shengyudou = popView2.findViewById(R.id.shengyudou);
                // Balances as of the last getBiDou response, shown as remaining coins and beans.
                shengyubi.setText("剩余生活币：" + shenghuobi + "个");
                shengyudou.setText("剩余生活豆：" + shenghuodou + "个");

                Button yes2 = popView2.findViewById(R.id.yes);
                yes2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the entered payment code exactly as typed along with the listing
                        // id and provider id; the popup closes without waiting, and goPayFuWu's
                        // callback handles every outcome.
                        goPayFuWu(zhifu.getText().toString(),id,manid);
                        pw2.dismiss();
                    }
                });
                break;
            case R.id.shouye_bottom_title_talk:
                // Opens a chat with the provider using titleName as the title and the logged-in
                // user's id; titleName is null if getFuwu has not returned yet.
                SendChartUtils.sendChart(mContext, manid, titleName, 1, "" + GsonLogin.DataBean.getUserID());
                break;
        }
    }

    /**
     * Posts the current like status for a listing; on code "200" it flips dztype and the checkbox,
     * then calls getFuwu2 to reload the like count and status from the server. Any other code is
     * only logged, so the checkbox keeps whatever state the click gave it.
     */
    private void godz(String id, String likeStatus) {
        OkGo.<String>post(HttpNet.host + "/SerServe/updateServeLike")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("status", likeStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        // The code is compared as text, so a numeric 200 and a string "200" in the
                        // JSON both match after toString.
                        String code = jsonObject.get("code").toString();
                        if (code.equals("200")) {
                            // Example: with dztype 1 the request sends "1", and on success the box
                            // is unchecked and dztype becomes 2; any other value, including the
                            // initial 0, leads to checked and 1.
                            if (dztype == 1) {
                                dz.setChecked(false);
                                dztype = 2;
                            } else {
                                dz.setChecked(true);
                                dztype = 1;
                            }
                            // The reloaded response overwrites dztype, so the value the next click
                            // sends comes from the server rather than from the local flip.
                            getFuwu2();
                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                        }
                    }
                });
    }

    //设置popupwindow背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Repeats getFuwu's request but only refreshes dztype and the like count for the matching
     * entry; it runs after each successful like toggle.
     */
    private void getFuwu2() {
        OkGo.<String>post(HttpNet.host + "/SerServe/findNearbyServeUser")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFuWuMan gsonNearFuWu = JSON.parseObject(body, GsonFuWuMan.class);
                        if (gsonNearFuWu.getCode() == 200) {
                            for (int i = 0; i < gsonNearFuWu.getData().size(); i++) {
                                // Every entry is checked with no early exit, so if several share
                                // the id the last one wins, and if none match nothing changes.
                                if (gsonNearFuWu.getData().get(i).getId() == Integer.parseInt(id)) {
                                    dztype = Integer.parseInt(gsonNearFuWu.getData().get(i).getLikeStatus());
                                    dzNum.setText(gsonNearFuWu.getData().get(i).getLike_count() + "");
                                }
                            }
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonNearFuWu.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the nearby listings for lat and lng and fills the banner and every profile view from
     * the entry whose id equals this page's id. Non-200 codes show the server message. When the
     * listing is not among the returned entries, the page keeps its layout defaults.
     */
    private void getFuwu() {
        OkGo.<String>post(HttpNet.host + "/SerServe/findNearbyServeUser")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFuWuMan gsonNearFuWu = JSON.parseObject(body, GsonFuWuMan.class);
                        if (gsonNearFuWu.getCode() == 200) {
                            for (int i = 0; i < gsonNearFuWu.getData().size(); i++) {
                                if (gsonNearFuWu.getData().get(i).getId() == Integer.parseInt(id)) {
                                    Log.d(TAG, "fuwu  "+gsonNearFuWu.getData().get(i).getFollowStatus());
                                    // img_list is a comma-separated list of image URLs, for
                                    // example "a.jpg,b.jpg" gives two banner pages, while an empty
                                    // string gives one empty item.
                                    String[] split = gsonNearFuWu.getData().get(i).getImg_list().split(",");
                                    // This local list is captured by the banner click listener
                                    // below, so clicks keep using the images of this response.
                                    List<Object> list = new ArrayList<>();
                                    list.clear();
                                    for (int i1 = 0; i1 < split.length; i1++) {
                                        Log.d(TAG, "length     " + split.length);
                                        list.add(split[i1]);
                                    }

                                    // Loads pages with Glide, changes page every 3500 ms, centres
                                    // the indicator and starts the auto-play.
                                    banner.setImageLoader(new GlideImageLoader());
                                    banner.setImages(list);
                                    banner.setDelayTime(3500);
                                    banner.setBannerAnimation(Transformer.Default);
                                    banner.setIndicatorGravity(BannerConfig.CENTER).start();

                                    // Only the selected page index is recorded, and the banner
                                    // click handler uses it.
                                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            selectItem = position;
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });


                                    banner.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Opens the image of the page last selected;
                                            // selectItem is a position in list, which holds one
                                            // URL per page.
                                            ImageShowActivity.froward(mContext, (String) list.get(selectItem));
                                        }
                                    });
                                    title.setText(gsonNearFuWu.getData().get(i).getTitle());
                                    // The listing's coin and bean price, later copied into the
                                    // order popup.
                                    shbi.setText(gsonNearFuWu.getData().get(i).getLife_bi() + "");
                                    shdou.setText(gsonNearFuWu.getData().get(i).getLife_dou() + "");
                                    skill.setText(gsonNearFuWu.getData().get(i).getSkill_list());
                                    // likeStatus is a string, so "1" means liked; the parseInt
                                    // below also requires it to be numeric.
                                    if (gsonNearFuWu.getData().get(i).getLikeStatus().equals("1")) {
                                        dz.setChecked(true);
                                    } else {
                                        dz.setChecked(false);
                                    }
                                    // Any followStatus other than 1 is stored as 2, so the follow
                                    // request sends either 1 or 2 after this point.
                                    if (gsonNearFuWu.getData().get(i).getFollowStatus() == 1) {
                                        followtype = 1;
                                        shouyeBottomTitleFollow.setChecked(true);
                                    } else {
                                        followtype = 2;
                                        shouyeBottomTitleFollow.setChecked(false);
                                    }
                                    dztype = Integer.parseInt(gsonNearFuWu.getData().get(i).getLikeStatus());
                                    dzNum.setText(gsonNearFuWu.getData().get(i).getLike_count() + "");
                                    titleName = gsonNearFuWu.getData().get(i).getSys_user_username();
                                    String s = gsonNearFuWu.getData().get(i).getAvatar();
                                    // The avatar is drawn with a circle crop, and a click opens
                                    // the uncropped image through the captured URL s.
                                    Glide.with(ServiceManActivity.this).load(s).transform(new GlideCircleTransform(ServiceManActivity.this)).into(head);
                                    head.setOnClickListener(view -> {
                                        ImageShowActivity.froward(mContext, s);
                                    });
                                    name.setText(gsonNearFuWu.getData().get(i).getSys_user_username());

                                    // A sex value of 1 shows the male label and any other value
                                    // shows the female label.
                                    if (gsonNearFuWu.getData().get(i).getSex() == 1) {
                                        sex.setText("性别：男");
                                    } else {
                                        sex.setText("性别：女");
                                    }
                                    // Education codes 1 to 5 map to labels from high school up to
                                    // doctorate, while any other code leaves the view's text
                                    // unchanged.
                                    if (gsonNearFuWu.getData().get(i).getEducation() == 1) {
                                        xueli.setText("学历：高中");
                                    } else if (gsonNearFuWu.getData().get(i).getEducation() == 2) {
                                        xueli.setText("学历：大专");
                                    } else if (gsonNearFuWu.getData().get(i).getEducation() == 3) {
                                        xueli.setText("学历：本科");
                                    } else if (gsonNearFuWu.getData().get(i).getEducation() == 4) {
                                        xueli.setText("学历：研究生");
                                    } else if (gsonNearFuWu.getData().get(i).getEducation() == 5) {
                                        xueli.setText("学历：博士");
                                    }
                                    shengao.setText("身高：" + gsonNearFuWu.getData().get(i).getHeight());
                                    age.setText("年龄：" + gsonNearFuWu.getData().get(i).getAge());
                                    beizhu.setText(gsonNearFuWu.getData().get(i).getRemark());
                                    // ifVIP is compared as the string "1"; anything else shows the
                                    // non-VIP label.
                                    if (gsonNearFuWu.getData().get(i).getIfVIP().equals("1")) {
                                        vip.setText("VIP");
                                    } else {
                                        vip.setText("非VIP");
                                    }
                                    address.setText(gsonNearFuWu.getData().get(i).getProvince() + gsonNearFuWu.getData().get(i).getCity() + gsonNearFuWu.getData().get(i).getArea() + gsonNearFuWu.getData().get(i).getUserAddress());
                                    // The distance arrives as a string and must parse as an
                                    // integer before CommonUtils.mToKm formats it.
                                    distance.setText(CommonUtils.mToKm(Integer.parseInt(gsonNearFuWu.getData().get(i).getDistance())));

                                }
                            }
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonNearFuWu.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts to_id and the current followtype; on code 200 it flips followtype between 1 and 2 so
     * the next click sends the opposite value. The server message is toasted in both branches, and
     * the checkbox is never set here.
     */
    private void getFollow() {
        OkGo.<String>post(HttpNet.host + "/SysUserFollow/userFollowUniversal")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("to_id", manid)
                .params("type", followtype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFollow gsonFollow = JSON.parseObject(body, GsonFollow.class);
                        if (gsonFollow.getCode() == 200) {
                            // Example: with followtype 2 the request sends 2, and on success
                            // followtype becomes 1; the initial 0 also becomes 1.
                            if (followtype == 1) {
                                followtype = 2;
                            } else {
                                followtype = 1;

                            }
                            ToastUtils.s(ServiceManActivity.this, gsonFollow.getMsg());
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonFollow.getMsg());
                        }
                    }
                });
    }

    /**
     * Replaces the liwulist reference with the server's list on success; only gift popups opened
     * afterwards are built from the new list.
     */
    private void getLiWu() {
        OkGo.<String>post(HttpNet.host + "/SysGift/findGiftList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonLiWu gsonLiWu = JSON.parseObject(body, GsonLiWu.class);
                        if (gsonLiWu.getCode() == 200) {
                            liwulist = gsonLiWu.getData();
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonLiWu.getMsg());
                        }
                    }
                });

    }

    /**
     * Loads the user's coin and bean balances; it runs in init and again after a gift is sent, and
     * popups read the values only when they are built.
     */
    private void getBiDou() {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonBiDou gsonBiDou = JSON.parseObject(body, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            shenghuobi = gsonBiDou.getData().getBi();
                            shenghuodou = gsonBiDou.getData().getDou();
                            Log.d(TAG, "getbidou" + shenghuobi + "      " + shenghuodou);
                        } else {

                            ToastUtils.s(ServiceManActivity.this, gsonBiDou.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a gift to the provider. Here the parameter id is the gift id, which shadows the
     * listing id field; both strings must be numeric because they are parsed to int. On code 200
     * it reloads the balances so the next popup shows the reduced amounts.
     */
    private void goPayLiWu(String id, String giftNum) {
        OkGo.<String>post(HttpNet.host + "/SysGift/giveAsAPresent")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("acceptUserId", manid)
                .params("giftId", Integer.parseInt(id))
                .params("quantity", Integer.parseInt(giftNum))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonBiDou gsonBiDou = JSON.parseObject(body, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            Log.d(TAG, "pay "+manid +"        "+id+ "    "+giftNum);
                            getBiDou();
                            ToastUtils.s(ServiceManActivity.this, gsonBiDou.getMsg());
                        } else {
                            Log.d(TAG, "pay "+manid +"        "+id+ "    "+giftNum);
                            ToastUtils.s(ServiceManActivity.this, gsonBiDou.getMsg());
                        }
                    }
                });
    }

    /**
     * Places the order with the entered payment code. Code 200 shows the success dialog activity,
     * and code 510 opens real-name verification. Other codes are matched on the exact message
     * text: payment code not set opens PayPWDialog for request 789, deposit not paid opens it for
     * request 7890, and insufficient balance opens NoMoneyDialog. Every branch except 510 toasts
     * the message.
     */
    private void goPayFuWu(String paymentCode, String id,String serveUserId) {
        OkGo.<String>post(HttpNet.host + "/SerServe/servePlaceAnOrder")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("code", paymentCode)
                .params("id", id)
                .params("serveUserId", serveUserId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        // The response is parsed with GsonBiDou only to read its code and message.
                        GsonBiDou gsonBiDou = JSON.parseObject(body, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            ToastUtils.s(ServiceManActivity.this, gsonBiDou.getMsg());
                            startActivity(new Intent(ServiceManActivity.this, SubmitSuccessDialog.class));
                        } else if (gsonBiDou.getCode() == 510) {
                            Intent intent = new Intent(ServiceManActivity.this, ShiMingRenZhengActivity.class);
                            startActivity(intent);
                        } else {
                            // These checks are independent ifs, but since the message equals at
                            // most one of the strings, at most one dialog opens; an unmatched
                            // message only produces the toast.
                            if (gsonBiDou.getMsg().equals("您尚未设置支付密码")) {
                                Intent intent = new Intent(ServiceManActivity.this, PayPWDialog.class);
                                startActivityForResult(intent, 789);
                            }
                            if (gsonBiDou.getMsg().equals("您尚未缴纳保证金")) {
                                Intent intent = new Intent(ServiceManActivity.this, PayPWDialog.class);
                                startActivityForResult(intent, 7890);
                            }
                            if (gsonBiDou.getMsg().equals("余额不足")) {
                                startActivity(new Intent(ServiceManActivity.this, NoMoneyDialog.class));
                            }
                            ToastUtils.s(ServiceManActivity.this, gsonBiDou.getMsg());
                        }
                    }
                });
    }

    /**
     * Reacts only to resultCode 9999. Request 789 opens a popup for setting the payment code, and
     * request 7890 opens one for paying the deposit; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9999 && requestCode == 789) {
            View popView2 = getLayoutInflater().inflate(R.layout.shouyedetail_pay2_pop, null);
            PopupWindow pw2 = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
            pw2.setFocusable(true);
            pw2.showAtLocation(banner, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // Both fields must hold the same text before the code is sent; two empty fields count
            // as matching.
            EditText newpass = popView2.findViewById(R.id.newpass);
            EditText newpass2 = popView2.findViewById(R.id.newpass2);
            Button yes2 = popView2.findViewById(R.id.yes);
            yes2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a mismatch the popup stays open with a toast, so the user can correct
                    // either field.
                    if (newpass.getText().toString().equals(newpass2.getText().toString())) {
                        gopay2(newpass.getText().toString());
                        pw2.dismiss();
                    } else {
                        ToastUtils.s(ServiceManActivity.this, "两次密码不一致");
                    }

                }
            });
        }
        if (resultCode == 9999 && requestCode == 7890) {
            // Deposit popup: shows the deposit amount and the balances, and takes a payment code.
            View popView2 = getLayoutInflater().inflate(R.layout.pop_pushmoney2, null);
            PopupWindow pw2 = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
            pw2.setFocusable(true);
            pw2.showAtLocation(banner, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            ImageView back = popView2.findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pw2.dismiss();
                }
            });
            TextView textshenghuobi = popView2.findViewById(R.id.shenghuobi);
            // The amount is read from GsonDuiGong.DataBean's static getter, so it shows whatever
            // that holds when this popup opens.
            textshenghuobi.setText(GsonDuiGong.DataBean.getOrder_cash_pledge_bi());

            EditText zhifu = popView2.findViewById(R.id.ed_zhifu);
            TextView shengyubi = popView2.findViewById(R.id.shengyubi);
            TextView shengyudou = popView2.findViewById(R.id.shengyudou);
            // Balances as of the last getBiDou response.
            shengyubi.setText("剩余生活币：" + shenghuobi + "个");
            shengyudou.setText("剩余生活豆：" + shenghuodou + "个");

            Button yes2 = popView2.findViewById(R.id.yes);
            yes2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the entered code and closes the popup at once; goPayBaoZheng only
                    // toasts the result.
                    goPayBaoZheng(zhifu.getText().toString());
                    pw2.dismiss();
                }
            });
        }
    }

    /**
     * Posts the new payment code and toasts the server message in both branches; it does not retry
     * the order, so the user has to confirm the order again.
     */
    private void gopay2(String newpass) {
        OkGo.<String>post(HttpNet.host + "/SysUser/userPaymentCode")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("paymentCode", newpass)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(body, GsonShangDetail.class);
                        if (gsonShangDetail.getCode() == 200) {
                            ToastUtils.s(ServiceManActivity.this, gsonShangDetail.getMsg());
                            Log.d(TAG, gsonShangDetail.getMsg());
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonShangDetail.getMsg());
                            Log.d(TAG, gsonShangDetail.getMsg());

                        }
                    }
                });
    }

    /**
     * Pays the deposit using the given payment code and only reports the server message; balances
     * are not reloaded here.
     */
    private void goPayBaoZheng(String paymentCode) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/userHandOverDeposit")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("paymentCode", paymentCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonShangDetail gsonShangDetail = JSON.parseObject(body, GsonShangDetail.class);
                        if (gsonShangDetail.getCode() == 200) {
                            ToastUtils.s(ServiceManActivity.this, gsonShangDetail.getMsg());
                            Log.d(TAG, gsonShangDetail.getMsg());
                        } else {
                            ToastUtils.s(ServiceManActivity.this, gsonShangDetail.getMsg());
                            Log.d(TAG, gsonShangDetail.getMsg());

                        }
                    }
                });
    }

}
