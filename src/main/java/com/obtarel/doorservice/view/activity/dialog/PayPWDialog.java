/*
 * Activity with two buttons: cancel just closes it, while setting closes it with result code 9999,
 * so the caller can tell the two apart in onActivityResult.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtarel.doorservice.R;

public class PayPWDialog extends Activity {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.setting)
    Button setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paypw);
        // Binding must follow setContentView, since the views and click handlers are looked up in
        // the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel, R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.setting:
                setResult(9999, new Intent());
                finish();
                break;
        }
    }
}
