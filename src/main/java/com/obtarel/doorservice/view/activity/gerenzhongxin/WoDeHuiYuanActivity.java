/*
 * Shows the signed-in user's VIP membership screen, lets them buy membership for themselves or
 * give it to someone they follow, and sets a payment password when the server reports none. init
 * starts four independent OkGo requests: the recharge plans, the user's progress and expiry, the
 * app config, and the follow list, and each callback fills its own part of the screen. A purchase
 * starts from the confirm popup, checks the payment password with the server, then calls one of
 * three top-up requests. Which request runs depends on the fields type, listid, shuliang and
 * friendid, which the click handlers and result callbacks set beforehand. Popups and the
 * activities started for a result share backgroundAlpha to dim the window and restore it.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.VIPAdapter;
import com.obtarel.doorservice.adapter.ZengSongHuiYuanAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonDuiGong;
import com.obtarel.doorservice.bean.GsonFollowList;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonShangDetail;
import com.obtarel.doorservice.bean.GsonVIP;
import com.obtarel.doorservice.entity.ZengSongHuiYuanEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.dialog.ZengSongDialog;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

//我的会员
public class WoDeHuiYuanActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled by goPerson: progress comes from getDouSuperior and max from getDouSubordinate of the
     * user record.
     */
    @BindView(R.id.progress_dengji_jindu)
    ProgressBar progressDengjiJindu;
    @BindView(R.id.tv_left_dengji)
    TextView tvLeftDengji;
    @BindView(R.id.tv_right_dengji)
    TextView tvRightDengji;
    /**
     * Lists the followed users built by getFollowList; tapping a row starts the gift flow.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_jiashuliang)
    TextView tvJiashuliang;
    /**
     * The layout's initial text must be a whole number, because init parses it into shuliang.
     */
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_jianshuliang)
    TextView tvJianshuliang;
    @BindView(R.id.btn_queding)
    Button btnQueding;
    @BindView(R.id.tv_chongzhihuiyuan)
    TextView tvChongzhihuiyuan;
    @BindView(R.id.tv_zongsonghuiyuan)
    TextView tvZongsonghuiyuan;
    /**
     * Three-column grid of recharge plans from goPerson2; also the anchor the purchase popup is
     * shown against.
     */
    @BindView(R.id.vip_recyclerview)
    RecyclerView vipRecyclerview;
    @BindView(R.id.img_zuanshi)
    ImageView imgZuanshi;
    @BindView(R.id.tv_huiyuan_youxiaoqi)
    TextView tvHuiyuanYouxiaoqi;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * vipLeft and vipRight are swapped by the two tab labels, so only one of them is visible at a
     * time.
     */
    @BindView(R.id.vip_left)
    LinearLayout vipLeft;
    @BindView(R.id.vip_right)
    LinearLayout vipRight;
    @BindView(R.id.frame_layout)
    RelativeLayout frameLayout;
    /**
     * Tapping the custom-quantity area clears any selected plan, so the counter quantity is what
     * gets bought.
     */
    @BindView(R.id.relative_zidingyi)
    RelativeLayout relativeZidingyi;


    private static final String TAG = "WoDeHuiYuanActivity";

    /**
     * Followed users turned into rows for the gift list; getFollowList appends to it on each
     * successful response.
     */
    private List<ZengSongHuiYuanEntity> list = new ArrayList();

    /**
     * Custom quantity for self-purchase; the minus button keeps it at 1 or more, and choosing a
     * plan at confirm time overwrites it with that plan's quantity.
     */
    int shuliang = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_hui_yuan;
    }

    /**
     * Reads the starting quantity before any request starts so that the counter buttons have a
     * value to change.
     */
    @Override
    protected void init() {
        shuliang = Integer.parseInt(tvShuliang.getText().toString().trim());
        goPerson2();

        tvTitle.setText("我的会员");

        // goPerson also runs after each successful self-purchase, which refreshes the progress bar
        // and expiry date.
        goPerson();
        getConfig();
        getFollowList();

    }

    /**
     * Plan grid adapter; it stays null until goPerson2 succeeds, which is why each refresh checks
     * it first.
     */
    VIPAdapter adapter;

    /**
     * One handler for all bound clicks; the counter, confirm and custom-area cases all read and
     * change the shared plan list mList and the fields type and shuliang.
     */
    @OnClick({R.id.img_back, R.id.tv_chongzhihuiyuan, R.id.tv_zongsonghuiyuan, R.id.tv_jiashuliang, R.id.tv_jianshuliang, R.id.btn_queding, R.id.relative_zidingyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            // Recharge tab: highlights its label and shows the self-purchase panel.
            case R.id.tv_chongzhihuiyuan:

                ChongZhiHuiYuan();

                vipLeft.setVisibility(View.VISIBLE);
                vipRight.setVisibility(View.GONE);
                break;

            // Gift tab: highlights its label and shows the panel with the followed-user list.
            case R.id.tv_zongsonghuiyuan:

                ZengSongHuiYuan();

                vipLeft.setVisibility(View.GONE);
                vipRight.setVisibility(View.VISIBLE);
                break;

            // Raising the quantity has no upper bound; it clears every plan's check mark so
            // confirm falls through to the custom-quantity purchase, type 2.
            case R.id.tv_jiashuliang:
                shuliang++;
                tvShuliang.setText("" + shuliang);

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                type = 2;
                if (adapter != null) adapter.notifyDataSetChanged();
                break;

            case R.id.tv_jianshuliang:
                // Lowering stops at 1; for example 1 stays 1, while 3 becomes 2. Plan selection is
                // cleared in both cases.
                if (shuliang > 1) {
                    shuliang--;
                    tvShuliang.setText("" + shuliang);
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                type = 2;
                if (adapter != null) adapter.notifyDataSetChanged();
                break;

            // Builds the payment popup, works out the amount shown and whether a plan or a custom
            // quantity will be bought, and sets type for goPanDuan.
            case R.id.btn_queding:

                // Dims the window while the popup is open; the dismiss listener below restores
                // full opacity, whether the popup closes through the close icon or the confirm
                // button.
                backgroundAlpha(0.5f);

                View v7 = getLayoutInflater().inflate(R.layout.vip_pay_pop, null);
                int w7 = ViewGroup.LayoutParams.MATCH_PARENT;
                int h7 = ViewGroup.LayoutParams.WRAP_CONTENT;
                boolean focusable2 = true;
                // Focusable, so the password field can take keyboard input.
                PopupWindow pw2 = new PopupWindow(v7, w7, h7, focusable2);
                pw2.setFocusable(true);
                pw2.showAtLocation(vipRecyclerview, Gravity.BOTTOM, 0, 0);
                pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                ImageView guanbi2 = v7.findViewById(R.id.guanbi);
                guanbi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw2.dismiss();
                    }
                });

                TextView money = v7.findViewById(R.id.money);

                // The custom price is the config's unit price times shuliang; for example a unit
                // price of "20" with shuliang 3 shows "60".
                String member_univalence = GsonDuiGong.DataBean.getMember_univalence();
                LogUtil.d("会员自定义单价=" + member_univalence);

                money.setText("" + shuliang * Integer.parseInt(member_univalence));
                // Defaults to a custom purchase; the loop then takes the first checked plan, if
                // any, and replaces the amount with that plan's money, prefixed with ￥.
                type = 2;
                for (int i = 0; i < mList.size(); i++) {

                    if (mList.get(i).isCheck()) {
                        money.setText("￥" + mList.get(i).getMoney());
                        // Copying the plan's quantity into shuliang and the counter keeps the
                        // screen in line with what will be bought; for example a plan with
                        // quantity 12 and money 99 shows "￥99", sets shuliang to 12 and makes type
                        // 1.
                        shuliang = mList.get(i).getQuantity();
                        // listid keeps the chosen plan's id for gobuy; with no plan checked it
                        // keeps any earlier value, which type 2 does not use.
                        listid = "" + mList.get(i).getId();
                        tvShuliang.setText("" + shuliang);
                        type = 1;

                        break;
                    }
                }

                EditText pass = v7.findViewById(R.id.paypw);

                Button yes = v7.findViewById(R.id.yes);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty password leaves the popup open and sends nothing.
                        if (!pass.getText().toString().equals("")) {
                            goPanDuan(pass.getText().toString(), listid);
                            pw2.dismiss();
                        }
                    }
                });

                break;

            // Unchecks every plan without changing type; confirm sets type again anyway.
            case R.id.relative_zidingyi:
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sets the activity window's alpha, from 0 to 1, to dim the screen behind popups; values
     * outside that range are ignored.
     */
    public void backgroundAlpha(float alpha) {//设置屏幕透明度

        if (alpha < 0 || alpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1 removes the dim flag, and any lower value adds it, so 0.5 dims and 1 fully
        // restores.
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);

    }

    /**
     * Recharge plans from the server; each entry's check flag marks the plan chosen in the grid,
     * and VIPAdapter gets this same list.
     */
    private List<GsonVIP.DataBean> mList = new ArrayList<>();

    /**
     * Loads the recharge plans and builds the grid; mList is replaced by the response list, so
     * earlier checks are discarded.
     */
    private void goPerson2() {
        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/findViPPayAFeeRuleList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gson = JSON.parseObject(body, GsonVIP.class);
                        if (gson.getCode() == 200) {
                            // Every check flag is reset to false so no plan starts selected.
                            mList = gson.getData();
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setCheck(false);
                            }

                            //把集合设置给适配器
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(WoDeHuiYuanActivity.this, 3);
                            // The adapter is created only here, after the data arrives, so the
                            // counter and custom-area handlers skip their refresh until then.
                            vipRecyclerview.setLayoutManager(gridLayoutManager);
                            adapter = new VIPAdapter(mList, WoDeHuiYuanActivity.this);
                            vipRecyclerview.setAdapter(adapter);

                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }

    /**
     * Checks the payment password with the server and, on code 200, starts the purchase that type
     * selects: 1 buys plan listid, 2 buys shuliang months for the user.
     */
    private void goPanDuan(String code, String listid) {
        if (code == null || code.equals("")) {
            ToastUtils.s(this, "支付密码不能为空");
        } else {
            OkGo.<String>post(HttpNet.host + "/SysUser/ifUserPaymentCode")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("code", code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            LogUtil.d(body);
                            GsonVIP gson = JSON.parseObject(body, GsonVIP.class);
                            // Restores the window before the purchase request, because the popup
                            // has already been dismissed.
                            if (gson.getCode() == 200) {
                                backgroundAlpha(1f);

                                if (type == 1) {
                                    gobuy(code, listid);
                                } else if (type == 2) {
                                    // The "1" passed as type goes to the server as the purchase
                                    // type for buying for yourself; the gift flow sends "2".
                                    gobuy2(code, String.valueOf(shuliang), "1");
                                }


                            } else {
                                ToastUtils.show(gson.getMsg());

                                // Only this exact server message opens the password-setting
                                // dialog; the result comes back through onActivityResult with
                                // request code 789.
                                if (gson.getMsg().equals("您尚未设置支付密码")) {
                                    Intent i = new Intent(WoDeHuiYuanActivity.this, PayPWDialog.class);
                                    startActivityForResult(i, 789);

                                }

                            }
                        }
                    });
        }
    }

    /**
     * Buys the recharge plan with the given id, paying with the payment password.
     */
    private void gobuy(String code, String listid) {

        LogUtil.d("id=" + listid);
        LogUtil.d("getTokenName=" + GsonLogin.DataBean.TokenBean.getTokenName());

        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/userTopUpRechargeListVIP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", listid)
                .params("password", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d("用户Vip 充值=" + body);
                        GsonVIP gson = JSON.parseObject(body, GsonVIP.class);
                        // On success it reloads the user's membership data; code 510 opens
                        // real-name verification; any other code shows the server message.
                        if (gson.getCode() == 200) {
                            ToastUtils.show("VIP 充值成功");
                            goPerson();
                        } else if (gson.getCode() == 510) {
                            startActivity(new Intent(WoDeHuiYuanActivity.this, ShiMingRenZhengActivity.class));
                        } else {
                            ToastUtils.show(gson.getMsg());
                        }

                    }
                });
    }

    /**
     * Buys shuliang units of membership for the signed-in user, sending their own user id as
     * friend_id; the shuliang and type parameters shadow the fields of the same name.
     */
    private void gobuy2(String code, String shuliang, String type) {

        int userID = GsonLogin.DataBean.getUserID();

        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/userTopUpRechargeVIP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("friend_id", userID)
                .params("password", code)
                .params("quantity", shuliang)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gson = JSON.parseObject(body, GsonVIP.class);
                        // Success only refreshes the membership data, with no toast; 510 leads to
                        // real-name verification, and other codes are only logged.
                        if (gson.getCode() == 200) {
                            goPerson();
                        } else if (gson.getCode() == 510) {
                            startActivity(new Intent(WoDeHuiYuanActivity.this, ShiMingRenZhengActivity.class));
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }
                });
    }

    /**
     * listid is the plan id for gobuy, type is the purchase mode chosen at confirm time (1 for a
     * plan, 2 for a custom quantity), and 0 means no confirm has happened yet.
     */
    String listid = "";
    int type = 0;

    /**
     * Gives membership to the followed user in friendid, using the same endpoint as gobuy2; the
     * only difference is the friend_id sent.
     */
    private void gobuy3(String code, String shuliang, String type) {
        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/userTopUpRechargeVIP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("friend_id", friendid)
                .params("password", code)
                .params("quantity", shuliang)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gson = JSON.parseObject(body, GsonVIP.class);
                        if (gson.getCode() == 200) {
                            ToastUtils.show("赠送成功");
                        } else if (gson.getCode() == 510) {
                            startActivity(new Intent(WoDeHuiYuanActivity.this, ShiMingRenZhengActivity.class));
                        } else {
                            ToastUtils.show("" + gson.getMsg());
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }

                    // Network or parse failures show a gift-failed toast instead of failing
                    // without notice.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("赠送失败");
                    }
                });
    }


    /**
     * Switches tab styling to the gift tab: the recharge label gets its plain icon, black text and
     * hidden underline, and the gift label gets its selected icon, green text and shown underline.
     */
    private void ZengSongHuiYuan() {

        Drawable left = getResources().getDrawable(R.drawable.icon_wd_czhy);
        // setCompoundDrawables needs explicit bounds, so each icon is given its own minimum size.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvChongzhihuiyuan.setCompoundDrawablePadding(3);
        tvChongzhihuiyuan.setCompoundDrawables(left, null, null, null);
        tvChongzhihuiyuan.setTextColor(getResources().getColor(R.color.black));
        view1.setVisibility(View.GONE);

        Drawable left2 = getResources().getDrawable(R.drawable.icon_wd_zshy_pre);
        left2.setBounds(0, 0, left2.getMinimumWidth(), left2.getMinimumHeight());
        tvZongsonghuiyuan.setCompoundDrawablePadding(3);
        tvZongsonghuiyuan.setCompoundDrawables(left2, null, null, null);
        tvZongsonghuiyuan.setTextColor(getResources().getColor(R.color.green));
        view2.setVisibility(View.VISIBLE);

    }

    /**
     * Mirror of ZengSongHuiYuan: the recharge tab is drawn as selected and the gift tab as plain.
     */
    private void ChongZhiHuiYuan() {
        Drawable left = getResources().getDrawable(R.drawable.icon_wd_zshy);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvZongsonghuiyuan.setCompoundDrawablePadding(3);
        tvZongsonghuiyuan.setCompoundDrawables(left, null, null, null);
        tvZongsonghuiyuan.setTextColor(getResources().getColor(R.color.black));
        view2.setVisibility(View.GONE);

        Drawable left2 = getResources().getDrawable(R.drawable.icon_wd_czhy_pre);
        left2.setBounds(0, 0, left2.getMinimumWidth(), left2.getMinimumHeight());
        tvChongzhihuiyuan.setCompoundDrawablePadding(3);
        tvChongzhihuiyuan.setCompoundDrawables(left2, null, null, null);
        tvChongzhihuiyuan.setTextColor(getResources().getColor(R.color.green));
        view1.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the signed-in user's record and shows membership progress and the VIP end date.
     */
    private void goPerson() {

        int userID = GsonLogin.DataBean.getUserID();
        Log.d(TAG, "goPerson: " + userID);

        OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", userID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonPerson gsonAllResult = JSON.parseObject(body, GsonPerson.class);
                        if (gsonAllResult.getCode() == 200) {

                            // The null check skips the UI update if the bound views are no longer
                            // present when the response arrives.
                            if (progressDengjiJindu != null) {
                                progressDengjiJindu.setProgress(gsonAllResult.getData().getDouSuperior());
                                progressDengjiJindu.setMax(gsonAllResult.getData().getDouSubordinate());

                                tvHuiyuanYouxiaoqi.setText("" + gsonAllResult.getData().getVip_end_time());

                                Log.d(TAG, "onSuccess: 1");
                            }
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }

    /**
     * Loads the users the signed-in user follows and shows them as the gift list; the userID read
     * here is only logged.
     */
    private void getFollowList() {

        int userID = GsonLogin.DataBean.getUserID();
        Log.d(TAG, "goPerson: " + userID);

        OkGo.<String>post(HttpNet.host + "/SysUserFollow/findMyFollow")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonFollowList allResult = JSON.parseObject(body, GsonFollowList.class);
                        if (allResult.getCode() == 200) {

                            // Each followed user becomes one row with avatar, username and skill
                            // list, in response order.
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                ZengSongHuiYuanEntity entity = new ZengSongHuiYuanEntity();
                                entity.setImg(allResult.getData().get(i).getAvatar());
                                entity.setName(allResult.getData().get(i).getUsername());
                                entity.setJineng(allResult.getData().get(i).getSkill_list());
                                list.add(entity);
                            }

                            // A local adapter separate from the plan adapter field, so the counter
                            // and custom-area refreshes never touch this list.
                            ZengSongHuiYuanAdapter adapter = new ZengSongHuiYuanAdapter(WoDeHuiYuanActivity.this, list);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(WoDeHuiYuanActivity.this);
                            if (recycler != null) {
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(adapter);
                            }

                            // Row position p indexes the same response data the rows were built
                            // from, so it maps to the right user id.
                            adapter.setOnItemClickListener(new ZengSongHuiYuanAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int p) {
                                    Intent intent3 = new Intent(WoDeHuiYuanActivity.this, ZengSongDialog.class);
                                    startActivityForResult(intent3, 7890);
                                    // friendid is set after the dialog starts, but it is only read
                                    // once the dialog returns through onActivityResult and the
                                    // gift popup is confirmed.
                                    friendid = allResult.getData().get(p).getId();

                                }
                            });

                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }

    /**
     * Id of the followed user picked for a gift; 0 until a row is tapped.
     */
    int friendid = 0;

    /**
     * Handles the two child activities that return result code 9999: the gift-quantity dialog
     * (7890) and the set-password dialog (789).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 9999) {

            if (requestCode == 7890) {

                backgroundAlpha(0.5f);

                // The gift dialog returns the month count as the "num" extra; it must parse as an
                // integer for the price below.
                final String month = data.getStringExtra("num");

                View v7 = getLayoutInflater().inflate(R.layout.shouyedetail_pay_pop, null);
                int w7 = ViewGroup.LayoutParams.MATCH_PARENT;
                int h7 = ViewGroup.LayoutParams.WRAP_CONTENT;
                boolean focusable2 = true;
                PopupWindow pw2 = new PopupWindow(v7, w7, h7, focusable2);
                pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw2.setFocusable(true);
                pw2.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                ImageView guanbi2 = v7.findViewById(R.id.guanbi);
                guanbi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pw2.dismiss();
                    }
                });

                TextView money = v7.findViewById(R.id.money);
                String member_univalence = GsonDuiGong.DataBean.getMember_univalence();
                LogUtil.d("会员自定义单价=" + member_univalence);


                // Gift price is unit price times months; for example a unit price of "20" and "3"
                // months shows "60".
                money.setText("" + Integer.parseInt(member_univalence) * Integer.parseInt(month));

                final EditText pass = v7.findViewById(R.id.paypw);
                Button yes = v7.findViewById(R.id.yes);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the typed password directly as the gift payment, without the check
                        // that goPanDuan does, and with type "2" to the followed user.
                        gobuy3(pass.getText().toString(), month, "2");

                        pw2.dismiss();
                        backgroundAlpha(1f);
                    }
                });
            }

            // Set-password flow: shows two password fields and submits only when they match.
            if (requestCode == 789) {
                View v1 = getLayoutInflater().inflate(R.layout.shouyedetail_pay2_pop, null);
                int w1 = ViewGroup.LayoutParams.MATCH_PARENT;
                int h1 = ViewGroup.LayoutParams.WRAP_CONTENT;
                final PopupWindow pw = new PopupWindow(v1, w1, h1, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw.setFocusable(true);
                pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                // Dims after showing; the dismiss listener brings full opacity back.
                backgroundAlpha(0.5f);

                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });

                EditText newpass, newpass2;
                newpass = v1.findViewById(R.id.newpass);
                newpass2 = v1.findViewById(R.id.newpass2);

                Button yes2 = v1.findViewById(R.id.yes);
                yes2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Mismatched entries keep the popup open with a warning; a match sends the
                        // new password and closes the popup.
                        if (newpass.getText().toString().equals(newpass2.getText().toString())) {
                            gopay2(newpass.getText().toString());
                            pw.dismiss();
                        } else {
                            ToastUtils.s(WoDeHuiYuanActivity.this, "两次密码不一致");
                        }

                    }
                });
            }
        }
    }

    /**
     * Saves a new payment password on the server and shows the success text or the server's
     * message.
     */
    private void gopay2(String s) {
        OkGo.<String>post(HttpNet.host + "/SysUser/userPaymentCode")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("paymentCode", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonShangDetail gson = JSON.parseObject(body, GsonShangDetail.class);
                        if (gson.getCode() == 200) {
                            ToastUtils.s(WoDeHuiYuanActivity.this, "支付密码设置成功");
                            Log.d(TAG, gson.getMsg());
                        } else {
                            ToastUtils.s(WoDeHuiYuanActivity.this, gson.getMsg());
                            Log.d(TAG, gson.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the app configuration; the callback parses it into a local that is not used
     * further, while the purchase popups read the unit price through the static
     * GsonDuiGong.DataBean.getMember_univalence().
     */
    private void getConfig() {
        OkGo.<String>post(HttpNet.host + "/SfCfg/APPCfg")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonDuiGong gson = JSON.parseObject(body, GsonDuiGong.class);

                    }
                });
    }
}
