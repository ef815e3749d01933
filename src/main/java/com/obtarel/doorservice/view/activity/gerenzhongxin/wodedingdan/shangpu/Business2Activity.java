/*
 * Shows one shop order chosen by the "id" extra. init posts to the receiving-list endpoint with
 * type 3 and the stored login token header, then parses the reply with fastjson. The fields of the
 * entry whose id matches are passed to the parent's show method. On a non-200 code it toasts the
 * server message and shows nothing.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonShangPu;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan.WoDeShangPuDingDanXiangQingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * A shop order of the 全部订单 tab, by its "id": found in the same list (type 3), shown with its state.
 */
public class Business2Activity extends WoDeShangPuDingDanXiangQingActivity {

    @Override
    protected void init() {
        // Read before the request so the callback can compare against it; a missing extra gives
        // null, which equals no entry's id.
        String id = getIntent().getStringExtra("id");
        // tag(this) marks the request with the activity so it can be cancelled by that tag.
        OkGo.<String>post(HttpNet.host + "/SysStoreServe/myReceivingList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("type", "3")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonShangPu result = JSON.parseObject(body, GsonShangPu.class);
                        if (result.getCode() != 200) {
                            ToastUtils.s(Business2Activity.this, result.getMsg());
                            return;
                        }
                        // The loop has no break: if several entries share the id, show runs for
                        // each and the last one's values remain; if none matches, show is never
                        // called.
                        for (GsonShangPu.DataBean d : result.getData()) {
                            // equals is called on each entry's id, so every entry in the list
                            // needs a non-null id.
                            if (d.getId().equals(id)) {
                                show(d.getServe_img(), d.getServe_name(), d.getServe_particulars(), d.getServe_money(),
                                        d.getId(), d.getCreate_time(), d.getPlace_order_quantity(), d.getStatus());
                            }
                        }
                    }
                });
    }
}
