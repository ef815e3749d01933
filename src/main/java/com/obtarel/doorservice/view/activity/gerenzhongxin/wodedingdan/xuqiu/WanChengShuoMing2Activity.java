/*
 * Shows the completion note and pictures for one demand, identified by the "id" intent extra, by
 * posting that id to the server and filling a text view and a horizontal picture list from the
 * reply. init starts the request and then builds the RecyclerView over mList2. The reply later
 * appends the comma-separated image entries to that same list and tells the adapter to refresh.
 * The back button only finishes the activity.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.OpinionAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonGetShuoMing;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WanChengShuoMing2Activity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.nocontent)
    TextView nocontent;
    /**
     * Backing list shared with the adapter; it is filled in place, so the adapter sees the new
     * items once notifyDataSetChanged is called.
     */
    List<String> mList2 = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    OpinionAdapter adapter;
    String id;
    private static final String TAG = "XuQiuDingDanWanChengShu";

    @Override
    protected int getLayoutId() {
        return R.layout.wodejiedan_shuoming2;
    }
    @Override
    protected void init() {
        // id must be set before getShuoming runs, since the request sends it as its only
        // parameter.
        id=getIntent().getStringExtra("id");
        // The request runs asynchronously, so the adapter created below exists by the time
        // onSuccess calls notifyDataSetChanged.
        getShuoming();
        LinearLayoutManager manager2=new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        recyclerview.setLayoutManager(manager2);
        adapter=new OpinionAdapter(this,mList2);
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
    String imglist="";
    private void getShuoming() {
        // The token header name and value come from the static login token holder; tag(this) marks
        // the request with this activity so OkGo can cancel it by that tag.
        OkGo.<String>post(HttpNet.host + "/SerDemand/findDemandProve" )
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s=response.body();
                        LogUtil.d(s);
                        // fastjson maps the body onto GsonGetShuoMing; code 200 is the only case
                        // that updates the screen, and both branches show the server's msg as a
                        // toast.
                        GsonGetShuoMing gsonGetShuoMing= JSON.parseObject(s, GsonGetShuoMing.class);
                        if (gsonGetShuoMing.getCode()==200) {
                            nocontent.setText(gsonGetShuoMing.getData().getComplete_content());
                            imglist=gsonGetShuoMing.getData().getComplete_img_list();
                            if (gsonGetShuoMing.getData().getComplete_img_list()!=null) {
                                // For example a list "a.jpg,b.jpg" adds two entries in that order;
                                // a null list leaves mList2 empty, but the adapter is still
                                // refreshed below.
                                String[] split = gsonGetShuoMing.getData().getComplete_img_list().split(",");
                                for (int i = 0; i < split.length; i++) {
                                    mList2.add(split[i]);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            ToastUtils.s(WanChengShuoMing2Activity.this, gsonGetShuoMing.getMsg());
                        } else {
                            ToastUtils.s(WanChengShuoMing2Activity.this, gsonGetShuoMing.getMsg());
                        }
                    }
                });
    }
}
