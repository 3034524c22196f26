/*
 * Base for list fragments that page data through the subclass's refresh and loadMore and show it
 * with a quick adapter. Two paths exist: initRecyclerViews wires a SwipeRefreshLayout with a
 * SwipeRecyclerView and pairs with showSuccessView and showErrorView. initRecyclerViews2 and
 * initRecyclerViewsWithEmptyView wire a SmartRefreshLayout with a plain RecyclerView and pair with
 * showSuccessView2 and showErrorView2. The subclass builds adapter, and optionally headView,
 * before calling an init method. It then reports each result through the matching show method,
 * which updates list and the refresh widgets.
 */
package com.alnolio.app.msg.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrovan.commonlib.utis.NetworkUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alnolio.app.R;
import com.alnolio.app.msg.util.XUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the row type kept in list and K the adapter type; mView, mContext, netWorkError, noMoreData
 * and setEmptyOrErrorView used below are inherited.
 */
public abstract class BaseListFragment<T, K extends BaseQuickAdapter> extends BaseFragment {
    /**
     * Starts at 1 and no method here changes it, so advancing and resetting it is left to the
     * subclass's refresh and loadMore.
     */
    protected int pageNum = 1;
    protected SwipeRecyclerView baseRecyclerView;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout baseRefreshLayout;
    protected SmartRefreshLayout smartRefreshLayout;
    protected K adapter;
    /**
     * Threshold for more data: with the default 10, a list holding 7 rows is treated as complete
     * and load-more is not requested.
     */
    protected int pageSize = 10;
    private View emptyView;
    /**
     * The show methods clear this on refresh and append to it on load-more, then call
     * notifyDataSetChanged, which only redraws what the adapter reads.
     */
    protected List<T> list = new ArrayList<>();
    protected View headView;//列表头部View
    protected RecyclerView.ItemDecoration itemDecoration;//分隔线
    protected RecyclerView.LayoutManager layoutManager;//RecyclerView布局管理器

