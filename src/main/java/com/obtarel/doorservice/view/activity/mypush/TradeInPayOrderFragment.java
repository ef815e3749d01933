/*
 * Hosts the paid-order tabs: two TradeInPaidOrderFragment pages, one per status, shown in a
 * ViewPager linked to a TabLayout. initData fills fragmentList and loadData hands that list to the
 * pager adapter, so the list must be filled before loadData runs.
 */
package com.obtarel.doorservice.view.activity.mypush;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ViewPagerAdapter;
import com.obtarel.doorservice.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TradeInPayOrderFragment extends BaseFragment {
    private ViewPager mViewPager;
    private TabLayout mTablayout;
    private int show = 0;
    /**
     * Titles are matched to pages by position, so their order must follow fragmentList.
     */
    private String[] title = {"已付款", "已完成"};
    private List<Fragment> fragmentList = new ArrayList<>();

    public static TradeInPayOrderFragment newInstance() {
        final Bundle bundle = new Bundle();
        final TradeInPayOrderFragment fragment = new TradeInPayOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {
        mTablayout = view.findViewById(R.id.layoutTab);
        mViewPager = view.findViewById(R.id.layoutViewPager);
        // Child fragment manager is used because the pages live inside this fragment.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),
                fragmentList,
                Arrays.asList(title)));
        mTablayout.setupWithViewPager(mViewPager);
        // Keeps the neighbouring page alive, so with two tabs both lists stay loaded.
        mViewPager.setOffscreenPageLimit(1);
        // A transparent ripple removes the press highlight on the tabs.
        mTablayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
    }

    @Override
    protected void initData() {
        // 2 and 3 become each page's status and the "type" sent to the server.
        fragmentList.add(TradeInPaidOrderFragment.newInstance(2));//已付款
        fragmentList.add(TradeInPaidOrderFragment.newInstance(3));//已完成
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tradein_tab_pager;
    }
}
