/*
 * Shows the publish screen, a vertical list of four entries with an image and a label each, and
 * sends a tap to the matching publish activity. The business-service entry first asks the server
 * whether the user has a store. It opens its activity only when the reply carries one exact
 * success message.
 */
package com.obtarel.doorservice.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.FabuAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.IntString;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.fabu.BusinessActivity;
import com.obtarel.doorservice.view.activity.fabu.DemandActivity;
import com.obtarel.doorservice.view.activity.fabu.ServiceActivity;
import com.obtarel.doorservice.view.activity.fabu.TradeInActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class FaBuFragment extends BaseFragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.fabu_recyclerview)
    RecyclerView fabuRecyclerview;

    FabuAdapter adapter;
    /**
     * Row order follows insertion order in initData, and the click handler looks rows up by
     * position in this list.
     */
    List<IntString> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fabu;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("发布");
        imgBack.setVisibility(View.GONE);
        // The four entries are added in display order before the adapter is created, so the
        // adapter holds every row from the start.
        initList(R.drawable.tp_img1, "发布服务>>");
        initList(R.drawable.tp_img2, "发布需求>>");
        initList(R.drawable.tp_img3, "发布商家服务>>");
        initList(R.drawable.tp_img4, "我要换物>>");
        fabuRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FabuAdapter(mList);
        fabuRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new FabuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatch matches the label text rather than the position, so a label changed in
                // initData must also be changed here or taps on that row do nothing.
                if (mList.get(position).getS1().equals("发布服务>>")) {
                    startActivity(new Intent(getActivity(), ServiceActivity.class));
                } else if (mList.get(position).getS1().equals("发布需求>>")) {
                    startActivity(new Intent(getActivity(), DemandActivity.class));
                } else if (mList.get(position).getS1().equals("发布商家服务>>")) {
                    goIfUserStore();
                } else if (mList.get(position).getS1().equals("我要换物>>")) {
                    startActivity(new Intent(getActivity(), TradeInActivity.class));
                }
            }
        });

    }

    private void goIfUserStore() {
        // Sends only the login token header; the reply says whether the user is a registered
        // merchant.
        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpNet.host + "/SysStoreServe/ifUserStore")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                LogUtil.d(json);
                GsonZhiYe gsonzhiye = JSON.parseObject(json, GsonZhiYe.class);
                if (gsonzhiye.getCode() == 200) {
                    // Code 200 alone is not enough: the message must equal this exact string to
                    // open BusinessActivity, and any other 200 message shows the prompt to
                    // register first. Non-200 replies show the server's message.
                    if (gsonzhiye.getMsg().equals("您已入驻商家,可以发布商家服务")) {
                        startActivity(new Intent(getActivity(), BusinessActivity.class));
                    } else {
                        ToastUtils.s(getActivity(), "请先去入驻商家");
                    }
                } else {
                    ToastUtils.s(getActivity(), gsonzhiye.getMsg());
                }
            }
        });
    }

    /**
     * Appends one row, pairing a drawable resource id with its label.
     */
    private void initList(int resid, String name) {
        mList.add(new IntString(resid, name));
    }

}
