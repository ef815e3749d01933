/*
 * Lists the user's store orders of one type, fetched from myOrderList, with three tab TextViews
 * choosing type "3", "1" or "2" and the first load using "3". A tab click restyles the tabs and
 * calls goPerson, which records the type in shownType before posting it, so a reply for a type
 * other than the last one asked for is dropped. A successful reply refills list and installs a new
 * adapter. A row click opens ShangPuFuWuDaiShiYong2Activity with the order id when the item's
 * status is 1, or ShangPuFuWuYiWanChengActivity without the id otherwise.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeShangPuDingDanAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangPu;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu.ShangPuFuWuYiWanChengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class WoDeShangPuDingDanActivity extends BaseActivity {

    /**
     * Log tag cut to 23 characters, the longest tag Log.isLoggable accepted on older Android
     * versions.
     */
    private static final String TAG = "WoDeShangPuDingDanActiv";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_xuqiudingdan)
    TextView tvXuqiudingdan;
    @BindView(R.id.tv_fuwudingdan)
    TextView tvFuwudingdan;
    @BindView(R.id.tv_shangpufuwudingdan)
    TextView tvShangpufuwudingdan;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Same list instance across replies; each successful reply clears and refills it, and the new
     * adapter is given this instance.
     */
    private List<WoDeShangPuDingEntity> list = new ArrayList<>();
    private String shownType;//当前请求的订单类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_shang_pu_ding_dan;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的商铺订单");

        // The first load skips selectText, so the tabs keep their layout styling until one is
        // tapped.
        goPerson("3");
    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.tv_xuqiudingdan, R.id.tv_fuwudingdan, R.id.tv_shangpufuwudingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                startActivity(WoDeShangPuDingDanSouSuoActivity.class);
                break;
            case R.id.tv_xuqiudingdan:
                // The tapped tab always comes first; the other two follow in either order because
                // selectText styles them the same way.
                selectText(tvXuqiudingdan, tvShangpufuwudingdan, tvFuwudingdan);
                goPerson("3");
                break;
            case R.id.tv_fuwudingdan:
                selectText(tvFuwudingdan, tvShangpufuwudingdan, tvXuqiudingdan);
                goPerson("1");
                break;
            case R.id.tv_shangpufuwudingdan:
                selectText(tvShangpufuwudingdan, tvXuqiudingdan, tvFuwudingdan);
                goPerson("2");
                break;
        }
    }

    /**
     * Selected tab gets a green background with white text, and both others get a white background
     * with black text, so exactly one tab looks active after each call.
     */
    private void selectText(TextView selectTv, TextView noTv1, TextView noTv2) {
        selectTv.setBackgroundColor(getResources().getColor(R.color.green));
        selectTv.setTextColor(getResources().getColor(R.color.white));
        noTv1.setBackgroundColor(getResources().getColor(R.color.white));
        noTv1.setTextColor(getResources().getColor(R.color.black));
        noTv2.setBackgroundColor(getResources().getColor(R.color.white));
        noTv2.setTextColor(getResources().getColor(R.color.black));
    }


    private void goPerson(String type) {
        // Written before the request starts, so the check in onSuccess compares against the last
        // tab chosen; for example, tapping "1" then "2" quickly means a late reply for "1" sees
        // shownType "2" and returns.
        shownType = type;
        Log.d(TAG, "goPerson: " + type);
        PostRequest<String> post = OkGo.<String>post(HttpNet.host + "/SysStoreServe/myOrderList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this);
        post.params("type", type);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // type is the value captured when this request was made, not the current tab.
                if (!type.equals(shownType)) {
                    return;//已切换到别的标签，丢弃这个回复
                }
                String body = response.body();
                LogUtil.d(body);
                // A code of 200 in the body means the list data can be used; any other code logs
                // and leaves the current list and adapter untouched.
                GsonShangPu gsonShangPu = JSON.parseObject(body, GsonShangPu.class);
                if (gsonShangPu.getCode() == 200) {
                    list.clear();
                    // Each data item becomes one entity in the same order, and numeric fields
                    // become strings with "" + before reaching the adapter.
                    for (int i = 0; i < gsonShangPu.getData().size(); i++) {
                        WoDeShangPuDingEntity dingEntity = new WoDeShangPuDingEntity();
                        dingEntity.setIcon(gsonShangPu.getData().get(i).getServe_img());
                        dingEntity.setTime(gsonShangPu.getData().get(i).getCreate_time());
                        dingEntity.setNum("" + gsonShangPu.getData().get(i).getPlace_order_quantity());
                        dingEntity.setFuwuname(gsonShangPu.getData().get(i).getServe_name());
                        dingEntity.setFuwuxiangmu(gsonShangPu.getData().get(i).getServe_particulars());
                        dingEntity.setFuwumoney("" + gsonShangPu.getData().get(i).getServe_money());
                        list.add(dingEntity);
                    }

                    // A new adapter and layout manager are installed on every successful reply
                    // rather than notifying the old adapter.
                    WoDeShangPuDingDanAdapter shangPuAdapter = new WoDeShangPuDingDanAdapter(WoDeShangPuDingDanActivity.this, list);
                    LinearLayoutManager manager = new LinearLayoutManager(WoDeShangPuDingDanActivity.this);
                    recycler.setLayoutManager(manager);
                    recycler.setAdapter(shangPuAdapter);

                    // The listener keeps this reply's gsonShangPu, so the clicked position indexes
                    // the same data that built the rows even after list is refilled later.
                    shangPuAdapter.setOnClickItem(new WoDeShangPuDingDanAdapter.OnClickItem() {
                        @Override
                        public void onClick(int position) {
                            // Status 1 opens the screen whose yes button submits the order, so
                            // only that branch passes the "id" extra.
                            if (gsonShangPu.getData().get(position).getStatus() == 1){
                                Intent intent = new Intent(WoDeShangPuDingDanActivity.this, ShangPuFuWuDaiShiYong2Activity.class);
                                intent.putExtra("icon", gsonShangPu.getData().get(position).getServe_img());
                                intent.putExtra("name", gsonShangPu.getData().get(position).getServe_name());
                                intent.putExtra("content", gsonShangPu.getData().get(position).getServe_particulars());
                                // +"" makes every numeric extra a String, because the target
                                // screens read them with getStringExtra, which returns null for an
                                // extra of another type.
                                intent.putExtra("money", gsonShangPu.getData().get(position).getServe_money()+"");
                                intent.putExtra("bianhao", gsonShangPu.getData().get(position).getSerial_number()+"");
                                intent.putExtra("time", gsonShangPu.getData().get(position).getCreate_time()+"");
                                intent.putExtra("id", gsonShangPu.getData().get(position).getId()+"");
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(WoDeShangPuDingDanActivity.this, ShangPuFuWuYiWanChengActivity.class);
                                intent.putExtra("icon", gsonShangPu.getData().get(position).getServe_img());
                                intent.putExtra("name", gsonShangPu.getData().get(position).getServe_name());
                                intent.putExtra("content", gsonShangPu.getData().get(position).getServe_particulars());
                                intent.putExtra("money", gsonShangPu.getData().get(position).getServe_money()+"");
                                intent.putExtra("bianhao", gsonShangPu.getData().get(position).getSerial_number()+"");
                                intent.putExtra("time", gsonShangPu.getData().get(position).getCreate_time()+"");
                                startActivity(intent);
                            }
                        }
                    });

                    Log.d(TAG, "onSuccess: 1");
                } else {
                    Log.d(TAG, "onSuccess: 2");
                }
            }
        });
    }

}
