/*
 * Runs the VIP top-up screen. It loads the top-up rules from the server into a three-column grid,
 * and the user either picks a rule or sets a custom quantity with the minus and plus buttons. On
 * confirm, a bottom popup asks for the payment password, which goPanDuan checks with the server
 * first. Only after that check passes is the purchase sent, through gobuy for a picked rule (type
 * 1) or gobuy2 for a custom quantity (type 2). The fields shuliang, type and listid carry the
 * choice from the click handler to these callbacks, and a 510 reply to a purchase opens
 * ShiMingRenZhengActivity.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.VIPAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonVIP;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.login.ShiMingRenZhengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiHuiYuanFragment extends BaseFragment {
    private static final String TAG = "ChongZhiHuiYuanFragment";

    @BindView(R.id.tv_jianshuliang)
    TextView tvJianshuliang;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_jiashuliang)
    TextView tvJiashuliang;
    @BindView(R.id.relative_zidingyi)
    RelativeLayout relativeZidingyi;
    @BindView(R.id.vip_recyclerview)
    RecyclerView vipRecyclerview;
    @BindView(R.id.btn_queding)
    Button btnQueding;


    /**
     * Quantity shown in tv_shuliang; it starts from the layout text in initData and is replaced by
     * a picked rule's quantity on confirm.
     */
    int shuliang = 0;
    /**
     * 1 means a rule from the grid was picked and 2 a custom quantity; it is set when the popup
     * opens and read later in goPanDuan's reply.
     */
    int type = 0;
    /**
     * Id of the picked rule as text, sent by gobuy; it keeps its last value until another rule is
     * picked on confirm.
     */
    String listid = "";
    /**
     * Replaced by the server list in goPerson2, and the adapter holds that same list, so check
     * flags cleared here appear after notifyDataSetChanged.
     */
    private List<GsonVIP.DataBean> mList = new ArrayList<>();
    VIPAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chongzhihuiyuan;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Reads the starting quantity from the layout text; parseInt throws NumberFormatException
        // if that text is not a whole number.
        shuliang = Integer.parseInt(tvShuliang.getText().toString().trim());
        goPerson2();
    }


    @OnClick({R.id.tv_jianshuliang, R.id.tv_jiashuliang, R.id.relative_zidingyi, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jianshuliang:
                // Minus stops at 1, so 2 becomes 1 and a further tap leaves 1; the tap still
                // clears every rule's check flag and switches to custom mode.
                if (shuliang > 1) {
                    shuliang--;
                    tvShuliang.setText(shuliang + "");
                }

                //将全部设置成unchecked状态
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                //1 vip选择金额  2自定义金额
                type = 2;
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            case R.id.tv_jiashuliang:

                // Plus has no upper limit; like minus, it clears the rule selection and sets
                // custom mode.
                shuliang++;
                tvShuliang.setText(shuliang + "");

                //将全部设置成unchecked状态
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }

                //1 vip选择金额  2自定义金额
                type = 2;
                if (adapter != null) adapter.notifyDataSetChanged();
                break;
            // Tapping the custom area only clears the rule selection; type is left alone and is
            // set again when the popup opens.
            case R.id.relative_zidingyi:

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }

                if (adapter != null) adapter.notifyDataSetChanged();

                break;
            case R.id.btn_queding:
                //设置背景剔透明
                backgroundAlpha(0.5f);
                //获得布局文件
                View view1 = getLayoutInflater().inflate(R.layout.vip_pay_pop, null);
                //参数：布局文件、显示宽、显示高、获得焦点
                PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The popup takes focus and is shown at the bottom of the window, anchored to the
                // grid; however it is dismissed, the listener restores full window alpha.
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(vipRecyclerview, Gravity.BOTTOM,0,0 );
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //设置背景为不透明
                        backgroundAlpha(1f);
                    }
                });

                //关闭弹框
                view1.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                TextView textView = view1.findViewById(R.id.money);
                // The default amount text is the quantity times 15 with no currency sign, so 3
                // gives 45; type starts as 2 and changes to 1 below only if a rule is checked.
                textView.setText(shuliang*15+"");
                type = 2;
                //将查看是否有选中的单子，有说明是vip充值
                for(int i=0;i<mList.size();i++){
                    if(mList.get(i).isCheck()){
                        textView.setText("￥"+mList.get(i).getMoney());
                        shuliang = mList.get(i).getQuantity();
                        listid = mList.get(i).getId()+"";
                        tvShuliang.setText(shuliang+"");
                        //1 vip选择金额  2自定义金额
                        type = 1;
                        break;
                    }
                }


                EditText pass = view1.findViewById(R.id.paypw);
                //确定
                view1.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // An empty password leaves the popup open and sends nothing; otherwise the
                        // popup closes and the password and listid go to goPanDuan.
                        if (!pass.getText().toString().equals("")) {
                            //关闭弹框
                            popupWindow.dismiss();
                            //进行购买请求
                            goPanDuan(pass.getText().toString(), listid);
                        }

                        // Shows the current type value as a toast on every tap, whether or not a
                        // request was sent.
                        ToastUtils.s(getContext(),type+"");
                    }
                });

                break;
        }
    }
    //设置添加屏幕的背景透明度
    public void  backgroundAlpha(float bgAlpha)
    {
        // Dims or restores the whole host activity window through its alpha, 0.5 while the popup
        // is open and 1 afterwards; getActivity must be non-null, so this works only while the
        // fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }




    /**
     * On a 200 reply, every rule is unchecked, then a new three-column grid and a VIPAdapter are
     * built over the returned list; any other code leaves the grid without an adapter.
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
                        GsonVIP gsonVIP = JSON.parseObject(body, GsonVIP.class);
                        if (gsonVIP.getCode() == 200) {
                            mList = gsonVIP.getData();
                            for(int i=0;i<mList.size();i++){
                                mList.get(i).setCheck(false);
                            }
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

                            vipRecyclerview.setLayoutManager(gridLayoutManager);

                            adapter = new VIPAdapter(mList, getActivity());

                            vipRecyclerview.setAdapter(adapter);
                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }
                });
    }


    /**
     * Checks the payment password with the server before any purchase; listid is only used when
     * type is 1. A 200 reply resets window alpha, shows the message and dispatches on the type
     * field, and the custom path sends the current shuliang with a fixed "1".
     */
    private void goPanDuan(String code, String listid) {
        OkGo.<String>post(HttpNet.host + "/SysUser/ifUserPaymentCode")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("code", code)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gsonVIP = JSON.parseObject(body, GsonVIP.class);
                        if (gsonVIP.getCode() == 200) {

                            backgroundAlpha(1f);
                            ToastUtils.s(getActivity(),gsonVIP.getMsg());

                            //vip购买
                            if(type == 1){
                                gobuy(code, listid);
                            }else if(type == 2){
                                //自定义购买
                                gobuy2(code,String.valueOf(shuliang),"1");
                            }

                            Log.d(TAG, "onSuccess: 1");
                        } else {
                            Log.d(TAG, "onSuccess: 2");
                            ToastUtils.s(getActivity(),gsonVIP.getMsg());

                        }

                    }
                });
    }




    /**
     * Buys rule listid with the password: 200 shows the message, 510 opens
     * ShiMingRenZhengActivity, and any other code is only logged.
     */
    private void gobuy(String code, String listid) {
        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/userTopUpRechargeListVIP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", listid)
                .params("password", code)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gsonVIP = JSON.parseObject(body, GsonVIP.class);
                        if (gsonVIP.getCode() == 200) {
                            ToastUtils.s(getActivity(),gsonVIP.getMsg());
                            Log.d(TAG, "onSuccess: 1");
                        } else if(gsonVIP.getCode() == 510){
                            startActivity(new Intent(getActivity(), ShiMingRenZhengActivity.class));
                        }else{
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }
                });
    }


    /**
     * Buys a custom quantity, with the current user's id from the login data sent as friend_id;
     * the parameter type hides the field of the same name, so the caller's string is what gets
     * sent. Replies are handled as in gobuy.
     */
    private void gobuy2(String paypw,String shuliang,String type) {
        int userID = GsonLogin.DataBean.getUserID();
        OkGo.<String>post(HttpNet.host + "/SysVipPayafeeRule/userTopUpRechargeVIP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("friend_id", userID)
                .params("password", paypw)
                .params("quantity", shuliang)
                .params("type", type)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonVIP gsonVIP = JSON.parseObject(body, GsonVIP.class);
                        if (gsonVIP.getCode() == 200) {
                            ToastUtils.s(getActivity(),gsonVIP.getMsg());
                            Log.d(TAG, "onSuccess: 1");
                        } else if(gsonVIP.getCode() == 510){
                            startActivity(new Intent(getActivity(), ShiMingRenZhengActivity.class));
                        }else{
                            Log.d(TAG, "onSuccess: 2");
                        }

                    }
                });
    }




}
