/*
 * Pages a fixed list of fragments and labels each page from a parallel list of titles.
 */
package com.obtarel.doorservice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment>  mViewList=null;
    private List<String> mTitle=null;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> viewList, List<String> title ){
        super(fragmentManager);
        this.mViewList=viewList;
        this.mTitle=title;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mViewList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When there is one title fewer than pages, the last page reuses the previous title. With
        // three fragments and two titles, position 2 shows mTitle.get(1).
        if(position >= mTitle.size()){
            position--;
            return mTitle.get(position);
        }else{
            return mTitle.get(position);
        }
    }
}
