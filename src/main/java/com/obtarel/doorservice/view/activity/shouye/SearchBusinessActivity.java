/*
 * Searches shop services by keyword near the stored position. Tapping search posts the edit text,
 * together with DWLatLng's latitude and longitude, to /SysStoreServe/searchStoreServe. On a 200
 * reply each GsonWhere row is copied into a WoDeShangPuDingEntity and added to the list shared
 * with SearchBusinessAdapter, which is then notified. The back image finishes the activity.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.SearchBusinessAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonWhere;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Search shop services by name around my position; a result opens ShouYeDetailActivity (the adapter does it).
 */
public class SearchBusinessActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.shouye_search_edit)
    EditText shouyeSearchEdit;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.shouye_search_recyclerview)
    RecyclerView shouyeSearchRecyclerview;

    /**
     * The adapter receives this same list object, and goSearch adds rows to it directly.
     */
    List<WoDeShangPuDingEntity> list = new ArrayList<>();
    SearchBusinessAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_keyword;
    }

    /**
     * The list starts empty, so nothing shows until the first search.
     */
    @Override
    protected void init() {
        shouyeSearchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        shouyeSearchRecyclerview.setAdapter(adapter = new SearchBusinessAdapter(list, this));
    }

    @OnClick({R.id.img_back, R.id.search})
    public void onClick(View view) {
        // One handler serves both bound views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.search:
                goSearch();
                break;
        }
    }

    private void goSearch() {
        // The keyword is sent exactly as typed, so an empty field still issues a request.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/searchStoreServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("name", shouyeSearchEdit.getText().toString())
                .params("lat", DWLatLng.getLat())
                .params("lng", DWLatLng.getLng())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonWhere gsonWhere = JSON.parseObject(body, GsonWhere.class);
                        // Rows change only on code 200, and any other reply keeps the previous
                        // results on screen.
                        if (gsonWhere.getCode() == 200) {
                            // Results are cleared through the adapter before the new rows go into
                            // list, so a new search replaces the earlier results instead of adding
                            // to them.
                            adapter.clean();
                            for (GsonWhere.DataBean d : gsonWhere.getData()) {
                                WoDeShangPuDingEntity entity = new WoDeShangPuDingEntity();
                                entity.setIcon(d.getServe_img());
                                entity.setFuwuname(d.getName());
                                // A null serve_particulars shows as 服务项目:没有填写. Otherwise the text
                                // follows the prefix, so "cleaning" becomes 服务项目:cleaning.
                                entity.setFuwuxiangmu("服务项目:" + (d.getServe_particulars() == null ? "没有填写" : d.getServe_particulars()));
                                // The price gets a fullwidth yen sign, so a serve_money of 50
                                // displays as ￥50.
                                entity.setFuwumoney("￥" + d.getServe_money());
                                // The same distance value goes into both num and distance.
                                entity.setNum(d.getDistance());
                                entity.setId(d.getId());
                                entity.setDistance(d.getDistance());
                                list.add(entity);
                            }
                            // A single notify after the loop redraws all rows at once.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
