/*
 * Shows the occupation list from the server and hands the tapped entry back to the caller. init
 * binds an adapter to the shared list, sets the click handler, and then requests the list. The
 * reply appends one String2 per occupation, with the id as s1 and the name as s2, and refreshes
 * the adapter. A tap returns s2 and s1 with RESULT_OK and finishes the page.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ListViewAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Picks a shop / industry type from the occupation list; returns "typename" and "typeid".
 */
public class XuanZeShangPuFuWuLeiXingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * The adapter and the click handler share this list, so a row's position on screen is its
     * index here.
     */
    ArrayList<String2> list = new ArrayList<>();
    ListViewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuan_ze_shang_pu_fu_wu_lei_xing;
    }

    @Override
    protected void init() {
        tvTitle.setText("选择类型");
        adapter = new ListViewAdapter(this, list);
        listview.setAdapter(adapter);
        // list.get(position) depends on the adapter showing the list in order, one row per entry.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("typename", list.get(position).getS2());
            data.putExtra("typeid", list.get(position).getS1());
            setResult(RESULT_OK, data);
            finish();
        });
        goZhiYe();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void goZhiYe() {
        // The login token goes in as a header, as in the other requests of this app.
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        LogUtil.d(data);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(data, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            for (GsonZhiYe.DataBean bean : gsonZhiYe.getData()) {
                                // The numeric id becomes a string, for example 7 becomes "7", and
                                // that is what the caller receives as "typeid".
                                list.add(new String2(String.valueOf(bean.getId()), bean.getName()));
                            }
                            // Entries are appended to the shared list, and the adapter is told to
                            // redraw its rows.
                            adapter.notifyDataSetChanged();
                        } else {
                            // For any code other than 200, only the message is shown and the list
                            // stays empty.
                            ToastUtils.s(XuanZeShangPuFuWuLeiXingActivity.this, gsonZhiYe.getMsg());
                        }
                    }
                });
    }
}
