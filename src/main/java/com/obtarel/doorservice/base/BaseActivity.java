/*
 * onCreate registers the activity with ActivityUtil, sets the subclass layout, binds ButterKnife
 * views, stores the context and then calls init, so init can use bound views. onDestroy
 * unregisters the activity.
 */
package com.obtarel.doorservice.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        // ButterKnife.bind must come after setContentView, because it finds views in the layout
        // just set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
