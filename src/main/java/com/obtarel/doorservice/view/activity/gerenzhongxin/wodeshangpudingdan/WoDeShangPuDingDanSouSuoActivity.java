/*
 * Searches the shop's service orders by order number and shows the matches in a list. Tapping the
 * search icon posts the text of edContent as "orderNumber" to the store-serve order endpoint, with
 * the login token as a header. A response with code 200 is turned into display entities held in
 * list and shown through a new adapter. Each row then opens one of two detail screens, chosen by
 * that order's status. Any other code shows the server's message as a toast. init does nothing, so
 * the list stays empty until the first search.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeShangPuDingDanAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonMarkerSearch2;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu.ShangPuFuWuYiWanChengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class WoDeShangPuDingDanSouSuoActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * Cleared and refilled on each successful search; the same list instance is handed to every
     * adapter this activity creates.
     */
    private List<WoDeShangPuDingEntity> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_shang_pu_ding_dan_sou_suo;
    }

    @Override
    protected void init() {

    }

    /**
     * Both ids share this handler; the binding class attaches the listeners that call it.
     */
    @OnClick({R.id.img_back, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                goSouSuo();
                break;
        }
    }

    /**
     * The field text is sent as typed, with no trimming or empty check. The request is tagged with
     * this activity, and the callback runs only when the request succeeds.
     */
    private void goSouSuo() {
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/findStoreServeOrder").headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue()).tag(this).params("orderNumber", edContent.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        // The body is parsed with fastjson, and only code 200 counts as success.
                        GsonMarkerSearch2 allResult = JSON.parseObject(response.body(), GsonMarkerSearch2.class);
                        if (allResult.getCode() == 200) {

                            // Clearing first keeps rows from an earlier search from mixing with
                            // the new results.
                            list.clear();
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                WoDeShangPuDingEntity entity = new WoDeShangPuDingEntity();
                                entity.setTime(allResult.getData().get(i).getCreate_time());
                                // Numbers become strings by concatenation with "", so a quantity
                                // of 3 is stored as "3".
                                entity.setNum(allResult.getData().get(i).getPlace_order_quantity()+"");
                                entity.setFuwuname(allResult.getData().get(i).getServe_name());
                                entity.setFuwuxiangmu(allResult.getData().get(i).getServe_particulars());
                                entity.setFuwumoney(allResult.getData().get(i).getServe_money()+"");
                                entity.setIcon(allResult.getData().get(i).getServe_img());
                                list.add(entity);
                            }

                            // Each search builds a new adapter and layout manager, replacing
                            // whatever the RecyclerView showed before.
                            WoDeShangPuDingDanAdapter adapter = new WoDeShangPuDingDanAdapter(WoDeShangPuDingDanSouSuoActivity.this, list);
                            LinearLayoutManager manager = new LinearLayoutManager(WoDeShangPuDingDanSouSuoActivity.this);
                            recycler.setLayoutManager(manager);
                            recycler.setAdapter(adapter);



                            // The click handler reads from the captured allResult, not from list.
                            // A position maps to the same order because list was filled in the
                            // same index order.
                            adapter.setOnClickItem(new WoDeShangPuDingDanAdapter.OnClickItem() {
                                @Override
                                public void onClick(int position) {


                                    // Only status 1 opens ShangPuFuWuDaiShiYong2Activity; every
                                    // other status falls to the else branch.
                                    if (allResult.getData().get(position).getStatus()==1){


                                        Intent intent = new Intent(WoDeShangPuDingDanSouSuoActivity.this, ShangPuFuWuDaiShiYong2Activity.class);
                                        intent.putExtra("icon",allResult.getData().get(position).getServe_img());
                                        intent.putExtra("name",allResult.getData().get(position).getServe_name());
                                        intent.putExtra("content",allResult.getData().get(position).getServe_particulars());
                                        intent.putExtra("money",""+allResult.getData().get(position).getServe_money());
                                        // Prefixing with "" makes every extra here a String, so
                                        // receivers must read them with getStringExtra.
                                        intent.putExtra("bianhao",""+allResult.getData().get(position).getSerial_number());
                                        intent.putExtra("time",""+allResult.getData().get(position).getCreate_time());
                                        intent.putExtra("id",""+allResult.getData().get(position).getId());
                                        startActivity(intent);


                                    }else {

                                        // This branch passes the same extras as the status-1
                                        // branch except "id".
                                        Intent intent = new Intent(WoDeShangPuDingDanSouSuoActivity.this, ShangPuFuWuYiWanChengActivity.class);
                                        intent.putExtra("icon",allResult.getData().get(position).getServe_img());
                                        intent.putExtra("name",allResult.getData().get(position).getServe_name());
                                        intent.putExtra("content",allResult.getData().get(position).getServe_particulars());
                                        intent.putExtra("money",""+allResult.getData().get(position).getServe_money());
                                        intent.putExtra("bianhao",""+allResult.getData().get(position).getSerial_number());
                                        intent.putExtra("time",""+allResult.getData().get(position).getCreate_time());
                                        startActivity(intent);


                                    }

                                }
                            });



                        } else {
                            // On failure, list and the RecyclerView keep whatever the last
                            // successful search put there.
                            ToastUtils.s(WoDeShangPuDingDanSouSuoActivity.this, allResult.getMsg());
                        }
                    }
                });
    }


}
