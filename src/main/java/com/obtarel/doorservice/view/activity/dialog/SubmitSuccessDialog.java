/*
 * Activity whose only work is showing the dialog_submit layout; it sets no result and handles no
 * clicks.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.doorservice.R;

/**
 * 提交成功
 */
public class SubmitSuccessDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit);
    }
}
