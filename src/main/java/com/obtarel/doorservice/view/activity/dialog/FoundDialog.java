/*
 * Shows the dialog_found layout as an activity and finishes when either bound button is tapped.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.doorservice.R;

/**
 * Notice shown after a dynamic is posted; either button closes it.
 */
public class FoundDialog extends Activity {
    @BindView(R.id.left)
    Button left;
    @BindView(R.id.right)
    Button right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_found);
        // bind must follow setContentView, because the views it looks up exist only once the
        // layout is set. Until then left and right are null.
        ButterKnife.bind(this);
        left.setOnClickListener(v -> finish());
        right.setOnClickListener(v -> finish());
    }
}
