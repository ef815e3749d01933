/*
 * Runs a title search for demands near a position passed in by the launching intent, and lists the
 * hits. init reads "lat"/"lng" from the intent and connects the RecyclerView to an adapter that
 * shares mList. The search button posts the edit-box text plus those coordinates. On code 200 the
 * callback refills mList in place and notifies the adapter. Tapping a row forwards that row's
 * getS9/getS10 values and the same coordinates to XuQiuManActivity, so the adapter, the click
 * handler and the callback must all keep reading the same mList instance.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.content.Intent;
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
import com.obtarel.doorservice.adapter.SearchDemandAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonSearchService;
import com.obtarel.doorservice.bean.String7;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Search open demands by title around "lat"/"lng"; a result opens XuQiuManActivity.
 */
public class SearchDemandActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.shouye_search_edit)
    EditText shouyeSearchEdit;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.shouye_search_recyclerview)
    RecyclerView shouyeSearchRecyclerview;

    /**
     * Shared by reference with the adapter and the row-click handler; it is only cleared and
     * refilled, never reassigned, so both always see the current rows.
     */
    List<String7> mList = new ArrayList<>();
    SearchDemandAdapter adapter;
    /**
     * Start as empty strings but are overwritten in init by the intent's "lat"/"lng" extras; those
     * values go into every search request and every forwarded intent.
     */
    String lat = "";
    String lng = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_keyword;
    }

    @Override
    protected void init() {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        shouyeSearchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Assigning inside the call sets the adapter field before the click listener below and the
        // search callback use it.
        shouyeSearchRecyclerview.setAdapter(adapter = new SearchDemandAdapter(mList, this));
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(SearchDemandActivity.this, XuQiuManActivity.class);
            // position indexes mList directly; this stays in step with the adapter because both
            // hold the same list object.
            intent.putExtra("fuwu", mList.get(position).getS9());
            intent.putExtra("fuwuman", mList.get(position).getS10());
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            startActivity(intent);
        });
    }

    @OnClick({R.id.img_back, R.id.search})
    public void onClick(View view) {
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
        // The request is tagged with this activity and carries the login token header. Only
        // onSuccess is handled, so a failed request leaves the screen unchanged.
        OkGo.<String>post(HttpNet.host + "/SerDemand/searchDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("title", shouyeSearchEdit.getText().toString())
                .params("lat", lat)
                .params("lng", lng)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonSearchService gson = JSON.parseObject(s, GsonSearchService.class);
                        // Any code other than 200 keeps the previous results on screen and shows
                        // the server's msg.
                        if (gson.getCode() == 200) {
                            // Clearing first makes a new search replace the old rows instead of
                            // appending; a 200 with no data leaves the list empty.
                            mList.clear();
                            for (GsonSearchService.DataBean d : gson.getData()) {
                                // Each hit becomes a String7 of ten slots. The two prices get
                                // 生活币/生活豆 suffixes, distance is parsed as an integer and passed
                                // through CommonUtils.mToKm, three slots stay empty, and id and
                                // create_userid fill the last two.
                                mList.add(new String7(d.getTitle(), d.getLife_bi() + "生活币", "", d.getLife_dou() + "生活豆",
                                        CommonUtils.mToKm(Integer.parseInt(d.getDistance())), d.getSer_occupation_name(),
                                        "", "", d.getId(), d.getCreate_userid()));
                            }
                            // A full data-set notify fits here because the whole list was
                            // replaced.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.s(SearchDemandActivity.this, gson.getMsg());
                        }
                    }
                });
    }
}
