/*
 * Shows another user's profile and their demand list, and lets the current user follow or unfollow
 * them, send paid gifts, or open a chat with them. init starts four independent OkGo requests
 * tagged with this activity, and each callback fills fields or views only when the response code
 * is 200. Gifts go through two popups: a grid built from liwulist, then a quantity picker whose
 * confirm button calls goPayLiWu, which on success sends a RongIM custom message and reloads the
 * balances. The callbacks and click handlers share followtype, tgnum, liwuBean, shenghuobi and
 * username, so later actions use whatever the most recent responses left in them.
 */
package com.obtarel.doorservice.view.activity.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.DetailAdapter;
import com.obtarel.doorservice.adapter.LiWuAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonFollow;
import com.obtarel.doorservice.bean.GsonLiWu;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonManDetail2;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.GsonPerson3;
import com.obtarel.doorservice.bean.IntString3;
import com.obtarel.doorservice.bean.RCDTestMessage;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideCircleTransform;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen opened through froward; the two ids it receives address different things, as
 * described on the fields below.
 */
public class ManDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.skill)
    TextView skill;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.shouye_bottom_title_money)
    ImageView shouyeBottomTitleMoney;
    @BindView(R.id.shouye_bottom_title_talk)
    ImageView shouyeBottomTitleTalk;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.follow)
    CheckBox follow;
    private static final String TAG = "ManDetailActivity";
    /**
     * Gift catalogue for the popup grid; getLiWu replaces the whole reference, so a popup opened
     * before that response arrives shows the initial empty list.
     */
    List<GsonLiWu.DataBean> liwulist = new ArrayList<>();
    /**
     * Gift picked in the grid, read later by goPayLiWu's success callback to build the chat
     * message, so it must be set before the confirm button can be pressed.
     */
    GsonLiWu.DataBean liwuBean;
    /**
     * Id passed as "createUser"; used for the demand list and as the gift's acceptUserId, while
     * serverId is used for the profile, follow, chat and message target.
     */
    String id = "";
    String serverId = "";
    /**
     * Passed through unchanged to SendChartUtils when a chat is opened.
     */
    int from = 0;
    int liwuid;
    /**
     * Quantity shown in the second popup; reset to 1 each time a gift is picked and kept at 1 or
     * more by the minus button.
     */
    int tgnum = 1;
    /**
     * 0 until the profile loads, then 1 when the user is already followed and 2 when not; sent as
     * "type" to the follow endpoint and flipped after each successful call.
     */
    int followtype = 0;
    DetailAdapter adapter2;
    /**
     * Balances from getBiDou; shenghuobi is shown in the quantity popup and stays 0 until the
     * first response arrives.
     */
    int shenghuobi, shenghuodou;
    /**
     * Display name from the profile response; empty until getFuJinMan succeeds, and used as the
     * chat title and as the gift message's extra.
     */
    String username = "";

    /**
     * Packs the three values under the keys that init reads back, so the key strings here and in
     * init must stay identical.
     */
    public static void froward(Context context, int from, String createId, String serverId) {
        Intent intent = new Intent(context, ManDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("createUser", createId);
        bundle.putString("serverId", serverId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mandetail;
    }

    @Override
    protected void init() {
        getLiWu();
        getBiDou();
        Bundle extras = getIntent().getExtras();
        this.from = extras.getInt("from");
        this.id = extras.getString("createUser");
        this.serverId = extras.getString("serverId");
        Log.d(TAG, "init: " + id);

        // Fills the header views from the profile, so it needs serverId from the extras.
        getFuJinMan(serverId);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // adapter2 must exist before getXuQiu's callback calls setData on it.
        adapter2 = new DetailAdapter(this);
        recyclerview.setAdapter(adapter2);

        getXuQiu(id);
        tvTitle.setText("详情");
    }

    @OnClick({R.id.shouye_bottom_title_money, R.id.shouye_bottom_title_talk, R.id.img_back, R.id.follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.shouye_bottom_title_money:
                // First popup: a grid of gifts anchored to the bottom of the screen.
                View view1 = getLayoutInflater().inflate(R.layout.pop_songliwu, null);
                PopupWindow pw = new PopupWindow(view1,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                // Dims the window while the popup is open; each dismiss listener restores full
                // opacity.
                backgroundAlpha(0.5f);
                RecyclerView listView = view1.findViewById(R.id.recyclerview);
                listView.setLayoutManager(new GridLayoutManager(this, 4));
                // The adapter is built from liwulist as it stands at click time, not when the list
                // later changes.
                adapter = new LiWuAdapter(liwulist, this);
                listView.setAdapter(adapter);
                adapter.setOnItemClickListener(new LiWuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view1, int position) {
                        // Dismissing pw fires its own listener, which resets the alpha to 1, so
                        // the next line dims the window again for the second popup.
                        pw.dismiss();
                        backgroundAlpha(0.5f);
                        View view2 = getLayoutInflater().inflate(R.layout.pop_songliwu2, null);
                        tgnum = 1;
                        PopupWindow pw2 = new PopupWindow(view2,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                        pw2.setFocusable(true);
                        pw2.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                        ImageView image = view2.findViewById(R.id.image);
                        Glide.with(ManDetailActivity.this)
                                .load(liwulist.get(position).getPicture())
                                .transform(new GlideRoundTransform(ManDetailActivity.this))
                                .into(image);
                        TextView name = view2.findViewById(R.id.name);
                        name.setText(liwulist.get(position).getName());
                        ((TextView) view2.findViewById(R.id.price)).setText(liwulist.get(position).getPrice() + "生活币");
                        TextView shenghuobi1 = view2.findViewById(R.id.shenghuobi);
                        // Shows the balance from the last getBiDou response, not a live value.
                        shenghuobi1.setText(shenghuobi + "个");
                        TextView jian = view2.findViewById(R.id.jian);
                        TextView jia = view2.findViewById(R.id.jia);
                        TextView num = view2.findViewById(R.id.num);
                        jian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The count is read back from the text view, so the displayed
                                // number is the source of truth; for example 3 becomes 2, and 1
                                // stays 1.
                                tgnum = Integer.parseInt(num.getText().toString());
                                if (tgnum > 1) {
                                    tgnum--;
                                }
                                num.setText("" + tgnum);
                            }
                        });
                        jia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Increment has no upper bound; the server decides whether the
                                // balance covers the quantity.
                                tgnum = Integer.parseInt(num.getText().toString());
                                tgnum++;
                                num.setText("" + tgnum);
                            }
                        });
                        liwuid = liwulist.get(position).getId();
                        liwuBean = liwulist.get(position);
                        Button yes = view2.findViewById(R.id.yes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Id and quantity are sent as strings and parsed back to ints in
                                // goPayLiWu.
                                goPayLiWu(liwulist.get(position).getId() + "", tgnum + "");
                                pw2.dismiss();
                            }
                        });
                        // Restores opacity however the quantity popup closes, including after
                        // confirm.
                        pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                });
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;
            case R.id.shouye_bottom_title_talk:
                // Opens a chat with serverId, using the profile name loaded so far (empty if the
                // profile hasn't arrived).
                SendChartUtils.sendChart(mContext, serverId, username, from, GsonLogin.DataBean.getUserID() + "");
                break;
            case R.id.follow:
                // The CheckBox has already toggled by the time this runs; getFollow reverts it if
                // the request fails.
                getFollow();
                break;
        }
    }

    LiWuAdapter adapter;

    /**
     * On code 200 replaces liwulist with the server list; otherwise shows the server's message as
     * a toast.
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
                            ToastUtils.s(ManDetailActivity.this, gsonLiWu.getMsg());
                        }
                    }
                });
    }

    /**
     * Changes the opacity of the whole activity window: 0.5 dims it behind a popup, 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    /**
     * Sends the current followtype with serverId. On success, 1 becomes 2 with the label "关注用户" in
     * red, and any other value (2, or 0 before the profile loads) becomes 1 with the label "取消关注".
     */
    private void getFollow() {
        OkGo.<String>post(HttpNet.host + "/SysUserFollow/userFollowUniversal")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("to_id", serverId)
                .params("type", followtype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFollow gsonFollow = JSON.parseObject(body, GsonFollow.class);
                        if (gsonFollow.getCode() == 200) {
                            if (followtype == 1) {
                                followtype = 2;
                                followText.setText("关注用户");
                                followText.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                followtype = 1;
                                followText.setText("取消关注");
                            }
                        } else {
                            // request failed: undo the checkbox toggle
                            if ((follow.isChecked())) {
                                follow.setChecked(false);
                            } else {
                                follow.setChecked(true);
                            }
                            ToastUtils.s(ManDetailActivity.this, gsonFollow.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the gift for the "createUser" id. Responses other than 200 are ignored without any
     * message to the user.
     */
    private void goPayLiWu(String id1, String num) {
        OkGo.<String>post(HttpNet.host + "/SysGift/giveAsAPresent")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("acceptUserId", id)
                .params("giftId", Integer.parseInt(id1))
                .params("quantity", Integer.parseInt(num))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonBiDou gsonBiDou = JSON.parseObject(body, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            // Uses liwuBean and tgnum as they are when the response arrives, then
                            // reloads the balances so the next popup shows the new amount.
                            sendGiftMessage(liwuBean);
                            getBiDou();
                        }
                    }
                });
    }

    /**
     * Stores both balance kinds from the response; on any code other than 200 the previous values
     * remain.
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
                        }
                    }
                });
    }

    GsonPerson3 allResult;

    /**
     * The parameter shadows the field of the same name; init passes that field in.
     */
    private void getFuJinMan(String serverId) {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserPersonalDetails")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("userId", serverId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        // Kept in a field because the avatar click handler below reads the avatar
                        // later.
                        allResult = JSON.parseObject(body, GsonPerson3.class);
                        if (allResult.getCode() == 200) {
                            // With no data, the views keep their layout defaults and followtype
                            // stays 0.
                            if (allResult.getData() == null) {
                                return;
                            }
                            name.setText(allResult.getData().getUsername());
                            // Only 1 is treated as male; any other value shows female.
                            if (allResult.getData().getSex() == 1) {
                                sex.setText("性别：男");
                            } else {
                                sex.setText("性别：女");
                            }
                            age.setText("年龄：" + allResult.getData().getAge() + "岁");
                            height.setText("身高：" + allResult.getData().getHeight() + "cm");
                            Glide.with(ManDetailActivity.this)
                                    .load(allResult.getData().getAvatar())
                                    .transform(new GlideCircleTransform(ManDetailActivity.this))
                                    .into(head);
                            head.setOnClickListener(view -> ImageShowActivity.froward(mContext, allResult.getData().getAvatar()));
                            // 学历：1 高中 2 大专 3 本科 4 研究生及以上
                            String xue = allResult.getData().getEducation() == 1 ? "高中" : (allResult.getData().getEducation() == 2 ? "大专" :
                                    (allResult.getData().getEducation() == 3 ? "本科" : (allResult.getData().getEducation() == 4 ? "研究生及以上" : "")));
                            username = allResult.getData().getUsername();
                            xueli.setText("学历：" + xue);
                            // getIfVIP is compared as the string "1"; every other value shows
                            // non-VIP.
                            if (allResult.getData().getIfVIP().equals("1")) {
                                vip.setText("VIP");
                            } else vip.setText("非VIP");
                            if (allResult.getData().getSkill_list() == null) {
                                skill.setText("服务技能：");
                            } else skill.setText("服务技能：" + allResult.getData().getSkill_list());
                            // The address is shown only when both province and address are
                            // present; city and area are concatenated as returned.
                            if (allResult.getData().getProvince() == null || allResult.getData().getAddress() == null) {
                                address.setText("");
                            } else {
                                address.setText(allResult.getData().getProvince() + allResult.getData().getCity() +
                                        allResult.getData().getArea() + allResult.getData().getAddress());
                            }
                            // "1" means already followed: the box is checked and followtype
                            // becomes 1. Otherwise followtype is 2 and the box keeps its layout
                            // state.
                            if (allResult.getData().getIfAttention().equals("1")) {
                                follow.setChecked(true);
                                followtype = 1;
                                followText.setText("取消关注");
                                followText.setTextColor(getResources().getColor(R.color.red));
                            } else
                                followtype = 2;
                        } else {
                            LogUtil.e("");
                        }
                    }
                });
    }

    /**
     * Rows for adapter2; getXuQiu appends to this list, so each call adds to what is already
     * there.
     */
    List<IntString3> mList = new ArrayList<>();

    /**
     * Converts each demand into an IntString3 of 0, title, life_bi and life_dou as strings, then
     * hands the whole list to adapter2.
     */
    private void getXuQiu(String id) {
        OkGo.<String>post(HttpNet.host + "/SerDemand/myFollowFriendDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonManDetail2 gsonManDetail2 = JSON.parseObject(body, GsonManDetail2.class);
                        if (gsonManDetail2.getCode() == 200) {
                            for (int i = 0; i < gsonManDetail2.getData().size(); i++) {
                                IntString3 ser = new IntString3(0, gsonManDetail2.getData().get(i).getTitle(),
                                        gsonManDetail2.getData().get(i).getLife_bi() + "",
                                        gsonManDetail2.getData().get(i).getLife_dou() + "");
                                mList.add(ser);
                            }
                            adapter2.setData(mList);
                        }
                    }
                });
    }

    /**
     * Sends a private RongIM custom message to serverId describing the gift, after payment has
     * already succeeded on the server.
     */
    private void sendGiftMessage(GsonLiWu.DataBean gift) {
//        单聊   PRIVATE
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
//        接收者id
        String targetId = serverId;

        RCDTestMessage content = new RCDTestMessage();
        // extra carries the recipient's display name and name carries the sender's name from
        // GsonPerson2.
        content.setExtra(username);
        content.setName(GsonPerson2.DataBean.getUsername());
        content.setContent(gift.getName());
        // Total price is the unit price times the quantity, for example 10 × 3 gives "30".
        content.setPrice(gift.getPrice() * tgnum + "");
        content.setNumber(tgnum + "");
        content.setPicture(gift.getPicture());
        Message message = Message.obtain(targetId, type, content);
        // The two identical strings fill RongIM's push content and push data arguments.
        RongIM.getInstance().sendMessage(message, "自定义消息", "自定义消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Success or failure here refers only to delivering the chat message; the gift
                // itself was already charged by goPayLiWu.
                ToastUtils.show("赠送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtils.show("赠送失败");
            }
        });
    }
}
