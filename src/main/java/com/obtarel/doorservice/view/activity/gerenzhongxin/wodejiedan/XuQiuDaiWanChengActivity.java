package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

import android.content.Intent;
import android.view.View;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu.WanChengShuoMing3Activity;
import com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.xuqiu.XuQiuYiWanChengActivity;

/**
 * A demand I took, awaiting completion ("list_id"): the demand page (as for my finished ones), where
 * 订单完成说明 opens the completion-proof form; the publisher confirms.
 */
public class XuQiuDaiWanChengActivity extends XuQiuYiWanChengActivity {

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.btn_querenwancheng).setVisibility(View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.relative_dingdanwangchengshuoming) {
            Intent intent = new Intent(this, WanChengShuoMing3Activity.class);
            intent.putExtra("id", getIntent().getStringExtra("list_id"));
            startActivity(intent);
        } else {
            super.onViewClicked(view);
        }
    }
}
