/*
 * Follow screen that only supplies its layout to BaseActivity and does no setup.
 */
package com.obtarel.doorservice.view.activity.message;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;

public class Follow3Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.message_follow3;
    }

    @Override
    protected void init() {

    }
}
