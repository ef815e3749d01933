/*
 * Shows the current user's service orders in one list, filtered by four tabs. Tapping a tab
 * recolors the tabs through selectText, stores the tab's status code in type, and calls getFuWu,
 * which posts that code with the login token to the order-list endpoint. When a reply arrives,
 * getFuWu drops it unless its status still equals type. Otherwise it turns each returned record
 * into a list entity, installs a new adapter and wires item taps to a detail screen chosen by the
 * record's status. initData loads the all-orders code "2" when the fragment starts.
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
import com.obtarel.doorservice.entity.WoDeDingDanLieBiaoEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.FuWuDaiShenHe2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.FuWuDaiWanCheng2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.FuWuYiWanCheng2Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/*
 * 服务接单
 * */
public class FuWuDingDan2Fragment extends BaseFragment {
    //表示全部订单
    @BindView(R.id.tv_quanbudingdan)
    TextView tvQuanbudingdan;
    //表示全部订单更换颜色时出现的视图
    @BindView(R.id.view1)
    View view1;
    //表示点击全部订单布局
    @BindView(R.id.relative_quanbudingdan)
    RelativeLayout relativeQuanbudingdan;
    //表示待接单
    @BindView(R.id.tv_daijiedan)
    TextView tvDaijiedan;
    //表示待接单更换颜色时出现的视图
    @BindView(R.id.view2)
    View view2;
    //表示点击待接单布局
    @BindView(R.id.relative_daijiedan)
    RelativeLayout relativeDaijiedan;
    //表示待完成
    @BindView(R.id.tv_daiwancheng)
    TextView tvDaiwancheng;
    //表示待完成更换颜色时出现的视图
    @BindView(R.id.view3)
    View view3;
    //表示点击待完成布局
    @BindView(R.id.relative_daiwancheng)
    RelativeLayout relativeDaiwancheng;
    //表示已完成
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    //表示已完成更换颜色时出现的视图
    @BindView(R.id.view4)
    View view4;
    //表示点击已完成布局
    @BindView(R.id.relative_yiwancheng)
    RelativeLayout relativeYiwancheng;
    //表示订单列表
    @BindView(R.id.myorder_recyclerview)
    RecyclerView myorderRecyclerview;

