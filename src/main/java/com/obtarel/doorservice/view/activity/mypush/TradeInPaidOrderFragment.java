/*
 * Shows one list of trade-in orders whose kind is fixed by the "from" argument, and lets the user
 * confirm receipt of an order. Each time the fragment resumes, sendHttpRequest reads that argument
 * into status and posts it as "type" to fetch the list, clearing the adapter and loading the
 * parsed data. Item rows pick which user to show and whether to offer the confirm button from
 * status. Confirming opens ShowMsgDialog with the order id; its result comes back through
 * onActivityResult, which posts the confirmation and refetches on success.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.AbsAdapter;
import com.obtarel.doorservice.adapter.OnItemClickListener;
import com.obtarel.doorservice.base.BaseRecyclerFragment;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.databinding.MyPaidTradeinItemBinding;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.dialog.ShowMsgDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TradeInPaidOrderFragment extends BaseRecyclerFragment {
    /**
     * Built in getAdapter and used by both network callbacks, so getAdapter must have run before
     * any response arrives.
     */
    private AbsAdapter<WoDeTradeInEntity.DataBean, MyPaidTradeinItemBinding> adapter;
    /**
     * Starts at 2 but is overwritten from the "from" argument before every request, and row
     * binding reads the current value.
     */
    private int status = 2;

    /**
     * from becomes status; the tab container passes 2 for paid orders and 3 for completed ones.
     */
    public static TradeInPaidOrderFragment newInstance(int from) {
        final Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        final TradeInPaidOrderFragment fragment = new TradeInPaidOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refetches on every resume, so the list also refreshes after returning from the detail
     * activity or the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendHttpRequest();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        (adapter = new AbsAdapter<WoDeTradeInEntity.DataBean, MyPaidTradeinItemBinding>() {
            @Override
            protected int getLayoutId() {
                return R.layout.my_paid_tradein_item;
            }

            @Override
            protected void onBindItem(MyPaidTradeinItemBinding binding, WoDeTradeInEntity.DataBean bean, RecyclerView.ViewHolder holder, int position) {
                String imageUrl;
                // For status 2 or 3 the row shows the first user's image and name; for any other
                // status it shows the second user's. String.valueOf turns a null image into the
                // text "null".
                if (status == 2 || status == 3) {
                    imageUrl = String.valueOf(bean.getSysUserImg1());
                    Glide.with(mContext).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.rivUserLog);
                    binding.tvFabuzheTxt.setText("" + bean.getSysUserUsername1());
                } else {
                    imageUrl = String.valueOf(bean.getSysUserImg2());
                    Glide.with(mContext).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.rivUserLog);
                    binding.tvFabuzheTxt.setText("" + bean.getSysUserUsername2());
                }
                // The lambda captures this row's imageUrl, so tapping the avatar opens the image
                // chosen above.
                binding.rivUserLog.setOnClickListener(view -> ImageShowActivity.froward(mContext, imageUrl));

                binding.tvOrderState.setText("" + getState(bean.getStatus()));

                // Only the first entry of a comma-separated image list is shown. The else branch
                // clears the image and its listener so a recycled row does not keep the previous
                // order's picture.
                if (bean.getImg() != null && bean.getImg().length() > 0) {
                    String[] imgs = bean.getImg().split(",");
                    Glide.with(mContext).load(imgs[0]).transform(new GlideRoundTransform(mContext))
                            .into(binding.searchItemIv);
                    binding.searchItemIv.setOnClickListener(v -> ImageShowActivity.froward(mContext, imgs[0]));
                } else {
                    Glide.with(mContext).clear(binding.searchItemIv);
                    binding.searchItemIv.setOnClickListener(null);
                }
                binding.searchItemS1.setText("" + bean.getName());
                binding.searchItemS2.setText("" + bean.getPrice());

                // The confirm button appears only for status 2; INVISIBLE keeps its space in the
                // row.
                if (status == 2) {
                    binding.btnCommitOrder.setVisibility(View.VISIBLE);
                } else {
                    binding.btnCommitOrder.setVisibility(View.INVISIBLE);
                }

                // The dialog carries the order id as "msg" and is started with request code 888,
                // the same code the detail activity uses.
                binding.btnCommitOrder.setOnClickListener(view -> {//确认交易
                    Intent intent = new Intent(mContext, ShowMsgDialog.class);
                    intent.putExtra("title", "提示");
                    intent.putExtra("content", "是否要确认收货吗？");
                    intent.putExtra("txtCancle", "取消");
                    intent.putExtra("txtConfirm", "确认");
                    intent.putExtra("msg", "" + bean.getId());
                    startActivityForResult(intent, 888);
                });
            }
        }).setOnItemClickListener(new OnItemClickListener<WoDeTradeInEntity.DataBean>() {
            @Override
            public void onClickItem(WoDeTradeInEntity.DataBean data, int position) {
                onItemOnClikListener(data);
            }
        });
        return adapter;
    }

    /**
     * Passes both the order id and the list's status so the detail screen knows which kind of
     * order it shows.
     */
    private void onItemOnClikListener(WoDeTradeInEntity.DataBean bean) {
        Intent intent = new Intent(mContext, TradeInOrderItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        bundle.putInt("state", status);
        intent.putExtras(bundle);
        startActivityForResult(intent, 888);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void sendHttpRequest() {
        // getArguments() must hold "from", which newInstance always sets; limit of 100000 asks for
        // everything in one page.
        status = getArguments().getInt("from");
        limit = 100000;
        getSelectAllOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 0 with request 888 is handled. The "messge" extra holds the order id,
        // and "-1" means the dialog was dismissed without confirming.
        if (resultCode == 0 && requestCode == 888) {
            if (data != null) {
                String message = data.getStringExtra("messge");
                if (!message.equals("-1"))
                    confirmReceiptOrder(Integer.valueOf(message));
            }
        }
    }

    private void getSelectAllOrder() {
        // Sends the login token as a header and tags the request with this fragment.
        OkGo.<String>post(HttpNet.host + "/SysBarter/getMyBarterList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("type", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Clears the old rows before loading, so the list holds only this
                        // response's data.
                        adapter.remove();
                        String data = response.body();
                        LogUtil.d("已发布订单-->全部订单=" + data);
                        WoDeTradeInEntity entity = JSON.parseObject(data, WoDeTradeInEntity.class);
                        load(entity.getData());
                    }
                });
    }

    //确认收货
    private void confirmReceiptOrder(int id) {
        // Posts the order id; on code "200" it shows the server message and refetches the list,
        // otherwise it only shows the message.
        OkGo.<String>post(HttpNet.host + "/SysBarter/affirmBarter")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The adapter is emptied as soon as any response arrives, before the code
                        // is checked.
                        adapter.remove();
                        String data = response.body();
                        LogUtil.d("确认收货-->订单=" + data);

                        JSONObject jsonObject = JSON.parseObject(data);
                        String code = jsonObject.get("code").toString();
                        String msg = jsonObject.get("msg").toString();
                        if (code.equals("200")) {
                            ToastUtils.show("" + msg);
                            getSelectAllOrder();
                        } else {
                            ToastUtils.show("" + msg);
                        }

                    }
                });
    }

    /**
     * Maps server order states 1 to 6 to display labels; any other value gives an empty string.
     */
    private String getState(int state) {
        String stateValue = "";
        switch (state) {
            case 1:
                stateValue = "代下单";
                break;
            case 2:
                stateValue = "已付款";
                break;
            case 3:
                stateValue = "已完成";
                break;
            case 4:
                stateValue = "买家已取消";
                break;
            case 5:
                stateValue = "卖家已取消";
                break;
            case 6:
                stateValue = "卖家已删除";
                break;
        }
        return stateValue;
    }
}
