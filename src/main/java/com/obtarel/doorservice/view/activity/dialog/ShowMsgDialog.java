/*
 * Confirm dialog activity whose caller passes a title, content, two button labels and a msg string
 * as Intent extras. Either button finishes with result code 0 and an extra named messge. The left
 * button returns -1 in that extra and the right button returns the msg it was given, so the caller
 * tells the choice from that extra.
 */
package com.obtarel.doorservice.view.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.doorservice.R;

/**
 * 提示框
 */
public class ShowMsgDialog extends Activity {
    private String title;
    private String content;
    private String txtCancle;
    private String txtConfirm;
    private String msg;
    @BindView(R.id.left)
    Button left;
    @BindView(R.id.right)
    Button right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses dialog_found, whose left, right, tv_title and tv_content ids match the bound
        // fields.
        setContentView(R.layout.dialog_found);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        txtCancle = getIntent().getStringExtra("txtCancle");
        txtConfirm = getIntent().getStringExtra("txtConfirm");
        msg = getIntent().getStringExtra("msg");

        // Appending an empty string turns a missing extra into the text null instead of passing a
        // null reference.
        tv_title.setText(title + "");
        tv_content.setText(content + "");
        left.setText(txtCancle + "");
        right.setText(txtConfirm + "");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("messge", "-1");
                setResult(0, intent);
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("messge", msg);
                setResult(0, intent);
                finish();
            }
        });
    }
}
