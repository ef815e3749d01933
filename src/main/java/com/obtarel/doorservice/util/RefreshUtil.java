/*
 * Keeps the list, the empty-state frame and the SmartRefreshLayout footer in step after each page
 * load.
 */
package com.obtarel.doorservice.util;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.adapter.AbsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefreshUtil {

    // appends a loaded page; shows emptyView when page 1 is empty; stops load-more after a short page
    public static void setRefresh(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FrameLayout empty,
                                  int page, int limit, List list, View emptyView) {
        ((AbsAdapter) recyclerView.getAdapter()).addData(list);
        // Clearing first matters on repeated calls: addView throws if emptyView still has the
        // frame as its parent from an earlier call.
        empty.removeAllViews();
        // Only an empty first page counts as empty. An empty later page just means the end was
        // reached, and the frame is hidden.
        if (page == 1 && list.isEmpty()) {
            empty.addView(emptyView);
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        refreshLayout.finishLoadMore();
        // A page shorter than limit is taken as the last. With limit 10, a page of 7 turns
        // load-more off and a page of 10 leaves it on. A total that is an exact multiple of the
        // limit therefore costs one further, empty load.
        refreshLayout.setEnableLoadMore(list.size() >= limit);
    }
}
