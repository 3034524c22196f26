/*
 * Base class for paged list screens. Loaded items are kept in list and shown by adapter, and
 * pageNum tracks the current page, with pageSize items per page. Subclasses implement refresh and
 * loadMore and report results through matching helpers: showSuccessView and showErrorView for the
 * SwipeRefreshLayout and SwipeRecyclerView setup from initRecyclerViews, or showSuccessView2 and
 * showErrorView2 for the SmartRefreshLayout setup from initRecyclerViews2 or
 * initRecyclerViewsWithEmptyView. Each helper stops the refresh or load-more indicator, merges the
 * data into list and notifies adapter. adapter, and optionally layoutManager and headView, must be
 * assigned before an init method runs.
 */
package com.alnolio.app.msg.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alnolio.app.R;
import com.melrovan.commonlib.utis.NetworkUtils;
import com.alnolio.app.msg.util.XUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The helpers change list and then notify adapter, so the adapter must be built over this same
 * list for changes to appear.
 */
public abstract class BaseListActivity<T, K extends BaseQuickAdapter>
        extends BaseActivity {

    /**
     * 1-based page counter read by showSuccessView and showErrorView; both decrement it when a
     * page after the first comes back empty or fails, so the caller must have incremented it
     * before requesting that page.
     */
    protected int pageNum = 1;
    /**
     * Also the threshold for the SmartRefreshLayout path: a list or batch with fewer than pageSize
     * items is treated as the last page.
     */
    protected int pageSize = 10;
    protected List<T> list = new ArrayList<>();
    protected K adapter;
    protected SwipeRecyclerView baseRecyclerView;
    protected View emptyView;
    protected SwipeRefreshLayout baseRefreshLayout;
    protected RecyclerView.LayoutManager layoutManager;
    protected View headView;

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;

    /**
     * Called by the load-more listeners that the init methods install; refresh is called by the
     * pull-down listeners.
     */
    protected abstract void loadMore();

    protected abstract void refresh();

    /**
     * Variant driven by pageNum. For example, on page 3 an empty reply sets pageNum back to 2 and
     * calls loadMoreFinish(false, false); an empty page 1 clears list and passes noMoreData to
     * setEmptyOrErrorView.
     */
    protected void showSuccessView(List<T> data) {
        baseRefreshLayout.setRefreshing(false);
        if (data != null && data.size() != 0) {
            // Page 1 replaces the list instead of appending to it, so a refresh does not duplicate
            // rows.
            if (pageNum == 1) {
                list.clear();
            }
            baseRecyclerView.loadMoreFinish(false, true);
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                baseRecyclerView.loadMoreFinish(true, false);
                list.clear();
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(noMoreData, true, false);
            } else {
                pageNum--;
                baseRecyclerView.loadMoreFinish(false, false);
            }
        }
    }

    /**
     * Variant driven by the isRefresh flag that ignores pageNum: a refresh always clears list
     * first, even when data is empty or null, while a load-more only appends.
     */
    protected void showSuccessView(boolean isRefresh, List<T> data) {
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            list.clear();
            if (data != null && data.size() != 0) {
                baseRecyclerView.loadMoreFinish(false, true);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView("", false, false);
            } else {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(noMoreData, true, false);
            }
        } else {
            if (data != null && data.size() != 0) {
                baseRecyclerView.loadMoreFinish(false, true);
                list.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                baseRecyclerView.loadMoreFinish(false, false);
            }
        }
    }

    /**
     * A failed refresh stops the spinner and passes netWorkError to setEmptyOrErrorView, which
     * toasts it; a failed load-more only ends the load-more state and leaves list unchanged.
     */
    protected void showErrorView(boolean isRefresh) {
        if (isRefresh) {
            baseRefreshLayout.setRefreshing(false);
            setEmptyOrErrorView(netWorkError, true, true);
        } else {
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    /**
     * The error message goes out only when page 1 fails with list already empty, so a failed
     * refresh over existing rows keeps them without a message; a failed later page rolls pageNum
     * back by one.
     */
    protected void showErrorView() {
        baseRefreshLayout.setRefreshing(false);
        if (pageNum == 1) {
            baseRecyclerView.loadMoreFinish(true, false);
            if (list.size() == 0) {
                setEmptyOrErrorView(netWorkError, true, true);
            }
        } else {
            pageNum--;
            baseRecyclerView.loadMoreFinish(false, false);
        }
    }

    /**
     * Must run after the layout is set and after adapter is assigned, because it attaches adapter
     * to base_recycler_view; the emptyView argument is only stored.
     */
    protected void initRecyclerViews(View emptyView) {
        this.emptyView = emptyView;
        baseRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_refresh_layout);
        baseRecyclerView = (SwipeRecyclerView) findViewById(R.id.base_recycler_view);
        // A subclass can assign layoutManager beforehand, for example a grid, to replace the
        // default vertical list.
        if (layoutManager == null)
            layoutManager = new LinearLayoutManager(mContext);
        baseRecyclerView.setLayoutManager(layoutManager);
        baseRecyclerView.setAdapter(adapter);
        initRecyclerListener();
    }

    private void initRecyclerListener() {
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
     * SmartRefreshLayout variant using the recyclerView and smartRefreshLayout ids; headView, if
     * set beforehand, is added as the adapter's header before the adapter is attached.
     */
    protected void initRecyclerViews2(View emptyView) {
        this.emptyView = emptyView;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        smartRefreshLayout = (SmartRefreshLayout)  findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if(layoutManager==null)
            layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        if(headView!=null)adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If list holds fewer than pageSize items, the earlier pages were already short,
                // so no request is made and the footer shows no more data; with pageSize 10, seven
                // items stop here and ten items load the next page.
                if(list.size()>=pageSize){
                    loadMore();
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Like initRecyclerViews2, but it also calls addItemDecoration and gives the adapter an
     * inflated empty layout showing msg, which BaseQuickAdapter displays while it has no items.
     */
    protected void initRecyclerViewsWithEmptyView(View emptyView, String msg) {
        this.emptyView = emptyView;
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        smartRefreshLayout = (SmartRefreshLayout)  findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        if(layoutManager==null)
            layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        addItemDecoration();
        if(headView!=null)adapter.addHeaderView(headView);
        // MATCH_PARENT params are set by hand because inflating with a null parent drops the
        // root's own layout size attributes.
        ViewGroup.LayoutParams lp =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.common_layout_cart_empty_error,null);
        emptyLayout.setLayoutParams(lp);
        TextView tvEmpty = emptyLayout.findViewById(R.id.tv_empty_msg);
        tvEmpty.setText(msg);
        adapter.setEmptyView(emptyLayout);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(list.size()>=pageSize){
                    loadMore();
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Shows the no-network toast only when the device is offline; a failed load-more then marks no
     * more data, so the footer stays closed until a successful refresh calls resetNoMoreData in
     * showSuccessView2.
     */
    protected void showErrorView2(boolean isRefresh) {
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            XUtils.showToast(XUtils.getString(R.string.error_no_network));
        }
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            setEmptyOrErrorView(netWorkError, true, true);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On refresh it clears the no-more-data state and list, then refills the list. On load-more, a
     * batch shorter than pageSize (say 4 of 10) ends paging, a full batch leaves paging open, and
     * an empty batch calls finishLoadMore(100, true, true), which finishes after 100 ms and marks
     * no more data.
     */
    protected void showSuccessView2(boolean isRefresh, List<T> data) {
        if (isRefresh) {
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            list.clear();
            if (data != null&&data.size()!=0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView("", false, false);
            } else {
                adapter.notifyDataSetChanged();
                setEmptyOrErrorView(noMoreData, true, false);
            }
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (data != null&&data.size()!=0) {
                if(data.size()<pageSize){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    smartRefreshLayout.finishLoadMore();
                }
                list.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                smartRefreshLayout.finishLoadMore(100,true,true);
            }
        }
    }

    /**
     * Empty hook, called only by initRecyclerViewsWithEmptyView after the layout manager is set
     * and before the adapter is attached; override it to add item decorations.
     */
    protected void addItemDecoration(){}

}
