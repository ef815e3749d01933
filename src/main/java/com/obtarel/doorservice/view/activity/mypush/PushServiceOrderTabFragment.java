/*
 * Nests a second tab strip inside a page. It holds three PushServiceOrderFragment pages built with
 * the arguments 2, 3 and 4 and titled 待审核, 待完成 and 已完成 in that order.
 */
package com.obtarel.doorservice.view.activity.mypush;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ViewPagerAdapter;
import com.obtarel.doorservice.base.BaseFragment;

import java.util.Arrays;

/**
 * 我的抢单: the orders on my published services, a PushServiceOrderFragment per status.
 */
public class PushServiceOrderTabFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tradein_tab_pager;
    }

    /**
     * Nothing is prepared here; the whole pager is built in loadData.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
        ViewPager pager = view.findViewById(R.id.layoutViewPager);
        // getChildFragmentManager is used because these pages sit inside this fragment, so their
        // fragments are managed under it rather than under the activity.
        pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), Arrays.<Fragment>asList(
                PushServiceOrderFragment.newInstance(2), PushServiceOrderFragment.newInstance(3),
                PushServiceOrderFragment.newInstance(4)), Arrays.asList("待审核", "待完成", "已完成")));
        ((TabLayout) view.findViewById(R.id.layoutTab)).setupWithViewPager(pager);
    }
}
