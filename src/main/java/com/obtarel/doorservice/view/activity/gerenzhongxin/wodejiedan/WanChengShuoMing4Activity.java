/*
 * Shows an order's completion note read-only from the launching intent. The text goes into a
 * TextView. A comma-separated image string is split into a list, which a horizontal RecyclerView
 * shows through OpinionAdapter. The back arrow only finishes the page.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.OpinionAdapter;
import com.obtarel.doorservice.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An order's completion note, read-only: "complete_content" and the images of "complete_img_list".
 */
public class WanChengShuoMing4Activity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.nocontent)
    TextView nocontent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.wodejiedan_shuoming2;
    }

    @Override
    protected void init() {
        // A missing extra gives setText(null), which leaves the view empty.
        nocontent.setText(getIntent().getStringExtra("complete_content"));
        List<String> list = new ArrayList<>();
        String imglist = getIntent().getStringExtra("complete_img_list");
        // Both checks matter: "".split(",") would give one empty entry. For example, "a.jpg,b.jpg"
        // gives two items, while a missing or empty extra gives an empty list and no images.
        if (imglist != null && !imglist.isEmpty()) {
            list.addAll(Arrays.asList(imglist.split(",")));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the images scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(new OpinionAdapter(this, list));
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        finish();
    }
}
