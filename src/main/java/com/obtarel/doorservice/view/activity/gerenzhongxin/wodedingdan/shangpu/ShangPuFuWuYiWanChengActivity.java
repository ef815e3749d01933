package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.shangpu;

import com.obtarel.doorservice.view.activity.gerenzhongxin.wodeshangpudingdan.WoDeShangPuDingDanXiangQingActivity;

/**
 * A used (已完成) shop order from the list's extras: the order page without its verify button.
 */
public class ShangPuFuWuYiWanChengActivity extends WoDeShangPuDingDanXiangQingActivity {

    @Override
    protected void show(String icon, String name, String content, String money, String bianhao, String time, String quantity, int status) {
        super.show(icon, name, content, money, bianhao, time, quantity, 2);
    }
}
