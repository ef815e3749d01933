/*
 * Activity that only shows the dialog_shouye_talk layout; unlike ShouyeTalk2Dialog, it binds no
 * views and returns no result.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.doorservice.R;

/**
 * 首页：立即沟通
 */
public class ShouyeTalkDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shouye_talk);
    }
}
