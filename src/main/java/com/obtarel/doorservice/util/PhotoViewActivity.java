/*
 * Builds its layout in code: a black ViewPager filled by MyImageAdapter from the intent's "urls"
 * list. The adapter it keeps is released in onDestroy, before the superclass's own teardown.
 */
package com.obtarel.doorservice.util;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.doorservice.adapter.MyImageAdapter;

/**
 * Full-screen swipeable viewer of "urls", opened at "currentPosition"; tapping an image closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {
    private MyImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(this);
        // A view needs an id for the framework to save and restore its state, such as the current
        // page, when the activity is recreated. An existing framework id is reused here.
        viewPager.setId(android.R.id.list);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        adapter = new MyImageAdapter(getIntent().getStringArrayListExtra("urls"), this);
        viewPager.setAdapter(adapter);
        // When no position is passed, the pager starts at page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("currentPosition", 0));
    }

    @Override
    protected void onDestroy() {
        adapter.release();
        super.onDestroy();
    }
}
