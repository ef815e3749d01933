/*
 * Shows a discover screen with two tabs: a paged list of nearby users and a list of posted
 * updates, each fetched by POST with the login token header and DWLatLng's coordinates. initData
 * starts location updates, sets up both lists and loads the first page of nearby users; after
 * that, the pull-to-refresh layouts and the tab clicks re-run getFuJinMan or getRight. The page
 * counter, the two data lists and their adapters are shared by the click handler, the refresh
 * listeners and the network callbacks, so page must be set before getFuJinMan reads it. Location
 * updates are removed in onDestroy.
 */
package com.obtarel.doorservice.view.fragment;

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
import com.obtarel.doorservice.adapter.Found2Adapter;
import com.obtarel.doorservice.adapter.FoundAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonDongTai;
import com.obtarel.doorservice.bean.GsonFuJin;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.obtarel.doorservice.view.activity.found.NewFoundActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.List;

public class FaXianFragment extends BaseFragment implements TencentLocationListener {




    private static final String TAG = "FaXianFragment";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;


    @BindView(R.id.message_faxian_left_tv)
    TextView messageFaxianLeftTv;
    @BindView(R.id.message_faxian_right_tv)
    TextView messageFaxianRightTv;

    @BindView(R.id.message_faxian_recyclerview)
    RecyclerView messageFaxianRecyclerview;

    @BindView(R.id.message_faxian_dongtai)
    RecyclerView message_faxian_dongtai;