    private static final String TAG = "FuWuDingDan2Fragment";
    /**
     * Replaced by a new instance on every successful reply, so the live click listener always
     * belongs to the latest list.
     */
    WoDeDingDanAdapter adapter;
    /**
     * Shared with the adapter; cleared and refilled in place on each successful reply, one entry
     * per returned record in the same order.
     */
    List<WoDeDingDanLieBiaoEntity> list = new ArrayList<>();
    /**
     * Status code of the most recently selected tab ("1", "2", "4" or "5"); onSuccess compares
     * against it to drop replies for tabs the user has left. Empty until the first tab is chosen.
     */
    String type="";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fuwudingdan2;
    }

    /**
     * Left empty; the first request is made from initData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // type is assigned after the call, which works because the reply is handled later; if type
        // were still empty when onSuccess ran, the "2" reply would be discarded and the list would
        // stay blank.
        getFuWu("2");//默认为全部订单
        type="2";
    }
    @OnClick({R.id.relative_quanbudingdan, R.id.relative_daijiedan, R.id.relative_daiwancheng, R.id.relative_yiwancheng})
    public void onViewClicked(View view) {
        // Each branch highlights its tab, then sets type before calling getFuWu, so the new
        // request's reply passes the check in onSuccess while older pending replies fail it.
        switch (view.getId()) {
            //点击全部订单布局
            case R.id.relative_quanbudingdan:
                //设置全部订单文字颜色为绿色，其余为黑色，只显示全部订单下面的视图
                selectText(tvQuanbudingdan, tvDaijiedan, tvDaiwancheng, tvYiwancheng, view1, view4, view2, view3);
                type="2";
                getFuWu("2");//2全部订单
                break;
            //点击待接单布局
            case R.id.relative_daijiedan:
                //设置待接单文字颜色为绿色，其余为黑色，只显示待接单下面的视图
                selectText(tvDaijiedan, tvQuanbudingdan, tvDaiwancheng, tvYiwancheng, view2, view4, view1, view3);
                type="1";
                getFuWu("1");//1待接单
                break;
            //待完成布局
            case R.id.relative_daiwancheng:
                //设置待完成文字颜色为绿色，其余为黑色，只显示待完成下面的视图
                selectText(tvDaiwancheng, tvQuanbudingdan, tvDaijiedan, tvYiwancheng, view3, view4, view1, view2);
                type="4";
                getFuWu("4");//4待完成
                break;
            //已完成布局
            case R.id.relative_yiwancheng:
                //设置已完成文字颜色为绿色，其余为黑色，只显示已完成下面的视图
                selectText(tvYiwancheng, tvQuanbudingdan, tvDaijiedan, tvDaiwancheng, view4, view1, view2, view3);
                type="5";
                getFuWu("5");//5已完成
                break;
            default:
                break;
        }
    }
    /**
     * status is the tab code sent to the server; the callback also captures it for the staleness
     * check and passes it on to the detail screens.
     */
    private void getFuWu(String status) {
        // tag(this) labels the request with this fragment so OkGo can cancel it by tag.
        OkGo.<String>post(HttpNet.host + "/SerServe/findServeMyOrderList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: tapping 待接单 sets type to "1", then tapping 已完成 sets it to "5";
                        // if the "1" reply comes back last, "1" does not equal "5", so it is
                        // dropped and cannot overwrite the 已完成 list.
                        if (!status.equals(type)) {
                            return;//已切换到别的标签，丢弃这个回复
                        }
                        String allResult = response.body();
                        LogUtil.d(allResult);
                        GsonXuQiu allxuqiu = JSON.parseObject(allResult, GsonXuQiu.class);
                        // Only code 200 refreshes the list; any other code just logs the server
                        // message and leaves the current list as it is.
                        if (allxuqiu.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            list.clear();
                            String state = "";
                            // One entity is added per record, in order, so adapter position i
                            // refers to allxuqiu.getData().get(i) in the click handler below.
                            for (int i = 0; i < allxuqiu.getData().size(); i++) {
                                switch (allxuqiu.getData().get(i).getStatus()) {
                                    case 1:
                                        state = "待审核";
                                        break;
                                    case 5:
                                        state = "已完成";
                                        break;
                                    case 4:
                                        state = "待完成";
                                        break;
                                    default:
                                        break;
                                }
                                WoDeDingDanLieBiaoEntity woDeDingDanLieBiaoEntity = new WoDeDingDanLieBiaoEntity();
                                woDeDingDanLieBiaoEntity.setTime(allxuqiu.getData().get(i).getCreate_time());
                                woDeDingDanLieBiaoEntity.setState(state);
                                woDeDingDanLieBiaoEntity.setIcon(allxuqiu.getData().get(i).getImg_list());
                                woDeDingDanLieBiaoEntity.setWorkcontent(allxuqiu.getData().get(i).getTitle());
                                woDeDingDanLieBiaoEntity.setShenghuobi(allxuqiu.getData().get(i).getLife_bi() + "");
                                woDeDingDanLieBiaoEntity.setShenghuodou(allxuqiu.getData().get(i).getLife_dou() + "");
                                woDeDingDanLieBiaoEntity.setDingdanbianhao(allxuqiu.getData().get(i).getId() + "");
                                woDeDingDanLieBiaoEntity.setJineng(allxuqiu.getData().get(i).getSer_occupation_name());
                                list.add(woDeDingDanLieBiaoEntity);
                            }
                            // A fresh layout manager and adapter are installed on every reply
                            // instead of updating the old adapter.
                            myorderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                            adapter = new WoDeDingDanAdapter(getContext(), list);
                            myorderRecyclerview.setAdapter(adapter);
                            adapter.setOnClickItem(new WoDeDingDanAdapter.OnClickItem() {
                                @Override
                                public void onClick(int position) {
                                    // Chooses the detail screen by status: 1 opens
                                    // FuWuDaiShenHe2Activity, 4 FuWuDaiWanCheng2Activity, 5
                                    // FuWuYiWanCheng2Activity; a tap on any other status does
                                    // nothing. Each screen gets the order id, the occupation name
                                    // and the tab code.
                                    if (allxuqiu.getData().get(position).getStatus() == 1) {
                                        Intent intent = new Intent(getActivity(), FuWuDaiShenHe2Activity.class);
                                        intent.putExtra("list_id",allxuqiu.getData().get(position).getId()+"");
                                        intent.putExtra("fuwuleixing",allxuqiu.getData().get(position).getSer_occupation_name());
                                        // Carries the tab code this list was loaded with, for
                                        // example "2" when the order was opened from the
                                        // all-orders tab.
                                        intent.putExtra("type",status);
                                        startActivity(intent);
                                    } else if (allxuqiu.getData().get(position).getStatus() == 4) {
                                        Intent intent = new Intent(getActivity(), FuWuDaiWanCheng2Activity.class);
                                        intent.putExtra("list_id",allxuqiu.getData().get(position).getId()+"");
                                        intent.putExtra("fuwuleixing",allxuqiu.getData().get(position).getSer_occupation_name());
                                        intent.putExtra("type",status);
                                        startActivity(intent);
                                    } else if (allxuqiu.getData().get(position).getStatus() == 5) {
                                        Intent intent = new Intent(getActivity(), FuWuYiWanCheng2Activity.class);
                                        intent.putExtra("list_id",allxuqiu.getData().get(position).getId()+"");
                                        intent.putExtra("fuwuleixing",allxuqiu.getData().get(position).getSer_occupation_name());
                                        intent.putExtra("type",status);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            Log.d(TAG, "detail: " + allxuqiu.getMsg());
                        }
                    }
                });
    }
    //颜色设置
    private void selectText(TextView tv1, TextView tv2, TextView tv3, TextView tv4, View view, View view2, View view3, View view4) {
        //选中项
        tv1.setTextColor(getResources().getColor(R.color.green));
        // Only the first TextView and the first View mark the selected tab; callers pass the other
        // three views in any order, since all three are treated alike.
        view.setVisibility(View.VISIBLE);
        //其余项
        tv2.setTextColor(getResources().getColor(R.color.black));
        // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not shift
        // when the selection changes.
        view2.setVisibility(View.INVISIBLE);
        tv3.setTextColor(getResources().getColor(R.color.black));
        view3.setVisibility(View.INVISIBLE);
        tv4.setTextColor(getResources().getColor(R.color.black));
        view4.setVisibility(View.INVISIBLE);
    }
}
