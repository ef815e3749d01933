package com.obtarel.doorservice.view.activity.message;

import android.os.Bundle;
import android.view.Gravity;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.image.BaseDralogFragment;

/**
 * Centred hint that the other party is not a friend; "sure" closes it.
 */
public class NoFriendHintDialog extends BaseDralogFragment {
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
        mRootView.findViewById(R.id.sure).setOnClickListener(v -> dismiss());
    }
}
