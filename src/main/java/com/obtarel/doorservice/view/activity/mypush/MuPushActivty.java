/*
 * Hosts three order lists in a ViewPager with a TabLayout. forward puts the starting tab index
 * into the "show" extra. init builds the fragments, sets them on the pager with three titles,
 * links the tab strip to the pager and then selects that index.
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
import com.obtarel.doorservice.view.fragment.gerenzhongxin.ShangPuFuWuDingDan;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.XuQiuDingDanFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单: my demands, the applications on my services and my shop-service orders, opened on tab "show".
 */
public class MuPushActivty extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.layoutViewPager)
    ViewPager layoutViewPager;

    /**
     * show is a zero-based tab index: 0 opens 我的服务订单, 1 opens 我的抢单 and 2 opens 商铺服务订单.
     */
    public static void forward(Context context, int show) {
        Intent intent = new Intent(context, MuPushActivty.class);
        intent.putExtra("show", show);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_push_tab;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的订单");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new XuQiuDingDanFragment());
        fragmentList.add(new PushServiceOrderTabFragment());
        fragmentList.add(new ShangPuFuWuDingDan());
        // The titles are listed in the same order as the fragments above, one per page, so adding
        // or moving a tab means editing both lists.
        layoutViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList,
                Arrays.asList("我的服务订单", "我的抢单", "商铺服务订单")));
        layoutTab.setupWithViewPager(layoutViewPager);
        // A missing extra falls back to the first tab. ViewPager clamps an index past the end, so
        // show=5 lands on tab 2.
        layoutViewPager.setCurrentItem(getIntent().getIntExtra("show", 0));
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
