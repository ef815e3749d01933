package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

import android.view.View;

/**
 * The region picker of the regional-agent form: an agent may claim a whole province or city, so "确定" ends
 * the pick at any level.
 */
public class city2Activity extends cityActivity {

    @Override
    protected void init() {
        super.init();
        rightTxt.setVisibility(View.VISIBLE);
    }
}
