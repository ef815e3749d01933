/*
 * Plain activity that only sets dialog_nomoney as its content, with no buttons wired up.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.obtarel.doorservice.R;

public class NoMoneyDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_nomoney);
    }
}
