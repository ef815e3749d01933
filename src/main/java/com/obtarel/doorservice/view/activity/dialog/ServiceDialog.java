/*
 * Activity that only sets the dialog_service layout as its content; nothing reacts to input here.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.doorservice.R;

/**
 * 服务
 */
public class ServiceDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
    }
}
