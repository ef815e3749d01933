/*
 * Centered dialog fragment that reuses the dialog_no_friend_hint layout and replaces its hint text
 * in code. On the sure button it closes itself and opens WoDeHuiYuanActivity.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.image.BaseDralogFragment;
import com.obtarel.doorservice.view.activity.gerenzhongxin.WoDeHuiYuanActivity;

public class NoVipHintDialog extends BaseDralogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_friend_hint;
    }

    @Override
    protected int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.sure)
                .setOnClickListener(v -> {
                    dismiss();
                    // mContext is inherited from BaseDralogFragment and serves as the Intent's
                    // source, because the dialog is dismissed just before.
                    startActivity(new Intent(mContext, WoDeHuiYuanActivity.class));
                });
        ((TextView) mRootView.findViewById(R.id.hint_content)).setText("请先充值会员");
    }
}
