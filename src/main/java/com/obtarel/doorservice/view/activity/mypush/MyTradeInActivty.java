/*
 * Hosts four trade-in lists in a ViewPager with tabs. forward passes the starting index in "show".
 * init builds the fragments, titles them, links the TabLayout and then selects that tab.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ViewPagerAdapter;
import com.obtarel.doorservice.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的换物: my published items, the items I bought and the ones I sold (paid, completed), opened on tab "show";
 * the red dot of the personal centre opens the sold items waiting for the buyer's receipt.
 */
public class MyTradeInActivty extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.layoutViewPager)
    ViewPager layoutViewPager;

    public static void forward(Context context, int show) {
        Intent intent = new Intent(context, MyTradeInActivty.class);
        intent.putExtra("show", show);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as MuPushActivty, so both depend on the img_back, tv_title,
        // layoutTab and layoutViewPager ids.
        return R.layout.activity_my_push_tab;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的换物");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TradeInPushNeedFragment.newInstance());
        fragmentList.add(TradeInPayOrderFragment.newInstance());
        // Both sold tabs use the same fragment class; only the argument, 4 or 5, tells them apart.
        // By position they pair with the titles 已卖出 and 卖出完成.
        fragmentList.add(TradeInPaidOrderFragment.newInstance(4));
        fragmentList.add(TradeInPaidOrderFragment.newInstance(5));
        layoutViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList,
                Arrays.asList("我的发布", "我的购买", "已卖出", "卖出完成")));
        layoutTab.setupWithViewPager(layoutViewPager);
        // Indices run from 0 to 3. For example, show=3 opens 卖出完成, a missing extra opens 我的发布, and
        // a value above 3 lands on the last tab because ViewPager clamps it.
        layoutViewPager.setCurrentItem(getIntent().getIntExtra("show", 0));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
