/*
 * Lists the current user's demand orders under three tabs and opens a detail screen for the tapped
 * order. Each tab sends status "1", "2" or "3" to the same list request, and selectText highlights
 * the chosen tab. A successful response rebuilds the shared list shown by the adapter created in
 * initData, then installs an item-click handler over that same parsed data. Because of this, row
 * positions line up one-to-one with server entries. A separate request collects occupation id/name
 * pairs into zhiyeList.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeDingDanAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonXuQiu;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.entity.WoDeDingDanLieBiaoEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuDaiJieDanDingDanActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuYiWanChengActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.XuQiuDaiWanChengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class XuQiuDingDan2Fragment extends BaseFragment {

    private static final String TAG = "XuQiuDingDan2Fragment";
    @BindView(R.id.relative_quanbudingdan)
    RelativeLayout relativeQuanbudingdan;
    @BindView(R.id.relative_daishiyong)
    RelativeLayout relativeDaishiyong;
    @BindView(R.id.relative_yiwancheng)
    RelativeLayout relativeYiwancheng;
    @BindView(R.id.myorder_recyclerview)
    RecyclerView myorderRecyclerview;
    @BindView(R.id.tv_quanbudingdan)
    TextView tvQuanbudingdan;
    @BindView(R.id.tv_daishiyong)
    TextView tvDaishiyong;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Built around the same list instance; the request callback clears and refills that list and
     * hands it back through setList.
     */
    WoDeDingDanAdapter adapter ;
    /**
     * Rows in server order: index i holds entry i of the last successful response, which the click
     * handler depends on.
     */
    List<WoDeDingDanLieBiaoEntity> list = new ArrayList<>();
    /**
     * Occupation id/name pairs, filled by goZhiYe.
     */
    ArrayList<String2>zhiyeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.xuqiudingdan2;
    }

    @Override
    protected void initData() {
        // The layout manager and adapter are attached before any request, so the RecyclerView is
        // ready when data arrives.
        myorderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WoDeDingDanAdapter(getContext(), list);
        myorderRecyclerview.setAdapter(adapter);
        list.clear();
        // The screen opens on the first tab, status "1".
        getXuQiu("1");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.relative_quanbudingdan, R.id.relative_daishiyong, R.id.relative_yiwancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_quanbudingdan:
                // In selectText the first text and first view belong to the selected tab. The
                // three calls pair view1, view2 and view3 with tvQuanbudingdan, tvDaishiyong and
                // tvYiwancheng respectively.
                selectText(tvQuanbudingdan, tvDaishiyong, tvYiwancheng, view1, view3, view2);
                getXuQiu("1");
                break;
            case R.id.relative_daishiyong:
                selectText(tvDaishiyong, tvYiwancheng, tvQuanbudingdan, view2, view1, view3);
                getXuQiu("2");
                // This refreshes the adapter at once with the list as it currently stands; the new
                // rows only arrive later, in the callback.
                adapter.notifyDataSetChanged();
                break;
            case R.id.relative_yiwancheng:
                selectText(tvYiwancheng, tvQuanbudingdan, tvDaishiyong, view3, view1, view2);
                getXuQiu("3");
                break;
        }
    }

    /**
     * Posts the status filter with the login token header. On code 200 it builds one
     * WoDeDingDanLieBiaoEntity per returned entry and passes the list to the adapter; on any other
     * code it only logs the message.
     */
    private void getXuQiu(String status) {
        Log.d(TAG, "savePerson: " + GsonLogin.DataBean.getUserID());
        OkGo.<String>post(HttpNet.host + "/SerDemand/findMyOrderDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonXuQiu gsonXuQiu = JSON.parseObject(str, GsonXuQiu.class);
                        Log.d(TAG, "status        " + status);
                        if (gsonXuQiu.getCode() == 200) {
                            // The list is cleared here, after a successful response, so a failed
                            // request leaves the previous rows in place.
                            list.clear();
                            Log.d(TAG, "get_success");
                            String state = "";
                            for (int i = 0; i < gsonXuQiu.getData().size(); i++) {
                                //状态：1=待接单，2=已接单，3=已完成
                                if (gsonXuQiu.getData().get(i).getStatus() == 2) {
                                    state = "待完成";
                                } else if (gsonXuQiu.getData().get(i).getStatus() == 3) {
                                    state = "已完成";
                                }

                                // Copies the display fields into the entity; the prices and id
                                // become strings by appending "".
                                WoDeDingDanLieBiaoEntity woDeDingDanLieBiaoEntity = new WoDeDingDanLieBiaoEntity();
                                woDeDingDanLieBiaoEntity.setTime(gsonXuQiu.getData().get(i).getCreate_time());
                                woDeDingDanLieBiaoEntity.setState(state);
                                woDeDingDanLieBiaoEntity.setIcon(gsonXuQiu.getData().get(i).getImg_list());
                                woDeDingDanLieBiaoEntity.setWorkcontent(gsonXuQiu.getData().get(i).getTitle());
                                woDeDingDanLieBiaoEntity.setShenghuobi(gsonXuQiu.getData().get(i).getLife_bi() + "");
                                woDeDingDanLieBiaoEntity.setShenghuodou(gsonXuQiu.getData().get(i).getLife_dou() + "");
                                woDeDingDanLieBiaoEntity.setDingdanbianhao(gsonXuQiu.getData().get(i).getId() + "");
                                woDeDingDanLieBiaoEntity.setJineng(gsonXuQiu.getData().get(i).getSer_occupation_name());

                                list.add(woDeDingDanLieBiaoEntity);
                            }
                            adapter.setList(list);
                            // A new listener is installed on every successful response and
                            // captures that response's gsonXuQiu, so positions index the data that
                            // built the current rows.
                            adapter.setOnClickItem(new WoDeDingDanAdapter.OnClickItem() {
                                @Override
                                public void onClick(int position) {
                                    // Status 2 opens XuQiuDaiWanChengActivity, status 3 opens
                                    // XuQiuYiWanChengActivity, and any other value opens
                                    // XuQiuDaiJieDanDingDanActivity. Each receives the entry id as
                                    // the string extra "list_id"; for example, status 3 with id 57
                                    // starts XuQiuYiWanChengActivity with list_id "57".
                                    if (gsonXuQiu.getData().get(position).getStatus() == 2) {
                                        Intent intent = new Intent(getActivity(), XuQiuDaiWanChengActivity.class);
                                        intent.putExtra("list_id", gsonXuQiu.getData().get(position).getId() + "");
                                        startActivity(intent);
                                    } else if (gsonXuQiu.getData().get(position).getStatus() == 3) {
                                        Intent intent = new Intent(getActivity(), XuQiuYiWanChengActivity.class);
                                        intent.putExtra("list_id", gsonXuQiu.getData().get(position).getId() + "");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), XuQiuDaiJieDanDingDanActivity.class);
                                        intent.putExtra("list_id", gsonXuQiu.getData().get(position).getId() + "");
                                        startActivity(intent);
                                    }

                                }
                            });
                        } else {
                            Log.d(TAG, "detail: " + gsonXuQiu.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the occupation list and appends one String2 per entry, made from the id as a string
     * and the name. zhiyeList is not cleared first, and a non-200 code is only logged.
     */
    private void goZhiYe() {
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.d(str);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(str, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                                zhiyeList.add(new String2(String.valueOf(GsonZhiYe.getData().get(i).getId()), GsonZhiYe.getData().get(i).getName()));
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                        }
                    }
                });
    }

    /**
     * 选择显示布局
     */
    private void selectText(TextView tv1, TextView tv2, TextView tv3, View v1, View v2, View v3) {
        // Turns tv1 green and shows its underline v1. The other two texts turn black and their
        // underlines become INVISIBLE, which, unlike GONE, keeps their space in the layout.
        tv1.setTextColor(getResources().getColor(R.color.green));
        v1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.black));
        v2.setVisibility(View.INVISIBLE);
        tv3.setTextColor(getResources().getColor(R.color.black));
        v3.setVisibility(View.INVISIBLE);

    }
}
