/*
 * Shows the user's own posted service demands as a list, reloaded from /SerServe/findMyDemand each
 * time the fragment resumes. The "from" argument is read into index on every request. It picks the
 * status sent to the server, how each row's status is labelled, and which screen a tap opens.
 * Index 0 uses the order-taking labels and screens, and any other index uses the review-flow
 * labels and screens. The request callback clears and refills the adapter built in getAdapter.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.AbsAdapter;
import com.obtarel.doorservice.base.BaseRecyclerFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.databinding.ItemMyPushOrderBinding;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.image.ImgLoader;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.ServiceOrderDetailActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu.FuWuDaiShenHeActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu.FuWuDaiWanChengActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu.FuWuYiWanFinshActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan.FuWuYiWanCheng2Activity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class PushServiceOrderFragment extends BaseRecyclerFragment {

    /**
     * Created in getAdapter. The request callback clears and reloads it, and a status-5 tap
     * serializes its whole list.
     */
    private AbsAdapter<PushNeedBean.DataBean, ItemMyPushOrderBinding> adapter;
    /**
     * status starts at 1 and keeps its last value when index is outside 0–4, because the switch in
     * sendHttpRequest has no default branch.
     */
    private int index , status = 1;//   index 来自参数 "from"，决定请求的 status 与列表的显示方式

    /**
     * Stores the tab selector under "from", which sendHttpRequest reads back through
     * getArguments(). A fragment built without this method would get null arguments there.
     */
    public static PushServiceOrderFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("from", from);
        PushServiceOrderFragment fragment = new PushServiceOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting here rather than in loadData refreshes the list each time the fragment
        // returns to the foreground, for example after a screen opened from a row is closed.
        sendHttpRequest();
    }

    /**
     * Empty, because all loading goes through sendHttpRequest, called from onResume.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new AbsAdapter<PushNeedBean.DataBean, ItemMyPushOrderBinding>() {
            @Override
            protected void onBindItem(ItemMyPushOrderBinding binding, PushNeedBean.DataBean item, RecyclerView.ViewHolder holder, int position) {
                ImgLoader.display(item.getImg_list(), binding.imgIcon);
                binding.imgIcon.setOnClickListener(v -> ImageShowActivity.froward(mContext, item.getImg_list()));
                binding.tvWorkContent.setText(item.getTitle());
                binding.tvTime.setText(item.getCreate_time());
                binding.tvShenghuobi.setText(item.getLife_bi());
                binding.tvShenghuodou.setText(item.getLife_dou());
                binding.tvDingdanbianhao.setText(item.getId());

                // Only the first skill is shown, so "a,b,c" splits to "a". A null skill list
                // leaves the text view as it was.
                if (item.getSkill_list() !=null){
                    if (item.getSkill_list().contains(",")){
                        binding.tvJineng.setText(item.getSkill_list().split(",")[0]);
                    }else {
                        binding.tvJineng.setText(item.getSkill_list());
                    }
                }

                // The label depends on both the item's status and this fragment's index.
                binding.tvDingdanState.setText(statusToString(item.getStatus()));
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_my_push_order;
            }
        };

        // For index 0, statuses 1 and 2 open the same detail screen with the whole item under
        // "data", differing only in title. Status 3 opens the completed view by id. Status 4 or
        // any other value does nothing.
        adapter.setOnItemClickListener((item, position) -> {
            if (index == 0) {
                switch (item.getStatus()) {
                    case 1: {
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailActivity.class);
                        intent.putExtra("title", "待接订单详情");
                        intent.putExtra("data",item);
                        startActivity(intent);

                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailActivity.class);
                        intent.putExtra("title", "已接订单详情");
                        intent.putExtra("data",item);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent(getActivity(), FuWuYiWanCheng2Activity.class);
                        intent.putExtra("list_id", item.getId());
                        intent.putExtra("fuwuleixing", item.getSer_occupation_name());
                        intent.putExtra("type", String.valueOf(item.getStatus()));
                        startActivity(intent);
                        break;
                    }
                }
            } else {
                // For the other tabs, rows with status 2 or 3 have no target screen, so tapping
                // them does nothing.
                switch (item.getStatus()) {
                    case 1: {
                        Intent intent = new Intent(getActivity(), FuWuDaiShenHeActivity.class);
                        intent.putExtra("list_id", item.getId());
                        intent.putExtra("fuwuleixing", item.getSer_occupation_name());
                        intent.putExtra("type", String.valueOf(item.getStatus()));
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(getActivity(), FuWuDaiWanChengActivity.class);
                        intent.putExtra("list_id", item.getId());
                        intent.putExtra("fuwuleixing", item.getSer_occupation_name());
                        intent.putExtra("type", String.valueOf(item.getStatus()));
                        startActivity(intent);

                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(getActivity(), FuWuYiWanFinshActivity.class);
                        // The finished screen receives the entire current list wrapped as
                        // {"data":[...]} plus the tapped position, so the position indexes into
                        // that list as it stood at tap time.
                        intent.putExtra("json", "{\"data\":" + JSON.toJSONString(adapter.getList()) + "}");
                        intent.putExtra("position", position);
                        startActivity(intent);

                        break;
                    }
                }
            }
        });

        return adapter;
    }

    @Override
    protected void sendHttpRequest() {
        // index is re-read on each request, so later binding and clicks follow the current
        // argument.
        index  = getArguments().getInt("from");
        limit = 100000;
        // Maps tab to server status: from 0→3, 1→2, 2→1, 3→4, 4→5. For example, newInstance(2)
        // queries status 1.
        switch (index) {
            case 0:
                status = 3;
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 1;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
        }
        // The token header comes from the stored login values, and tag(this) labels the request
        // with this fragment.
        OkGo.<String>post(HttpNet.host + "/SerServe/findMyDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // remove() runs before the response code is checked, so it also happens on
                        // error replies, which then only show the server message as a toast.
                        adapter.remove();

                        String body = response.body();
                        LogUtil.d("需求订单-->全部订单=" + body);

                        PushNeedBean bean = JSON.parseObject(body, PushNeedBean.class);
                        if (bean.getCode() == 200) {
                            load(bean.getData());
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns a row's display label. Index 0 uses the order-taking set for codes 1–4, and other
     * tabs use the review set for codes 1–5. Any code outside the set, such as 5 on index 0,
     * yields an empty string.
     */
    private String statusToString(int status) {
        String str = "";
        if (index == 0) {
            switch (status) {
                case 1:
                    str = "待接单";
                    break;
                case 2:
                    str = "已接单";
                    break;
                case 3:
                    str = "已完成";
                    break;
                case 4:
                    str = "已取消";
                    break;
            }
        } else {
            switch (status) {
                case 1:
                    str = "待审核";
                    break;
                case 2:
                    str = "审核通过";
                    break;
                case 3:
                    str = "审核未通过";
                    break;
                case 4:
                    str = "待完成";
                    break;
                case 5:
                    str = "已完成";
                    break;
            }
        }

        return str;
    }
}
