/*
 * Lists the user's own trade-in items and lets each one be edited or deleted. initData wires the
 * recycler to the field list and installs the adapter's edit and delete handlers. onResume reloads
 * from /SysBarter/getMyBarterList each time the fragment resumes. Delete opens ShowMsgDialog for a
 * result with request code 888; onActivityResult reads the returned value and calls delete, and a
 * 200 reply from /SysBarter/deleteBarter triggers another reload.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.PushTradeInAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.dialog.ShowMsgDialog;
import com.obtarel.doorservice.view.activity.fabu.EditTradeInActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布: my published trade-in items, each with edit and delete.
 */
public class TradeInPushNeedOrderFragment extends BaseFragment {
    /**
     * The adapter is given this list object, and getMyList refills it in place and then notifies,
     * rather than building a new list.
     */
    private final List<WoDeTradeInEntity.DataBean> list = new ArrayList<>();
    private PushTradeInAdapter adapter;

    /**
     * Attaches an empty argument bundle; no parameters are passed.
     */
    public static TradeInPushNeedOrderFragment newInstance() {
        final Bundle bundle = new Bundle();
        final TradeInPushNeedOrderFragment fragment = new TradeInPushNeedOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradein_push_need_order;
    }

    @Override
    protected void initData() {
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter = new PushTradeInAdapter(list, mContext));
        // Both handlers receive the tapped row's bean, which comes from the list filled by
        // getMyList.
        adapter.setHandler(new PushTradeInAdapter.ItemOnClickInterface() {
            @Override
            public void delItemOnClick(WoDeTradeInEntity.DataBean bean) {
                Intent intent = new Intent(mContext, ShowMsgDialog.class);
                intent.putExtra("title", "提示");
                intent.putExtra("content", "确定要删除该商品吗？");
                intent.putExtra("txtCancle", "取消");
                intent.putExtra("txtConfirm", "删除");
                // The item id is sent as text, whatever its numeric type.
                intent.putExtra("msg", "" + bean.getId());
                // 888 must match the check in onActivityResult, or the dialog's reply is ignored.
                startActivityForResult(intent, 888);
            }

            @Override
            public void editItemOnClick(WoDeTradeInEntity.DataBean bean) {
                Intent intent = new Intent(mContext, EditTradeInActivity.class);
                // The whole row travels as an extra, so WoDeTradeInEntity.DataBean must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reloading on every resume shows changes made in EditTradeInActivity once the user comes
     * back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply must carry request code 888 and a non-null intent. A "messge" extra equal to
        // "-1" is ignored, and any other value is passed to delete as the item id.
        if (requestCode == 888 && data != null && !data.getStringExtra("messge").equals("-1")) {
            delete(data.getStringExtra("messge"));
        }
    }

    private void getMyList() {
        // Posts with the login token header and the fixed parameter type=1.
        OkGo.<String>post(HttpNet.host + "/SysBarter/getMyBarterList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d("我的发布=" + body);
                        WoDeTradeInEntity entity = JSON.parseObject(body, WoDeTradeInEntity.class);
                        // The list is cleared before rows are added, so each reload replaces the
                        // rows instead of appending. A reply with null data leaves the list empty.
                        list.clear();
                        if (entity.getData() != null) {
                            list.addAll(entity.getData());
                        }
                        // Notification runs even when nothing was added, so an emptied list is
                        // redrawn too.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void delete(String id) {
        // Sends the id exactly as onActivityResult received it.
        OkGo.<String>post(HttpNet.host + "/SysBarter/deleteBarter")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d("删除商品=" + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        // The server's msg is shown whatever the code, and concatenation with ""
                        // turns a missing value into the text null.
                        ToastUtils.show("" + jsonObject.get("msg"));
                        // Only code 200 reloads the list. Because the code is compared as text, a
                        // numeric 200 and a string "200" both match.
                        if (jsonObject.get("code").toString().equals("200")) {
                            getMyList();
                        }
                    }
                });
    }
}
