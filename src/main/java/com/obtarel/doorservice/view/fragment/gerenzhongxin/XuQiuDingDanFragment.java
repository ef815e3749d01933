/*
 * Shows the user's own demand orders in a four-tab list (all, awaiting acceptance, awaiting
 * completion, completed) and opens a detail screen that matches a tapped order's state. Each tab
 * tap, and every onResume, recolors the tab headers through selectText and calls getXuQiu with a
 * status code from "1" to "4". getXuQiu records that code in type and posts it to the server, and
 * its reply callback rebuilds list and a new adapter only while type still matches that code.
 * initData separately fetches the occupation list into zhiyeList as id/name pairs. Both requests
 * send the login token header from GsonLogin and are tagged with this fragment.
 */
package com.obtarel.doorservice.view.fragment.gerenzhongxin;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.WoDeDingDanAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonXuQiu;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.entity.WoDeDingDanLieBiaoEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuDaiJieDanDingDanActivity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuDaiWanCheng2Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuYiWanChengActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class XuQiuDingDanFragment extends BaseFragment {
    private static final String TAG = "XuQiuDingDanFragment";
    @BindView(R.id.tv_quanbudingdan)
    TextView tvQuanbudingdan;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.relative_quanbudingdan)
    RelativeLayout relativeQuanbudingdan;
    @BindView(R.id.tv_daijiedan)
    TextView tvDaijiedan;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.relative_daijiedan)
    RelativeLayout relativeDaijiedan;
    @BindView(R.id.tv_daiwancheng)
    TextView tvDaiwancheng;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.relative_daiwancheng)
    RelativeLayout relativeDaiwancheng;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.relative_yiwancheng)
    RelativeLayout relativeYiwancheng;
    @BindView(R.id.myorder_recyclerview)
    RecyclerView myorderRecyclerview;
    WoDeDingDanAdapter adapter;
    /**
     * Rows currently shown. The reply callback clears and refills it, and the click listener reads
     * it by position, so it must stay index-aligned with the server data of the latest accepted
     * reply.
     */
    List<WoDeDingDanLieBiaoEntity> list = new ArrayList<>();
    /**
     * Occupation id/name pairs filled by goZhiYe; entries are appended without clearing first.
     */
    ArrayList<String2> zhiyeList = new ArrayList<>();
    /**
     * Tab code of the most recent request, 0 before the first one; onSuccess compares against it
     * to drop replies for tabs the user has left.
     */
    int type =0;//当前请求的状态


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiuqiudingdan;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        goZhiYe();
    }

    /**
     * Every return to this fragment selects the first tab and reloads status "1", whichever tab
     * was selected before.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectText(tvQuanbudingdan, tvDaijiedan, tvDaiwancheng, tvYiwancheng,
                view1, view4, view2, view3);
        getXuQiu("1");
    }

    /**
     * selectText highlights its first text view and first underline and dims the rest, so only the
     * first pair's position matters; the other three views may come in any order.
     */
    @OnClick({R.id.relative_quanbudingdan, R.id.relative_daijiedan, R.id.relative_daiwancheng, R.id.relative_yiwancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_quanbudingdan:
                selectText(tvQuanbudingdan, tvDaijiedan, tvDaiwancheng, tvYiwancheng,
                        view1, view4, view2, view3);
                getXuQiu("1");
                break;
            case R.id.relative_daijiedan:
                selectText(tvDaijiedan, tvQuanbudingdan, tvDaiwancheng, tvYiwancheng,
                        view2, view4, view1, view3);
                getXuQiu("2");
                break;
            case R.id.relative_daiwancheng:
                selectText(tvDaiwancheng, tvQuanbudingdan, tvDaijiedan, tvYiwancheng,
                        view3, view4, view1, view2);
                getXuQiu("3");
                break;
            case R.id.relative_yiwancheng:
                selectText(tvYiwancheng, tvQuanbudingdan, tvDaijiedan, tvDaiwancheng,
                        view4, view1, view2, view3);
                getXuQiu("4");
                break;
        }
    }


    /**
     * status must be a numeric string, because it goes through Integer.parseInt both here and in
     * the callback, which would throw on anything else.
     */
    private void getXuQiu(String status) {
        int userID = GsonLogin.DataBean.getUserID();

        // Set before the request is sent, so a later tab tap overwrites it while this request is
        // still pending.
        type = Integer.parseInt(status);
            Log.d(TAG, "savePerson: "+userID);
        OkGo.<String>post(HttpNet.host + "/SerDemand/findMyDemand")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(),
                        GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("status", status)//状态 1全部 2待接单 3待完成 4已完成
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: tap tab 2, then tab 4 before the first reply arrives; type is
                        // now 4, the reply for "2" gives 2 != 4 and is discarded, and only the "4"
                        // reply fills the list.
                        if (Integer.parseInt(status) != type) {
                            return;//已切换到别的标签，丢弃这个回复
                        }
                        String body = response.body();
                        LogUtil.d("需求订单-->全部订单=" + body);
                        GsonXuQiu allResult = JSON.parseObject(body, GsonXuQiu.class);
                        if (allResult.getCode() == 200) {
                            Log.d(TAG, "get_success");
                            list.clear();
                            // Declared outside the loop, so an item whose status is not 1 to 4
                            // keeps the previous item's label, or "" if it comes first.
                            String state="";
                            // Item status numbering differs from the request codes: item status 1
                            // means awaiting acceptance, while request code 2 selects that tab.
                            for (int i = 0; i < allResult.getData().size(); i++) {
                                if(allResult.getData().get(i).getStatus()==1){
                                    state="待接单";
                                }else if(allResult.getData().get(i).getStatus()==2){
                                    state="待完成";
                                }else if (allResult.getData().get(i).getStatus()==3){
                                    state="已完成";
                                }else if (allResult.getData().get(i).getStatus()==4){
                                    state="已取消";
                                }
                                // One entity per data item, in server order, which keeps position
                                // i in list matching index i in allResult.getData(). Numeric
                                // fields become strings by concatenating with "".
                                WoDeDingDanLieBiaoEntity entity = new WoDeDingDanLieBiaoEntity();
                                entity.setTime(allResult.getData().get(i).getCreate_time());
                                entity.setState(state);
                                entity.setIcon(allResult.getData().get(i).getImg_list());
                                entity.setWorkcontent(allResult.getData().get(i).getTitle());
                                entity.setShenghuobi(allResult.getData().get(i).getLife_bi()+"");
                                entity.setShenghuodou(allResult.getData().get(i).getLife_dou()+"");
                                entity.setDingdanbianhao(allResult.getData().get(i).getId()+"");
                                entity.setJineng(allResult.getData().get(i).getSer_occupation_name());//技能名称
                                list.add(entity);
                            }
                            // Each accepted reply installs a new layout manager and a new adapter
                            // instead of notifying the old one, so the click listener below must
                            // be attached again every time.
                            myorderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                            adapter = new WoDeDingDanAdapter(getContext(), list);
                            myorderRecyclerview.setAdapter(adapter);
                            adapter.setOnClickItem(new WoDeDingDanAdapter.OnClickItem() {
                                @Override
                                public void onClick(int position) {
                                    // Routes on the label string set above, so those literals must
                                    // match exactly; cancelled items and items with an empty label
                                    // open nothing.
                                    if (list.get(position).getState().equals("待接单")) {//待接单，跳转到对应的页面
                                        Intent intent = new Intent(getActivity(), XuQiuDaiJieDanDingDanActivity.class);
                                        // The order id is taken from the same position in the
                                        // server data and passed as the "list_id" string extra.
                                        intent.putExtra("list_id",allResult.getData().get(position).getId()+"");
                                        startActivity(intent);
                                    } else if (list.get(position).getState().equals("待完成")) {//待完成
                                        Intent intent = new Intent(getActivity(), XuQiuDaiWanCheng2Activity.class);
                                        intent.putExtra("list_id",allResult.getData().get(position).getId()+"");
                                        startActivity(intent);
                                    } else if (list.get(position).getState().equals("已完成")) {//已完成
                                        Intent intent = new Intent(getActivity(), XuQiuYiWanChengActivity.class);
                                        intent.putExtra("list_id",allResult.getData().get(position).getId()+"");
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // On a non-200 code only the message is logged, and the list keeps
                            // whatever it showed before.
                            Log.d(TAG, "detail: " + allResult.getMsg());
                        }
                    }
                });

    }


    /**
     * Sends no parameters; on code 200 each returned occupation is appended to zhiyeList as its id
     * (as a string) and name, and otherwise the message is only logged.
     */
    private void goZhiYe() {
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(),
                        GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonZhiYe zhiYe = JSON.parseObject(body, GsonZhiYe.class);
                        if (zhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < zhiYe.getData().size(); i++) {
                                zhiyeList.add(new String2(String.valueOf(zhiYe.getData().get(i).getId()), zhiYe.getData().get(i).getName()));
                            }
                        } else {
                            Log.d(TAG, "detail: " + zhiYe.getMsg());

                        }

                    }
                });
    }


    /**
     * Highlights tv1 in green with view1 visible, and sets the other three texts black with their
     * underlines invisible, so exactly one tab looks selected after each call.
     */
    private void selectText(TextView tv1, TextView tv2, TextView tv3, TextView tv4,
                            View view1, View view2, View view3, View view4) {
        tv1.setTextColor(getResources().getColor(R.color.green));
        view1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.black));
        view2.setVisibility(View.INVISIBLE);
        tv3.setTextColor(getResources().getColor(R.color.black));
        view3.setVisibility(View.INVISIBLE);
        tv4.setTextColor(getResources().getColor(R.color.black));
        view4.setVisibility(View.INVISIBLE);
    }





}
