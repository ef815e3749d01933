/*
 * Shows the user's deposit screen, which has two tabs, each with its own explanation text, balance
 * and return endpoint. init marks the left tab active, loads agreement type 5, and fetches the
 * user's record into allResult using the id saved in shared preferences. A tap on a tab sets type
 * to 1 for the left tab or 2 for the right tab. It also reloads the explanation (type 5 or 6) and
 * shows that tab's balance from allResult if the record has arrived. The return button then posts
 * to the endpoint that matches type. The profile and return requests send the token header; the
 * agreement request does not.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.qianbao;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.GsonXieYi;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WoDeBaoZhengJinActivity extends BaseActivity {
    private static final String TAG = "WoDeBaoZhengJinActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    @BindView(R.id.tv_tuihuiyue)
    TextView tvTuihuiyue;
    @BindView(R.id.tv_baozhengjin_shuoming)
    TextView tvBaozhengjinShuoming;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.dou_under_line)
    ImageView douUnderLine;
    @BindView(R.id.bi_under_line)
    ImageView biUnderLine;
    /**
     * Filled in by goPerson's reply and null until it arrives, so the tab handlers check it before
     * reading any balance.
     */
    GsonPerson allResult;
    /**
     * Selected tab: 1 is left and 2 is right. It starts at 0, but init sets it to 1 before any
     * click can come in.
     */
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_bao_zheng_jin;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的保证金");
        type = 1;
        // Fills in the explanation for the default left tab. No balance is shown yet, because
        // goPerson's reply only stores allResult and a tab must be tapped to display it.
        goXieYi(5);
        goMatket();
    }

    private void goMatket() {
        // Falls back to an empty string when no id has been saved, and that empty id is still
        // sent.
        String id = ShareUtils.getString(getBaseContext(), "id", "");
        goPerson(id);
    }

    private void goPerson(String id) {
        Log.d(TAG, "goPerson: " + id);
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        // Replaces any earlier reply. The result is only logged here; the tab
                        // handlers read the balances later.
                        allResult = JSON.parseObject(s, GsonPerson.class);
                        if (allResult.getCode() == 200) {
                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }


    @OnClick({R.id.img_back, R.id.tv_tuihuiyue, R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //            退回
            case R.id.tv_tuihuiyue:
                // Chooses the return endpoint by tab: the life-bond return for the left tab and
                // the cash-deposit return for the right tab.
                if (type == 1) {
                    goTuiHui();
                } else if (type == 2) {
                    goTuiHui2();
                }
                break;

            case R.id.left:
//                左
                goXieYi(5);
                type = 1;
                if (allResult != null && allResult.getData() != null) {
                    // String concatenation turns the bond value into text before the ￥ prefix is
                    // added.
                    String se = allResult.getData().getLife_bi_bond() + "";
                    tvYuE.setText("￥" + se);
                }
                // The active tab gets the larger text (20 against 16) and its own underline. The
                // bi underline belongs to the left tab and the dou underline to the right tab.
                left.setTextSize(20);
                right.setTextSize(16);
                biUnderLine.setVisibility(View.VISIBLE);
                douUnderLine.setVisibility(View.INVISIBLE);
                break;

            case R.id.right:
//                右
                goXieYi(6);
                type = 2;
                left.setTextSize(16);
                right.setTextSize(20);
                if (allResult != null && allResult.getData() != null) {
                    // The right tab shows the shareholder cost field from the same profile reply.
                    tvYuE.setText("￥" + allResult.getData().getShareholder_cost());
                }
                biUnderLine.setVisibility(View.INVISIBLE);
                douUnderLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    //        获取内容xieyi
    private void goXieYi(int typeid) {
        // Sent without the token header; typeId picks which agreement the server returns (5 for
        // the left tab, 6 for the right).
        OkGo.<String>post(HttpNet.host + "/SysAgreement/findAgreement")
                .tag(this)
                .params("typeId", typeid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonXieYi object = JSON.parseObject(s, GsonXieYi.class);
                        if (object.getCode() == 200) {
                            String content = object.getData().getContent();
                            // Keeps the text between the first '>' and the next '<'. For example,
                            // "<p>Deposit rules</p>" splits into "<p" and "Deposit rules</p", and
                            // the second split yields "Deposit rules". Any text after that first
                            // run is dropped.
                            String[] split = content.split(">");
                            split = split[1].split("<");
                            tvBaozhengjinShuoming.setText("" + split[0]);
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }
                    }
                });
    }

    //    退回
    private void goTuiHui() {
        // Sends no parameters beyond the token header.
        OkGo.<String>post(HttpNet.host + "/SysUser/returnLifeBond")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        // Parsed as GsonXieYi only to read its code and msg.
                        GsonXieYi object = JSON.parseObject(s, GsonXieYi.class);
                        if (object.getCode() == 200) {
                            ToastUtils.s(WoDeBaoZhengJinActivity.this, "退回成功");
                        } else {
                            ToastUtils.s(WoDeBaoZhengJinActivity.this, object.getMsg());
                            Log.d(TAG, object.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request and reply handling as goTuiHui, but for the right tab's cash deposit.
     */
    private void goTuiHui2() {
        OkGo.<String>post(HttpNet.host + "/SysStockholder/returnCashDeposit")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonXieYi object = JSON.parseObject(s, GsonXieYi.class);
                        if (object.getCode() == 200) {
                            ToastUtils.s(WoDeBaoZhengJinActivity.this, "退回成功");
                        } else {
                            ToastUtils.s(WoDeBaoZhengJinActivity.this, object.getMsg());
                            Log.d(TAG, object.getMsg());
                        }
                    }
                });
    }

}
