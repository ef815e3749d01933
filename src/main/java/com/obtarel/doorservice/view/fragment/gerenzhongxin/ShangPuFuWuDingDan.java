/*
 * Shows a server-fetched list of orders for one of three tabs and opens a detail screen when a row
 * is tapped. initData and onViewClicked both store the chosen tab code in type before calling
 * getFuWu. The response handler compares its own code with type, so only the reply for the latest
 * tab fills the shared list. Each accepted reply rebuilds the adapter over list, and selectText
 * recolors the tab labels and toggles their indicator views to match.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin;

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
import com.obtarel.doorservice.adapter.WoDeDingDanAdapter1;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangPu;
import com.obtarel.doorservice.entity.WoDeDingDanLieBiao1;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu.Business2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu.ShangPuFuWuYiWanChengActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan.WoDeShangPuDingDanXiangQingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class ShangPuFuWuDingDan extends BaseFragment {

    @BindView(R.id.tv_quanbudingdan)
    TextView tvQuanbudingdan;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.relative_quanbudingdan)
    RelativeLayout relativeQuanbudingdan;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_daishiyong)
    TextView tvDaishiyong;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.relative_daishiyong)
    RelativeLayout relativeDaishiyong;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.relative_yiwancheng)
    RelativeLayout relativeYiwancheng;
    @BindView(R.id.myorder_recyclerview)
    RecyclerView myorderRecyclerview;
    private static final String TAG = "ShangPuFuWuDingDan";
    /**
     * Rows shown by the adapter. Each accepted reply clears and refills it in place, with one row
     * per server item in the same order, so an adapter position is also an index into the reply
     * data.
     */
    List<WoDeDingDanLieBiao1> list = new ArrayList<>();
    WoDeDingDanAdapter1 adapter;


    /**
     * Code of the tab selected last: "3", "1" or "2". It is set before each request and read by
     * the response handler to drop replies from earlier tabs.
     */
    String type;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangpufuwudingdan;
    }


    @Override
    protected void loadData() {


    }


    @Override
    protected void initData() {
        // Set before the request so the reply for the default tab "3" passes the type check in
        // getFuWu.
        type = "3";

        getFuWu("3");
    }

    @OnClick({R.id.relative_quanbudingdan, R.id.relative_daishiyong, R.id.relative_yiwancheng})
    public void onViewClicked(View view) {
        // Each branch highlights the tapped tab, stores its code in type and then requests that
        // list. Storing first matters because a reply for the older code that arrives afterwards
        // is then ignored. Example: tapping relative_daishiyong while the "3" request is pending
        // sets type to "1", so the late "3" reply returns early.
        switch (view.getId()) {
            case R.id.relative_quanbudingdan:
                selectText(tvQuanbudingdan, tvDaishiyong, tvYiwancheng, view1, view3, view2);
                type = "3";
                getFuWu("3");
                break;
            case R.id.relative_daishiyong:
                selectText(tvDaishiyong, tvYiwancheng, tvQuanbudingdan, view2, view1, view3);
                type = "1";
                getFuWu("1");
                break;
            case R.id.relative_yiwancheng:
                selectText(tvYiwancheng, tvQuanbudingdan, tvDaishiyong, view3, view1, view2);
                type = "2";
                getFuWu("2");
                break;
        }
    }

    /**
     * Posts the tab code str as the type parameter to the list endpoint, with the login token as a
     * header and this fragment as the request tag. The callback captures str, which later also
     * picks the screen that an item click opens.
     */
    private void getFuWu(String str) {
        PostRequest<String> request = OkGo.<String>post(HttpNet.host + "/SysStoreServe/myReceivingList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("type", str);


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!str.equals(type)) {
                    return;//已切换到别的标签，丢弃这个回复
                }
                String result = response.body();
                LogUtil.d(result);
                // Parses the body with fastjson. Only code 200 replaces the list; any other code
                // just logs the server message and leaves the current rows on screen.
                GsonShangPu allResult = JSON.parseObject(result, GsonShangPu.class);
                if (allResult.getCode() == 200) {
                    Log.d(TAG, "get_success");
                    list.clear();
                    for (int i = 0; i < allResult.getData().size(); i++) {
                        WoDeDingDanLieBiao1 bean = new WoDeDingDanLieBiao1();
                        bean.setTime(allResult.getData().get(i).getCreate_time());
                        bean.setFuwuname(allResult.getData().get(i).getServe_name());
                        bean.setFuwuxiangmu(allResult.getData().get(i).getServe_particulars());
                        // Price is shown with a currency sign, e.g. a serve_money of 88 becomes
                        // "￥88".
                        bean.setFuwumoney("￥" + allResult.getData().get(i).getServe_money());
                        bean.setIcon(allResult.getData().get(i).getServe_img());
                        // Only items with status 1 get a state text carrying the ordered quantity;
                        // other statuses leave the state unset.
                        if (allResult.getData().get(i).getStatus() == 1) {
                            bean.setState("下单数量：" + allResult.getData().get(i).getPlace_order_quantity());
                        }
                        list.add(bean);
                    }

                    // A new layout manager and adapter are built on every accepted reply,
                    // replacing the previous ones rather than notifying them of the change.
                    myorderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new WoDeDingDanAdapter1(getContext(), list);
                    myorderRecyclerview.setAdapter(adapter);

                    adapter.setOnClickItem(new WoDeDingDanAdapter1.OnClickItem() {
                        @Override
                        public void onClick(int position) {
                            // The target screen depends on the tab code captured with this
                            // request. "1" and "2" pass the same display extras to two different
                            // activities, while "3" passes only the item id. position indexes
                            // allResult directly, which works because list was built one-to-one
                            // from it.
                            if (str.equals("1")) {
                                Intent intent = new Intent(getContext(),WoDeShangPuDingDanXiangQingActivity.class);
                                intent.putExtra("icon", allResult.getData().get(position).getServe_img());
                                intent.putExtra("name", allResult.getData().get(position).getServe_name());
                                intent.putExtra("content", allResult.getData().get(position).getServe_particulars());
                                intent.putExtra("money", allResult.getData().get(position).getServe_money() + "");
                                intent.putExtra("bianhao", allResult.getData().get(position).getId() + "");
                                intent.putExtra("time", allResult.getData().get(position).getCreate_time() + "");
                                startActivity(intent);
                            } else if (str.equals("2")) {
                                Intent intent = new Intent(getContext(), ShangPuFuWuYiWanChengActivity.class);
                                intent.putExtra("icon", allResult.getData().get(position).getServe_img());
                                intent.putExtra("name", allResult.getData().get(position).getServe_name());
                                intent.putExtra("content", allResult.getData().get(position).getServe_particulars());
                                intent.putExtra("money", allResult.getData().get(position).getServe_money() + "");
                                intent.putExtra("bianhao", allResult.getData().get(position).getId() + "");
                                intent.putExtra("time", allResult.getData().get(position).getCreate_time() + "");
                                startActivity(intent);
                            } else if (str.equals("3")) {
                                Intent intent = new Intent(getContext(), Business2Activity.class);
                                intent.putExtra("id", allResult.getData().get(position).getId() + "");
                                Log.d(TAG, "onClick: " + allResult.getData().get(position).getId());
                                startActivity(intent);
                            }

                        }

                    });

                } else {
                    Log.d(TAG, "detail: " + allResult.getMsg());
                }
            }
        });
    }


    //初始化点击选择的状态
    private void selectText(TextView one, TextView two, TextView three, View viewOne, View viewTwo, View viewThree) {
        // The first label and first view belong to the selected tab, which gets green text and a
        // visible indicator. The other two labels turn black, and their views become invisible but
        // keep their space.
        one.setTextColor(getResources().getColor(R.color.green));
        viewOne.setVisibility(View.VISIBLE);
        two.setTextColor(getResources().getColor(R.color.black));
        viewTwo.setVisibility(View.INVISIBLE);
        three.setTextColor(getResources().getColor(R.color.black));
        viewThree.setVisibility(View.INVISIBLE);
    }
}
