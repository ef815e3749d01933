/*
 * Shows a list of subordinate records for the signed-in user, fetched from the server. init sets
 * the title and starts one POST request. Its success callback converts each returned item into a
 * WoDeXiaJiEntity and appends it to the shared list. Only then does it attach a linear layout
 * manager and an adapter over that list to the recycler. A response whose code is not 200 is only
 * logged, leaving the recycler without an adapter.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeXiaJiAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonMyDown;
import com.obtarel.doorservice.entity.WoDeXiaJiEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WoDeXiaJiActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Filled only by the success callback; the adapter is built over this same list instance.
     */
    private List<WoDeXiaJiEntity> list=new ArrayList<>();
    private static final String TAG = "WoDeXiaJiActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_xia_ji;
    }

    @Override
    protected void init() {

        tvTitle.setText("我的下级");
        goPerson();

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


    private void goPerson(){
        // The token header name and value come from static getters on GsonLogin. tag(this) marks
        // the request with this activity so it can be found, or cancelled, by that tag.
        OkGo.<String>post(HttpNet.host+"/SysUser/mySubordinates")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                LogUtil.d(result);
                GsonMyDown gsonMyDown= JSON.parseObject(result, GsonMyDown.class);
                // A code of 200 counts as success; any other code only reaches the log.
                if (gsonMyDown.getCode()==200){

                    for (int i=0;i<gsonMyDown.getData().size();i++){
                        WoDeXiaJiEntity woDeXiaJiEntity =new WoDeXiaJiEntity();
                        woDeXiaJiEntity.setIcon(gsonMyDown.getData().get(i).getAvatar());
                        woDeXiaJiEntity.setName(gsonMyDown.getData().get(i).getUsername());
                        woDeXiaJiEntity.setShoujihao(gsonMyDown.getData().get(i).getPhone());
                        woDeXiaJiEntity.setTime(gsonMyDown.getData().get(i).getCreate_time());
                        // Only the exact string "1" selects the first label. Any other value, such
                        // as "0", gets the second.
                        if (gsonMyDown.getData().get(i).getIfVIP().equals("1")){
                            woDeXiaJiEntity.setVip("会员");
                        }else {
                            woDeXiaJiEntity.setVip("非会员");
                        }
                        list.add(woDeXiaJiEntity);
                    }
                    // Adapter and layout manager are created after the loop, so the recycler's
                    // first layout shows every converted item. When data is empty, an adapter over
                    // an empty list is still set.
                    WoDeXiaJiAdapter woDeXiaJiAdapter =new WoDeXiaJiAdapter(WoDeXiaJiActivity.this,list);
                    LinearLayoutManager layoutManager =new LinearLayoutManager(WoDeXiaJiActivity.this);
                    recycler.setLayoutManager(layoutManager);
                    recycler.setAdapter(woDeXiaJiAdapter);
                    Log.d(TAG, "onSuccess: 1");
                }else {
                    Log.d(TAG, "onSuccess: 2");
                }
            }
        });
    }

}
