/*
 * Two-button activity: quxiao closes it with no result set, and bt_shouye_talk closes it with
 * result code 99999 and the launching Intent as data.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.doorservice.R;

/**
 * 首页：立即沟通
 */
public class ShouyeTalk2Dialog extends Activity {

    @BindView(R.id.bt_shouye_talk)
    Button btShouyeTalk;
    @BindView(R.id.quxiao)
    Button quxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shouye_talk2);
        // Must run after setContentView so btShouyeTalk and quxiao are found before the listeners
        // below use them.
        ButterKnife.bind(this);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btShouyeTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the launching Intent back as the result, so extras the caller sent come
                // back with it.
                Intent intent = getIntent();
                setResult(99999, intent);
                finish();
            }
        });
    }
}