    @BindView(R.id.layout_refresh_wrap)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.layout_refresh_right)
    SmartRefreshLayout layout_refresh_right;

    /**
     * Backing list for the nearby-user adapter; it is cleared on page 1 and extended on later
     * pages, so the adapter shows every page loaded so far.
     */
    List<GsonFuJin.DataBean> mList =new ArrayList<>();

    /**
     * Updates list; each successful getRight response replaces it wholesale rather than appending
     * to it.
     */
    List<GsonDongTai.DataBean> mList2 =new ArrayList<>();

    FoundAdapter adapter;
    Found2Adapter adapter2;

    TencentLocationManager mLocationManager;

    /**
     * Text form of the latest fix, set in onLocationChanged.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    private TencentLocationRequest locationRequest;

    /**
     * 1-based page number for the nearby-user request; it is incremented before a load-more fetch
     * and stepped back by one if that fetch fails.
     */
    private int page = 1;
    private int currentTag = 1;
    private int rightPage = 1;

    /**
     * Lets only the first location fix trigger an extra nearby-user fetch.
     */
    private boolean isload = true;

    public FaXianFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faxian;
    }

    @Override
    protected void initData() {
        // Registers this fragment for location updates with a default request; the listener stays
        // registered until onDestroy removes it.
        mLocationManager = TencentLocationManager.getInstance(getContext());
        locationRequest = TencentLocationRequest.create();
        mLocationManager.requestLocationUpdates(locationRequest, this);


        tvTitle.setText("发现");
        // Hides the back arrow; the right-side text is shown as the entry to NewFoundActivity,
        // handled in onClick.
        imgBack.setVisibility(View.GONE);

        rightTxt.setText("发布动态");
        rightTxt.setVisibility(View.VISIBLE);


        messageFaxianRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        message_faxian_dongtai.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Loads page 1 of nearby users right away, using whatever coordinates DWLatLng already
        // holds.
        getFuJinMan();

        // Pull-down restarts at page 1, which makes the callback clear mList before adding the
        // results.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getFuJinMan();
        });
        // Pull-up asks for the next page; if it fails, onError steps page back so the same page is
        // requested again. For example, a failed page 3 leaves page at 2, and the next pull-up
        // retries 3.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getFuJinMan();
        });

        // The updates list has no paging, so both refresh and load-more refetch the whole list.
        layout_refresh_right.setOnRefreshListener(refreshLayout -> {
            getRight();
        });
        layout_refresh_right.setOnLoadMoreListener(refreshLayout -> {
            getRight();
        });

    }

    @Override
    protected void loadData() {
    }

    private void cleanDataView() {
    }


    @OnClick({ R.id.right_txt,  R.id.message_faxian_left_tv, R.id.message_faxian_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_txt:
                // Request code 999 is matched in onActivityResult, which reloads the updates list
                // when this screen returns result 999.
                startActivityForResult(new Intent(getActivity(), NewFoundActivity.class),999);
                break;
            // Left tab: highlights it, shows the nearby-user list, and reloads it from page 1
            // after emptying what is on screen.
            case R.id.message_faxian_left_tv:
                selectColor(messageFaxianLeftTv);
                otherColor(messageFaxianRightTv);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                layout_refresh_right.setVisibility(View.GONE);
                page = 1;
                if (mList.size() >0){
                    mList.clear();
                    // the adapter is only created once a first page brings results
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                getFuJinMan();

                break;
            // Right tab: shows the updates list, empties it on screen and fetches it again.
            case R.id.message_faxian_right_tv:
                selectColor(messageFaxianRightTv);
                otherColor(messageFaxianLeftTv);
                smartRefreshLayout.setVisibility(View.GONE);
                layout_refresh_right.setVisibility(View.VISIBLE);

                if (mList2.size() >0){
                    mList2.clear();
                    adapter2.notifyDataSetChanged();
                }
                getRight();

                break;
            default:
                break;
        }
    }


    /**
     * Fetches the updates near DWLatLng's coordinates in one request with no paging, so load-more
     * is switched off before sending. On code 200 the response list replaces mList2 and a fresh
     * Found2Adapter is attached. Both refresh indicators are finished whether the call succeeds or
     * fails.
     */
    private void getRight() {
        layout_refresh_right.setEnableLoadMore(false);
        LogUtil.e("获取动态经度： "+DWLatLng.getLng()+" 纬度："+DWLatLng.getLat());
        OkGo.<String>post(HttpNet.host + "/SysUserDynamic/findDynamic")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("lat", DWLatLng.getLat())
                .params("lng", DWLatLng.getLng())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonDongTai allResult = JSON.parseObject(s, GsonDongTai.class);
                        if (allResult.getCode() == 200) {
                            mList2 = allResult.getData();
                            Log.d(TAG, "onSuccess: "+DWLatLng.getLat()+DWLatLng.getLng());

                                adapter2 = new Found2Adapter(mList2, getActivity());
                                message_faxian_dongtai.setAdapter(adapter2);
                                adapter2.setOnItemClickListener(new Found2Adapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Both id arguments come from the clicked post's user_id,
                                        // read from the response captured by this callback.
                                        ManDetailActivity.froward(mContext,1,String.valueOf(allResult.getData().get(position).getUser_id()),String.valueOf(allResult.getData().get(position).getUser_id()));
                                    }
                                });
                        }
                        // Finishing both indicators covers whichever gesture triggered the fetch,
                        // and this also runs when the code is not 200.
                        layout_refresh_right.finishRefresh();
                        layout_refresh_right.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layout_refresh_right.finishRefresh();
                        layout_refresh_right.finishLoadMore();
                    }
                });
    }

    /**
     * Requests one page of 20 nearby users for the current page value and merges the result into
     * mList. Load-more stays enabled only when a full page of 20 comes back. For example, page 2
     * returning 7 users grows mList from 20 to 27 and disables further pull-ups.
     */
    private void getFuJinMan() {

        LogUtil.e("获取动态经度： "+DWLatLng.getLng()+" 纬度："+DWLatLng.getLat());

        OkGo.<String>post(HttpNet.host + "/SysUser/findNearbyUser")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .params("lat", DWLatLng.getLat())
                .params("lng", DWLatLng.getLng())
                .params("pageNo", page)
                .params("pageSize", 20)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonFuJin allResult = JSON.parseObject(s, GsonFuJin.class);
                        if (allResult.getCode() == 200) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(allResult.getData());
                            // An empty page stops paging; the adapter is refreshed only if one
                            // exists, since one is created only on a non-empty page 1.
                            if (allResult.getData().size() == 0) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                smartRefreshLayout.setEnableLoadMore(false);
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            } else {


                                // A new adapter is built over mList on page 1, so the click
                                // listener reads positions from the same list it displays; later
                                // pages only notify.
                                if (page == 1) {
                                    adapter = new FoundAdapter(mList, getActivity());
                                    messageFaxianRecyclerview.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new FoundAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // A click on the found_item_talk view passes the
                                            // user's id and name, plus the logged-in user id, to
                                            // SendChartUtils.sendChart; any other view opens
                                            // ManDetailActivity for that user id.
                                            if (view.getId() == R.id.found_item_talk) {
                                        SendChartUtils.sendChart(mContext,String.valueOf(mList.get(position).getId()), mList.get(position).getUsername(), 1, "" + GsonLogin.DataBean.getUserID());
                                            } else {
                                                ManDetailActivity.froward(mContext,1,String.valueOf(mList.get(position).getId()),String.valueOf(mList.get(position).getId()));
                                            }
                                        }
                                    });
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                                // A full page matching pageSize 20 leaves pull-up enabled; a
                                // shorter page is treated as the last one.
                                if (allResult.getData().size() == 20) {
                                    //加载成功得到数据
                                    smartRefreshLayout.setEnableLoadMore(true);
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();


                                } else {

                                    //没有请求到想要的数据
                                    smartRefreshLayout.setEnableLoadMore(false);//或者  不能加载更多
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();

                                }

                            }
                        } else {
                            //没有请求到想要的数据
                            smartRefreshLayout.setEnableLoadMore(false);//或者  不能加载更多
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }



                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Undoes the increment made by the load-more listener so the failed page
                        // is retried; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Status changes of the location providers are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Marks a tab as selected with white text on green; otherColor applies the unselected
     * black-on-white style.
     */
    public void selectColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.color.green);
    }

    public void otherColor(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.color.white);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // The fix is only stored as strings here. The one-shot flag makes the first fix fire one
        // more nearby-user fetch, and later fixes fetch nothing.
        latitude = tencentLocation.getLatitude() + "";
        longitude = tencentLocation.getLongitude() + "";

        if (isload) {
            getFuJinMan();
            isload = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location callbacks so they do not reach this fragment after it is destroyed.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 999 before the updates list is
        // reloaded; the request code comes from the launch in onClick.
        if (requestCode == 999){
            if (resultCode == 999){
                getRight();
            }
        }

    }
}
