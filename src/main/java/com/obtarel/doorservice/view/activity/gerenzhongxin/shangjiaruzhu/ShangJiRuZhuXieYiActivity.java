/*
 * Reuses its parent agreement screen as is, changing only the title text and the type id returned
 * by its two overrides.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.shangjiaruzhu;

import com.obtarel.doorservice.view.activity.login.PingTaiXieYiActivity;

/**
 * The merchant settle-in agreement (agreement type 2).
 */
public class ShangJiRuZhuXieYiActivity extends PingTaiXieYiActivity {

    @Override
    protected String title() {
        return "商家入驻协议";
    }

    @Override
    protected int typeId() {
        return 2;
    }
}
