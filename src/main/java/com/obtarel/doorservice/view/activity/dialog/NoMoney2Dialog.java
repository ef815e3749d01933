/*
 * BaseActivity subclass that supplies dialog_nomoney2 as its layout and does nothing in init.
 */
package com.obtarel.doorservice.view.activity.dialog;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;

public class NoMoney2Dialog extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nomoney2;
    }

    @Override
    protected void init() {

    }
}
