/*
 * Activity that just displays the dialog_shouye_follow layout, with no click handling or result
 * set.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.doorservice.R;

/**
 * 首页：尚未关注
 */
public class ShouyeFollowDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shouye_follow);
    }
}
