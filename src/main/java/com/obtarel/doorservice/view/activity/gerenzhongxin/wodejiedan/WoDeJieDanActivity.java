/*
 * Hosts a two-tab screen. init sets the title, then builds the fragment list and the title list in
 * the same order and hands both to ViewPagerAdapter. Finally it ties the TabLayout to the pager.
 * The back arrow finishes the page.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.wodejiedan;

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
import com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan.FuWuDingDan2Fragment;
import com.obtarel.doorservice.view.fragment.gerenzhongxin.wodejiedan.XuQiuDingDan2Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的接单: the service orders I placed and the demands I took, in two tabs.
 */
public class WoDeJieDanActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layoutTab)
    TabLayout layoutTab;
    @BindView(R.id.layoutViewPager)
    ViewPager layoutViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wo_de_jie_dan;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的接单");
        // The order here must match the titles: index 0 is 服务订单 with FuWuDingDan2Fragment, and
        // index 1 is 需求订单 with XuQiuDingDan2Fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FuWuDingDan2Fragment());
        fragmentList.add(new XuQiuDingDan2Fragment());
        layoutViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList("服务订单", "需求订单")));
        // TabLayout builds its tabs from the pager's adapter, so the adapter has to be set on the
        // line before.
        layoutTab.setupWithViewPager(layoutViewPager);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