    /**
     * 初始化列表2
     *
     * @param emptyView   空视图
     */
    protected void initRecyclerViews2(View emptyView) {
        // adapter must already exist, since it receives the header and is attached here, and
        // headView must be set before this call to be added; mView must contain recyclerView and
        // smartRefreshLayout.
        this.emptyView = emptyView;
        recyclerView = mView.findViewById(R.id.recyclerView);
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        // A subclass may set layoutManager beforehand; otherwise a vertical linear list is used.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        recyclerView.setAdapter(adapter);
        //下拉刷新样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more starts only when the list already holds a full page: with pageSize 10
                // and 6 rows, the footer is marked as having no more data and loadMore is never
                // called.
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 初始化列表2
     *
     * @param emptyView      空视图
     * @param layoutManager  布局管理器
     * @param itemDecoration 分隔线
     */
    protected void initRecyclerViews2(View emptyView, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        this.layoutManager = layoutManager;
        this.emptyView = emptyView;
        this.itemDecoration = itemDecoration;
        recyclerView = mView.findViewById(R.id.recyclerView);
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        // The list gets the given manager, or a new linear one when null is passed; a null
        // decoration adds none.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        recyclerView.setAdapter(adapter);
        //下拉刷新样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 初始化列表
     *
     * @param emptyView   空视图
     * @param emptyString 空视图提示文字
     */
    protected void initRecyclerViewsWithEmptyView(View emptyView, String emptyString) {
        // This variant builds the adapter's empty view itself: it inflates a fresh layout, sets
        // its message to emptyString and hands it to the adapter, while the passed view is only
        // kept in the field for setEmptyOrErrorView.
        this.emptyView = emptyView;
        recyclerView = mView.findViewById(R.id.recyclerView);
        smartRefreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }

        recyclerView.setLayoutManager(layoutManager);
        if (headView != null) {
            adapter.addHeaderView(headView);
        }
        // MATCH_PARENT params are set by hand because inflating with a null parent gives the view
        // no layout params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_layout_cart_empty_error, null);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmptyMsg = emptyView.findViewById(R.id.tv_empty_msg);
        tvEmptyMsg.setText(emptyString);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        //下拉刷新样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (list.size() >= pageSize) {
                    loadMore();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * 初始化列表
     *
     * @param emptyView
     */
    protected void initRecyclerViews(View emptyView) {
        // Expects base_refresh_layout and base_recycler_view in mView and a built adapter;
        // useDefaultLoadMore gives the list its built-in load-more footer before the listeners are
        // attached.
        this.emptyView = emptyView;
        baseRefreshLayout = mView.findViewById(R.id.base_refresh_layout);
        baseRecyclerView = mView.findViewById(R.id.base_recycler_view);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(mContext);
        }
        baseRecyclerView.setLayoutManager(layoutManager);
        baseRecyclerView.setAdapter(adapter);
        baseRecyclerView.useDefaultLoadMore();
        initRecyclerListener();
    }

    private void initRecyclerListener() {
        // Here loadMore runs on every load-more trigger, with no full-page check.
        baseRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        baseRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * A pull's spinner is stopped only by the show methods with isRefresh true, so the subclass
     * reports the result through one of them.
     */
    protected abstract void refresh();

    /**
     * Its result goes back with isRefresh false, which appends rather than replaces.
     */
    protected abstract void loadMore();

    /**
     * 显示数据错误
     */
    protected void showErrorView(boolean isRefresh) {
        // Uses baseRefreshLayout and baseRecyclerView, so it belongs to the initRecyclerViews
        // path. A failed refresh stops the spinner and shows netWorkError; a failed load-more ends
        // loading with no further page.
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            setEmptyOrErrorView(emptyView, netWorkError, true, true);
        } else {
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    /**
     * 显示返回数据(成功)
     *
     * @param isRefresh 是否是刷新
     */
    protected void showSuccessView(boolean isRefresh, List<T> list) {
        // A refresh replaces list: an empty or null page leaves it empty and shows noMoreData,
        // while rows re-enable load-more, fill list and hide the empty view.
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            this.list.clear();
            if (list == null || list.size() == 0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                baseRecyclerView.loadMoreFinish(false, true);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, "", false, false);
            }
        } else {
            // On load-more, an empty or null page ends paging, but any rows, even fewer than
            // pageSize, keep load-more open.
            if (list == null || list.size() == 0) {
                baseRecyclerView.loadMoreFinish(false, false);
            } else {
                baseRecyclerView.loadMoreFinish(false, true);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示数据错误
     *
     * @param isRefresh 是否是刷新
     */
    protected void showErrorView2(boolean isRefresh) {
        // Only an offline device gets a toast; other failures stay silent.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            XUtils.showToast(XUtils.getString(R.string.error_no_network));
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            // A failed load-more marks the footer as having no more data, so paging stops until
            // showSuccessView2 handles a refresh.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 显示返回数据(成功)
     *
     * @param isRefresh 是否是刷新
     */
    protected void showSuccessView2(boolean isRefresh, List<T> list) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            // Clears a no-more-data state left by an earlier load-more, so paging works again
            // after a pull to refresh.
            smartRefreshLayout.setNoMoreData(false);
            this.list.clear();
            if (list == null || list.size() == 0) {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, noMoreData, true, false);
            } else {
                // Only the non-empty branches force the refresh layout visible; an empty refresh
                // leaves its visibility unchanged.
                smartRefreshLayout.setVisibility(View.VISIBLE);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(emptyView, "", false, false);
            }
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (list == null || list.size() == 0) {
                // An empty page finishes load-more after 100 ms as a success with no more data.
                smartRefreshLayout.finishLoadMore(100,true,true);
            } else {
                // A short page ends paging: with pageSize 10, a page of 4 rows is appended and the
                // footer is marked as having no more data, while a page of 10 leaves load-more
                // open.
                if (list.size() < pageSize) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
