/*
 * Base for fragments that show a paged list with pull-to-refresh and load-more in
 * layout_refresh_recycler. initData finds the views in the inherited view, sets the subclass
 * adapter and sends the first request. Refresh resets page to 1 and load-more advances it, and
 * each then calls sendHttpRequest again. The subclass request reads page and limit and passes each
 * result to load, which hands the list, the page and a new empty view to RefreshUtil.
 */
package com.obtarel.doorservice.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.RefreshUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class BaseRecyclerFragment extends BaseFragment {

    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected FrameLayout mEmpty;
    protected int page = 1;
    protected int limit = 20;

    @Override
    protected void initData() {

        mSmartRefreshLayout = view.findViewById(R.id.refresh_smart);
        mRecyclerView = view.findViewById(R.id.refresh_recycler);
        mEmpty = view.findViewById(R.id.refresh_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(getAdapter());
        sendHttpRequest();


        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            sendHttpRequest();
            // Called right after sendHttpRequest returns, not when load receives data.
            mSmartRefreshLayout.finishRefresh(true);
        });
        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so that it asks for the next page; on the first
            // load-more, 1 becomes 2.
            page++;
            sendHttpRequest();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_recycler;
    }

    protected abstract void sendHttpRequest();

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * 刷新数据
     *
     * @param list
     */
    protected void load(List list) {
        if (list == null)
            return;
        RefreshUtil.setRefresh(mRecyclerView, mSmartRefreshLayout, mEmpty, page, limit, list, setEmptyLayout());
    }

    protected View setEmptyLayout() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_refresh_recycler_empty, null);
    }

}
