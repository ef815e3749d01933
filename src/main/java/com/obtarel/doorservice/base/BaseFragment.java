/*
 * onCreateView inflates the subclass layout without attaching it and binds ButterKnife views to
 * it. It then stores the activity and context and calls initData and then loadData before
 * returning the view.
 */
package com.obtarel.doorservice.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected View view;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mContext = getContext();
        initData();
        loadData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void loadData();
}
