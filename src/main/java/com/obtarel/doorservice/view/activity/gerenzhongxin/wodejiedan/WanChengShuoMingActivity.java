package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

/**
 * 订单完成说明 of FuWuDaiWanChengDingDanActivity, which passes no order: the completion-note page, empty.
 */
public class WanChengShuoMingActivity extends WanChengShuoMing4Activity {
}
