/*
 * Follow screen whose views are injected by ButterKnife. The title is fixed text, and tapping the
 * checkbox colours its label red when it becomes checked. When it becomes unchecked the label
 * turns green and NoFollowDialog is started through an Intent.
 */
package com.obtarel.doorservice.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.view.activity.dialog.NoFollowDialog;

public class Follow2Activity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.message_follow2_checkbox)
    CheckBox messageFollow2Checkbox;
    @BindView(R.id.message_follow2_check_tv)
    TextView messageFollow2CheckTv;

    /**
     * BaseActivity uses this id as the content layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.message_follow2;
    }

    @Override
    protected void init() {
        tvTitle.setText("张三");
        messageFollow2Checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the state after the tap, so checking gives red and
                // unchecking gives green plus the dialog.
                if (messageFollow2Checkbox.isChecked()) {
                    messageFollow2CheckTv.setTextColor(getResources().getColor(R.color.red));
                } else {
                    messageFollow2CheckTv.setTextColor(getResources().getColor(R.color.green));
                    startActivity(new Intent(Follow2Activity.this, NoFollowDialog.class));
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; until it runs they are null.
        ButterKnife.bind(this);
    }
}
